/*
 * The store tab. inflateView stores the binding and exposes this fragment to the layout. initData
 * then sets the header text and uses the inherited loadPage to show the list_shangcheng page in
 * the wbStore WebView.
 */
package com.android.zdq.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.zdq.base.BaseFragment;
import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.databinding.FragmentStoreBinding;

/**
 * 商城
 */
public class StoreFragment extends BaseFragment<BaseIPresenter> {

    private FragmentStoreBinding mBinding;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Inflated without a parent; initData reads mBinding, so this must run first.
        mBinding = FragmentStoreBinding.inflate(inflater);
        mBinding.setStoreFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("商城");
        loadPage(mBinding.wbStore, "list_shangcheng");
    }
}
