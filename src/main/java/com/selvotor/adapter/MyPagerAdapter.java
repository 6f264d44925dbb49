/*
 * Splits one flat item list into pages for a ViewPager and builds each page's grid through a
 * ContentHolder when the pager asks for that position. TypeGroupManager supplies the page count
 * and the number of items per page. The adapter copies the list, slices out the items for each
 * position, and adds the built view to the container. The view itself is the key object, which is
 * why isViewFromObject compares by identity. For the first page it also measures the view and
 * reports the height back to the manager.
 */
package com.selvotor.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selvotor.holder.ContentHolder;
import com.selvotor.interf.GridAdapterInterface;
import com.selvotor.manager.TypeGroupManager;

import java.util.ArrayList;

/**
 * 数据填充适配器
 * 该适配器即ContentHolder的控制器
 */
public class MyPagerAdapter extends PagerAdapter {
    private int itemCount = 0;
    private int pagerCounts = 1;
    /**
     * Holds its own copy of the caller's list, filled once in the constructor, so later changes to
     * the manager's list do not reach the pages.
     */
    private ArrayList mArrayList = new ArrayList();
    private Activity mContext;
    private int lines, columns;
    private TypeGroupManager typeGroupManager;
    private GridAdapterInterface adapterInterface;

    public MyPagerAdapter(TypeGroupManager typeGroupManager, Activity mContext, ViewPager viewPager, int pagerCount, int itemCount, ArrayList arrayList, int lines, int columns, GridAdapterInterface adapterInterface) {
        this.typeGroupManager = typeGroupManager;
        this.mContext = mContext;
        this.viewPager = viewPager;
        this.itemCount = itemCount;
        this.pagerCounts = pagerCount;
        this.mArrayList.addAll(arrayList);
        this.lines = lines;
        this.columns = columns;
        this.adapterInterface = adapterInterface;
    }

    @Override
    public int getCount() {
        return pagerCounts;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private ContentHolder contentHolder;
    private View holderView;
    /**
     * Overwritten on every instantiateItem call; it only holds the exclusive end index of the page
     * being built.
     */
    private int end = 0;//每一页结束的位置
    private ViewPager viewPager;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //单独加载每一页内容
        if (mArrayList.size() == 0) {
            return null;
        }
        //计算结束位置
        if (itemCount * (position + 1) > mArrayList.size()) {
            end = mArrayList.size();
        } else {
            end = itemCount * (position + 1);
        }
        ArrayList tempArrayList = new ArrayList();
        // Copied into a new list because subList is only a view backed by mArrayList.
        tempArrayList.addAll(mArrayList.subList(itemCount * position, end));

        //本页只有2到3项时，列数取项数
        int pageColumns = columns;
        // A page holding 2 or 3 items gets that many columns, so a 3-item last page under 4
        // columns fills 3 columns. A page with 1 item keeps the full column count.
        if (tempArrayList.size() <= 3 && tempArrayList.size() >= 2) {
            pageColumns = tempArrayList.size();
        }

        contentHolder = new ContentHolder(mContext, viewPager, tempArrayList, lines, pageColumns, adapterInterface);
        holderView = contentHolder.getHolderView();

        //以第一页测量出的高度作为viewpager的高度
        if (position == 0) {
            // Measures at the display's full width with a height spec of 0, which is unspecified
            // mode, so the page reports its natural height.
            holderView.measure(View.MeasureSpec.makeMeasureSpec(mContext.getWindowManager().getDefaultDisplay().getWidth(), View.MeasureSpec.EXACTLY), 0);
            typeGroupManager.setViewPagerheight(holderView.getMeasuredHeight() + holderView.getPaddingBottom() + holderView.getPaddingBottom()); //直接设置回调
        }

        container.addView(holderView);
        return holderView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
