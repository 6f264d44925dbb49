/*
 * Base for state cells such as load-more or empty-page rows. onCreateViewHolder first asks the
 * subclass for its default view, so any height that view sets is already in mHeight. It then wraps
 * the view in a full-width vertical LinearLayout that takes that height or wraps the content.
 */
package com.zhouwei.rvadapterlib.cell;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhouwei.rvadapterlib.base.Cell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

/**
 * Description:
 * 状态细胞（加载更多、空页面等）基类：用子类给出的默认视图，按设定高度放入容器
 */
public abstract class RVAbsStateCell implements Cell {

    protected Object mData;
    /** 默认视图高度（px），未设置时自适应 */
    protected int mHeight = 0;

    public RVAbsStateCell(Object data) {
        mData = data;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * 子类给出默认显示的视图，可在其中调用 setHeight
     */
    protected abstract View getDefaultView(Context context);

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int cellType) {
        Context context = parent.getContext();
        // This must run before the layout params below, because getDefaultView may call setHeight.
        View defaultView = getDefaultView(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only a positive mHeight fixes the height: setHeight(120) gives a 120 px view, while 0 or
        // a negative value wraps content.
        container.addView(defaultView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mHeight > 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RVBaseViewHolder(container);
    }

    @Override
    public void releaseResource() {
        // Drops the data reference so this cell no longer keeps it alive.
        mData = null;
    }
}
