/*
 * A page fragment that inflates its binding and exposes itself to the layout. initData is empty,
 * so all the content it shows comes from the layout alone.
 */
package com.android.zdq.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.zdq.base.BaseFragment;
import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.databinding.FragmentEnergyBinding;

/**
 * 交换列表的一页
 */
public class EnergyFragment extends BaseFragment<BaseIPresenter> {

    private FragmentEnergyBinding mBinding;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // The binding is kept in a field so that later code can reach the views.
        mBinding = FragmentEnergyBinding.inflate(inflater);
        mBinding.setEnergyFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
    }
}
