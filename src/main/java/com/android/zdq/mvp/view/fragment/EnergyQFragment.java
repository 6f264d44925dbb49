/*
 * The energy voucher tab. inflateView builds the binding and hands this fragment to the layout.
 * initData then sets the header text and uses the inherited loadPage to show the
 * list_nengliangquan page in the wbEnergyq WebView.
 */
package com.android.zdq.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.zdq.base.BaseFragment;
import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.databinding.FragmentEnergyQBinding;

/**
 * 能量券
 */
public class EnergyQFragment extends BaseFragment<BaseIPresenter> {

    private FragmentEnergyQBinding mBinding;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Inflated without a parent; initData needs mBinding to have been assigned here.
        mBinding = FragmentEnergyQBinding.inflate(inflater);
        mBinding.setEnergyQFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("能量券");
        loadPage(mBinding.wbEnergyq, "list_nengliangquan");
    }
}
