/*
 * Adapter for one GridView page that holds a raw list. It delegates every cell view to a
 * GridAdapterInterface implementation, passing the adapter, the recycled view, the position and
 * the whole list.
 */
package com.selvotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvotor.interf.GridAdapterInterface;

import java.util.ArrayList;

/**
 * 每一页 GridView 的适配器，格子视图交给 GridAdapterInterface 的实现者生成
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList arrayList;
    private GridAdapterInterface adapterInterface;

    public GridViewAdapter(Context context, ArrayList arrayList, GridAdapterInterface adapterInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.adapterInterface = adapterInterface;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapterInterface.bindHolder(this, convertView, position, arrayList);
    }
}
