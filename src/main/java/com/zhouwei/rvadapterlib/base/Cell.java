/*
 * Contract for one item type in a RecyclerView adapter: it reports its view type, creates and
 * binds its holder, and releases resources.
 */
package com.zhouwei.rvadapterlib.base;

import android.view.ViewGroup;

/**
 * Description:
 * 细胞基类
 */
public interface Cell {

    /**
     * 返回Cell类型
     */
    int getItemType();

    RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int cellType);

    void onBindViewHolder(RVBaseViewHolder viewHolder, int position);

    /**
     * 释放资源
     */
    void releaseResource();
}
