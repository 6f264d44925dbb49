/*
 * A bare RecyclerView.ViewHolder that only keeps its item view; cells return it from
 * onCreateViewHolder.
 */
package com.zhouwei.rvadapterlib.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Cell 使用的 ViewHolder
 */
public class RVBaseViewHolder extends RecyclerView.ViewHolder {

    public RVBaseViewHolder(View itemView) {
        super(itemView);
    }
}
