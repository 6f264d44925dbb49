/*
 * The main screen. It hosts five fragments in a ViewPager and keeps a custom bottom tab bar in
 * step with the pager. initContentView binds the layout, sets up the base view and title, and
 * creates MainPresenter. initView builds the pager, highlights the first tab and asks the
 * presenter to check for updates through mPresenter, so it must run after the presenter is in
 * place. The presenter answers through showUpdateDialog, whose confirm button hands the version
 * bean to UpdateAppService.
 */
package com.android.zdq.mvp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.databinding.ActivityMainBinding;
import com.android.zdq.databinding.DialogUpdatePromptBinding;
import com.android.zdq.mvp.contract.MainContract;
import com.android.zdq.mvp.model.bean.VersionUpdateBean;
import com.android.zdq.mvp.presenter.MainPresenter;
import com.android.zdq.mvp.view.fragment.EnergyCFragment;
import com.android.zdq.mvp.view.fragment.EnergyQFragment;
import com.android.zdq.mvp.view.fragment.HomeFragment;
import com.android.zdq.mvp.view.fragment.MineFragment;
import com.android.zdq.mvp.view.fragment.StoreFragment;
import com.android.zdq.utils.UIUtil;

/**
 * 主界面：首页、能量池、能量券、商城、我的
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    private ActivityMainBinding mBinding;
    /**
     * tabTexts, tabIcons and the fragments array are parallel by index, and makeBottomNavChange
     * relies on the first two having the same length.
     */
    private TextView[] tabTexts;
    private ImageView[] tabIcons;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Lets the layout's binding expressions call into this activity.
        mBinding.setImplView(this);
        initBaseView();
        setTitleName(getString(R.string.app_name), false, false, true);
        // The instance is not stored here; initView later reaches it through mPresenter.
        new MainPresenter(this);
    }

    @Override
    protected boolean isOpenSideSlip() {
        return false;
    }

    @Override
    public void initView() {
        tabTexts = new TextView[]{mBinding.tvTabHome, mBinding.tvTabNengliangchi, mBinding.tvTabNengliangquan, mBinding.tvTabShangcheng, mBinding.tvTabMine};
        tabIcons = new ImageView[]{mBinding.ivTabHome, mBinding.ivTabNengliangchi, mBinding.ivTabNenglaingquan, mBinding.ivTabShangcheng, mBinding.ivTabMine};
        final Fragment[] fragments = {new HomeFragment(), new EnergyCFragment(), new EnergyQFragment(), new StoreFragment(), new MineFragment()};
        // A limit equal to the page count keeps every page retained, so switching tabs does not
        // recreate the fragments' views.
        mBinding.viewPager.setOffscreenPageLimit(fragments.length);
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built once above, so each position always maps to the same
                // fragment.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // false switches without a scroll animation; the tab bar is recolored by hand because
        // nothing here listens to page changes.
        mBinding.viewPager.setCurrentItem(0, false);
        makeBottomNavChange(0);
        mPresenter.checkUpdate();
    }

    @Override
    public void onTabSelected(int position) {
        // Selecting the tab that is already current does nothing, which avoids a redundant switch
        // and recolor.
        if (mBinding.viewPager.getCurrentItem() != position) {
            mBinding.viewPager.setCurrentItem(position, false);
            makeBottomNavChange(position);
        }
    }

    private void makeBottomNavChange(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            // The chosen index gets the selected color and selected icon state; every other tab
            // goes back to white and unselected.
            tabTexts[i].setTextColor(UIUtil.getColor(i == position ? R.color.color_name_selected : R.color.white));
            tabIcons[i].setSelected(i == position);
        }
    }

    @Override
    public void showUpdateDialog(final VersionUpdateBean bean, boolean isNoUpdate) {
        // The dialog is created before the listeners so they can capture it as a final local.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        DialogUpdatePromptBinding binding = DialogUpdatePromptBinding.inflate(LayoutInflater.from(this));
        binding.setVersionUpdateBean(bean);
        // Pushes the bean's values into the views now, so they are in place before tvTitle is
        // overridden below.
        binding.executePendingBindings();
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // When there is no update, the title is replaced and the confirm button is hidden, which
        // leaves only cancel.
        if (isNoUpdate) {
            binding.tvTitle.setText("已是最新版本");
            binding.btnConfirm.setVisibility(View.GONE);
        } else {
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUpdateService(bean, dialog);
                }
            });
        }
        dialog.setView(binding.getRoot());
        dialog.show();
    }

    @Override
    public void startUpdateService(VersionUpdateBean bean, Dialog updateDialog) {
        // The dialog is closed before the download service starts.
        updateDialog.dismiss();
        // The "updateapp" key must match the one UpdateAppService reads; the bean can travel as an
        // extra because it is Serializable.
        startService(new Intent(this, UpdateAppService.class).putExtra("updateapp", bean));
    }
}
