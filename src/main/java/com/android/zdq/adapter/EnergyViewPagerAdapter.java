/*
 * Supplies a pager with exactly four pages. getItem ignores the position and returns a new
 * EnergyFragment each time it is called, so all four pages start from the same fresh fragment.
 */
package com.android.zdq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.zdq.mvp.view.fragment.EnergyFragment;

/**
 * 交换列表的四个页面，与顶部四个标签一一对应
 */
public class EnergyViewPagerAdapter extends FragmentPagerAdapter {

    public EnergyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new EnergyFragment();
    }

    @Override
    public int getCount() {
        return 4;
    }
}
