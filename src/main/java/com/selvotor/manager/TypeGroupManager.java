/*
 * Builds a paged grid area: a NoscrollViewPager whose pages are grids of lines by columns cells,
 * plus a row of dot indicators below it. The caller passes the item list to setDataToTypeGroup.
 * That method works out the page count, creates a MyPagerAdapter over the items and returns a
 * PagerInfoBean describing the paging. The adapter calls back into setViewPagerheight once the
 * first page has been measured. As the page-change listener, the manager moves the red dot from
 * the previous page to the selected one and keeps mPreviousPosition and the bean in sync.
 */
package com.selvotor.manager;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvotor.R;
import com.selvotor.adapter.MyPagerAdapter;
import com.selvotor.bean.PagerInfoBean;
import com.selvotor.interf.GridAdapterInterface;
import com.selvotor.weiget.NoscrollViewPager;

import java.util.ArrayList;

/**
 * 该类是通用表格data的实现方法
 * 传递的数据是ArrayList类型
 * 具体数据的填充由GridAdapterInterface的实现者进行
 */
public class TypeGroupManager implements ViewPager.OnPageChangeListener {
    private NoscrollViewPager viewPager;
    private MyPagerAdapter myPagerAdapter;
    private LinearLayout ll_indicator;
    /**
     * Index of the currently selected page and red dot; setDataToTypeGroup reuses it as the page
     * to show after new data is set.
     */
    public int mPreviousPosition = 0;
    private int lines = 2;
    private int columns = 4;
    private int typeHolderCounts = 1; //默认是可以加载表格一页的数据
    private ArrayList myArrayList = new ArrayList();
    /**
     * Default height, replaced once the adapter measures page 0.
     */
    private int mHeight = 330; //viewPager高度
    private LayoutInflater inflater;

    private View rootView;//整个表格区域的根视图
    private Activity mContext;
    private GridAdapterInterface adapterInterface;//返回一个GridView每一项的相应的视图,由设置数据者自行结合数据填充
    private TypeGroupManager manager;
    private PagerInfoBean pagerInfoBean;

    public TypeGroupManager(Activity mContext, int lines, int columns, GridAdapterInterface adapterInterface) {
        // With a null activity or callback, or non-positive dimensions, the constructor returns
        // before inflating anything, so getRootView then returns null.
        if (mContext == null || lines <= 0 || columns <= 0 || adapterInterface == null) {
            return;
        }
        this.mContext = mContext;
        this.lines = lines;
        this.columns = columns;
        this.inflater = mContext.getLayoutInflater();
        this.adapterInterface = adapterInterface;
        initTypeGroup();
    }

    public void initTypeGroup() {
        pagerInfoBean = new PagerInfoBean();
        rootView = inflater.inflate(R.layout.layout_type_group, null);
        viewPager = (NoscrollViewPager) rootView.findViewById(R.id.view_pager);
        ll_indicator = (LinearLayout) rootView.findViewById(R.id.ll_indicator);
    }

    /**
     * 设置当前viewpager的高度
     */
    public void setViewPagerheight(int h) {
        mHeight = h;
        int width = mContext.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // The width is the full display width, and the height is the measured page height.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, mHeight);
        params1.topMargin = 10;
        viewPager.setLayoutParams(params1);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 设置业务层数据，注意是表格中每个格子的数据
     */
    public PagerInfoBean setDataToTypeGroup(ArrayList arrayList) {
        // The list is copied, so later changes to the caller's list do not reach the pager.
        myArrayList.clear();
        myArrayList.addAll(arrayList);

        int itemCount = lines * columns; //每页的格子数
        //计算数据一共占用几页
        if (((myArrayList.size()) * 1.0) % itemCount != 0) {
            typeHolderCounts = (int) (myArrayList.size() * 1.0 / itemCount) + 1;
        } else {
            typeHolderCounts = (int) (myArrayList.size() * 1.0 / itemCount);
        }
        // The limit equals the total page count, so every page stays instantiated instead of being
        // destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(typeHolderCounts);
        myPagerAdapter = new MyPagerAdapter(this, mContext, viewPager, typeHolderCounts, itemCount, myArrayList, lines, columns, adapterInterface);
        viewPager.setAdapter(myPagerAdapter);

        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(mPreviousPosition);
        myPagerAdapter.notifyDataSetChanged();

        pagerInfoBean.setPagerCount(typeHolderCounts);
        pagerInfoBean.setUnitCount(lines * columns);
        pagerInfoBean.setCurrentPagePos(mPreviousPosition);
        pagerInfoBean.setPagerAdapter(myPagerAdapter);
        // The dots are rebuilt after the adapter is in place so their count matches the new page
        // count.
        initIndicator(typeHolderCounts);

        return pagerInfoBean;
    }

    /**
     * @param indicatorCount 指示器的个数
     */
    public void initIndicator(int indicatorCount) {
        ll_indicator.removeAllViews();
        //如果只有一页则隐藏点
        if (indicatorCount <= 1) {
            ll_indicator.setVisibility(View.INVISIBLE);
            return;
        } else {
            ll_indicator.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView pointer;
        for (int i = 0; i < indicatorCount; i++) {
            pointer = new ImageView(mContext);
            // The dot at mPreviousPosition starts out red, matching the page selected by
            // setCurrentItem.
            if (i == mPreviousPosition) {
                pointer.setImageResource(R.drawable.indicator_circle_red);
            } else {
                pointer.setImageResource(R.drawable.indicator_circle_white);
                //控制小圆点间隔
                indicatorParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.pager_indicator_margin);
            }
            ll_indicator.addView(pointer, indicatorParams);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 取得该页面的view组件
        ImageView pointer = (ImageView) ll_indicator.getChildAt(position);
        pointer.setImageResource(R.drawable.indicator_circle_red);

        //将上一个view组件的图片修改为白色圆点
        ImageView prePinter = (ImageView) ll_indicator.getChildAt(mPreviousPosition);
        prePinter.setImageResource(R.drawable.indicator_circle_white);

        //更新当前位置为上一个位置
        mPreviousPosition = position;
        pagerInfoBean.setCurrentPagePos(mPreviousPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
