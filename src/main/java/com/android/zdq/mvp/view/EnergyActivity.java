/*
 * Hosts a ViewPager with a tab row for pages 0 to 3 and keeps the highlighted tab in step with the
 * visible page. initContentView binds the layout, sets the title bar and then calls initView,
 * which installs the page listener and the adapter. Tab taps arrive through onTabSelected and
 * swipes through onPageSelected, and both end in makeTopNavChange recolouring the labels. The back
 * button finishes the activity.
 */
package com.android.zdq.mvp.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.android.zdq.R;
import com.android.zdq.adapter.EnergyViewPagerAdapter;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityEnergyBinding;
import com.android.zdq.mvp.contract.EnergyContract;
import com.android.zdq.utils.UIUtil;

public class EnergyActivity extends BaseActivity<EnergyContract.Presenter> implements EnergyContract.View {

    private ActivityEnergyBinding mBinding;
    private EnergyViewPagerAdapter adapter;
    long exitTime = 0;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_energy);
        mBinding.setImplView(this);
        mBinding.setEnergyActivity(this);
        initBaseView();
        setBackClickFlag(true);
        setTitleName("交换列表", false, true, true);
        // initView must run after the binding is set, because it reads mBinding.viewPager straight
        // away.
        initView();
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        finish();
    }

    @Override
    public void onTabSelected(int position) {
        int currentItem = mBinding.viewPager.getCurrentItem();
        // A tap on the tab already showing does nothing. Otherwise the pager jumps without
        // animation, and the labels are recoloured to match.
        if (currentItem != position) {
            mBinding.viewPager.setCurrentItem(position, false);
            makeTopNavChange(position);
        }
    }

    @Override
    public void initView() {
        // Swipes arrive here, so the highlight also follows page changes made by gesture and not
        // only by tab taps.
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                makeTopNavChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter = new EnergyViewPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        // Starts on page 0 without a scroll animation.
        mBinding.viewPager.setCurrentItem(0, false);
    }

    /**
     * Resets all eight labels (a tv and an iv view per tab) to white, then colours the pair for
     * the given position with color_name_selected. For example, position 2 highlights
     * tvTabNengliangquan and ivTabNenglaingquan. A position outside 0 to 3 leaves every label
     * white.
     */
    private void makeTopNavChange(int position) {
        mBinding.tvTabHome.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.tvTabNengliangchi.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.tvTabNengliangquan.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.tvTabShangcheng.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.ivTabHome.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.ivTabNengliangchi.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.ivTabNenglaingquan.setTextColor(UIUtil.getColor(R.color.white));
        mBinding.ivTabShangcheng.setTextColor(UIUtil.getColor(R.color.white));
        switch (position) {
            case 0:
                mBinding.tvTabHome.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                mBinding.ivTabHome.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                break;
            case 1:
                mBinding.tvTabNengliangchi.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                mBinding.ivTabNengliangchi.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                break;
            case 2:
                mBinding.tvTabNengliangquan.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                mBinding.ivTabNenglaingquan.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                break;
            case 3:
                mBinding.tvTabShangcheng.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                mBinding.ivTabShangcheng.setTextColor(UIUtil.getColor(R.color.color_name_selected));
                break;
        }
    }
}
