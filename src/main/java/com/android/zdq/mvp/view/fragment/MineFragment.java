/*
 * The personal-centre tab. inflateView stores the binding and exposes this fragment to the layout.
 * initData then sets the header text and uses the inherited loadPage to show the list_userCenter
 * page in the webView WebView.
 */
package com.android.zdq.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.zdq.base.BaseFragment;
import com.android.zdq.base.BaseIPresenter;
import com.android.zdq.databinding.FragmentMineBinding;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<BaseIPresenter> {

    private FragmentMineBinding mBinding;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Inflated without a parent; initData requires that mBinding was assigned here.
        mBinding = FragmentMineBinding.inflate(inflater);
        mBinding.setMineFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText("我的");
        loadPage(mBinding.webView, "list_userCenter");
    }
}
