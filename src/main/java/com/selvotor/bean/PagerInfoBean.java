/*
 * Holds the paging state that TypeGroupManager returns from setDataToTypeGroup: total page count,
 * cells per page, current page index and the adapter in use. The manager keeps updating the
 * current index as pages are selected, so the caller's reference stays current.
 */
package com.selvotor.bean;

import android.support.v4.view.PagerAdapter;

public class PagerInfoBean {
    private int pagerCount;//设置的数据页数
    private int unitCount;//每一页单位个数
    private int currentPagePos;//当前页面的位置
    private PagerAdapter pagerAdapter;

    public int getPagerCount() {
        return pagerCount;
    }

    public void setPagerCount(int pagerCount) {
        this.pagerCount = pagerCount;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public int getCurrentPagePos() {
        return currentPagePos;
    }

    public void setCurrentPagePos(int currentPagePos) {
        this.currentPagePos = currentPagePos;
    }

    public PagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
}
