/*
 * Footer cell shown while more items load. It extends RVAbsStateCell, supplies a fixed type id and
 * a default inflated layout, and binds no data.
 */
package com.zhouwei.rvadapterlib.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zhouwei.rvadapterlib.R;
import com.zhouwei.rvadapterlib.Utils;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

/**
 * Description:
 * 加载更多细胞
 */
public class LoadMoreCell extends RVAbsStateCell {

    public static final int mDefaultHeight = 80;

    public LoadMoreCell(Object provider) {
        super(provider);
    }

    @Override
    public int getItemType() {
        // Uses a fixed type id near the top of the int range.
        return Integer.MAX_VALUE - 4;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

    }

    @Override
    protected View getDefaultView(Context context) {
        // The height is set to mDefaultHeight, read as 80 dp and converted to pixels, before the
        // default layout is inflated without a parent.
        setHeight(Utils.dpToPx(context, mDefaultHeight));
        return LayoutInflater.from(context).inflate(R.layout.rv_load_more_layout, null);
    }
}
