/*
 * The energy pool tab. inflateView creates and stores the binding and exposes this fragment to the
 * layout. initData then sets the header text and uses the inherited loadPage to show the
 * list_nengliangchi page in the wbEnergyc WebView.
 */
package com.android.zdq.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.zdq.base.BaseFragment;
import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.databinding.FragmentEnergyCBinding;

/**
 * 能量池
 */
public class EnergyCFragment extends BaseFragment<BaseIPresenter> {

    private FragmentEnergyCBinding mBinding;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Inflated without a parent; initData relies on mBinding having been set here first.
        mBinding = FragmentEnergyCBinding.inflate(inflater);
        mBinding.setEnergyCFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("能量池");
        loadPage(mBinding.wbEnergyc, "list_nengliangchi");
    }
}
