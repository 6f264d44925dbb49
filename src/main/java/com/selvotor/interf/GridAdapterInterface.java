/*
 * Callback contract through which the caller builds or fills each grid cell's view from the page's
 * data list.
 */
package com.selvotor.interf;

import android.view.View;

import com.selvotor.adapter.GridViewAdapter;

import java.util.ArrayList;

public interface GridAdapterInterface {

    /**GridView要绑定的数据都在gridViewAdapter中*/
    public View bindHolder(final GridViewAdapter gridViewAdapter, final View convertView, final int position, ArrayList arrayList);

}
