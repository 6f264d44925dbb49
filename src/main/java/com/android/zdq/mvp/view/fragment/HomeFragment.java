/*
 * The home tab. inflateView stores the binding and exposes this fragment to the layout. initData
 * then sets the header text and uses the inherited loadPage to show the index page in the wbHome
 * WebView.
 */
package com.android.zdq.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.zdq.base.BaseFragment;
import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.databinding.FragmentHomeBinding;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<BaseIPresenter> {

    private FragmentHomeBinding mBinding;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Inflated without a parent; initData depends on mBinding being set here first.
        mBinding = FragmentHomeBinding.inflate(inflater);
        mBinding.setHomeFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("首页");
        loadPage(mBinding.wbHome, "index");
    }
}
