/*
 * Builds the view for one pager page: it inflates a root layout, finds its GridView, sets the
 * column count and attaches a GridViewAdapter over that page's slice of items. The
 * GridAdapterInterface is passed through to the adapter, so the caller decides how each cell
 * looks. All of this happens in the constructor, which means getHolderView returns a ready view
 * straight away. The lines value and the ViewPager are stored, but only columns affects the grid
 * here.
 */
package com.selvotor.holder;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selvotor.R;
import com.selvotor.adapter.GridViewAdapter;
import com.selvotor.interf.GridAdapterInterface;

import java.util.ArrayList;

/**
 * 每一页GridView的控制器
 */
public class ContentHolder {
    private LinearLayout ll_root;
    private ViewPager viewPager;
    private Activity context;
    private GridView noScrollGridView;
    private GridViewAdapter gridViewAdapter;
    private GridAdapterInterface adapterInterface;
    private int lines, columns;
    private ArrayList arrayList;

    public ContentHolder(Activity context, ViewPager viewPager, ArrayList arrayList, int lines, int columns, GridAdapterInterface adapterInterface) {
        this.context = context;
        this.viewPager = viewPager;
        this.lines = lines;
        this.columns = columns;
        this.arrayList = arrayList;
        this.adapterInterface = adapterInterface;
        // Must run before getHolderView, since ll_root stays null until it has run.
        initGridView();
    }

    public void initGridView() {
        ll_root = (LinearLayout) View.inflate(context, R.layout.layout_content_holder, null);
        noScrollGridView = (GridView) ll_root.findViewById(R.id.grid_view);
        // The column count comes from MyPagerAdapter, which may have reduced it for short pages.
        noScrollGridView.setNumColumns(columns);
        gridViewAdapter = new GridViewAdapter(context, arrayList, adapterInterface);
        noScrollGridView.setAdapter(gridViewAdapter);
    }

    public View getHolderView() {
        return ll_root;
    }
}
