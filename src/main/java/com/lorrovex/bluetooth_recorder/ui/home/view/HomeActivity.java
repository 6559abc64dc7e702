/*
 * Home screen with two pages, devices and the user's own page, shown in a view pager and switched
 * from a bottom tab bar. initData builds the pager first and then the tabs. Selecting a tab moves
 * the pager and sets the status bar mode. Two back presses within two seconds close the screen.
 */
package com.lorrovex.bluetooth_recorder.ui.home.view;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.CustomTabEntity;
import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.OnTabSelectListener;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityHomeBinding;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceFragment;
import com.lorrovex.bluetooth_recorder.ui.home.adapter.FragmentViewPagerAdapter;
import com.lorrovex.bluetooth_recorder.ui.home.model.TabEntity;
import com.lorrovex.bluetooth_recorder.ui.home.viewModel.HomeVM;
import com.lorrovex.bluetooth_recorder.ui.mine.view.MineFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeVM> {


    private List<Fragment> mFragments;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initFragment();
        initBottomTab();
        // Status bar mode true matches tab 0, the page shown first, which onTabSelect also sets to
        // true.
        setUseDartStatusBar(true);

    }






    private void initBottomTab() {
        String[] mTitles = {getResources().getString(R.string.设备),getResources().getString(R.string.我的)};
        int[] mIconUnSelectIds = {
                R.mipmap.ic_device_n, R.mipmap.ic_mine_n};
        int[] mIconSelectIds = {
                R.mipmap.ic_device_p, R.mipmap.ic_mine_p};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Entry i pairs title i with its selected and unselected icon, so all three arrays
            // must share one order.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        binding.tabLayout.setIconGravity(Gravity.CENTER);
        binding.tabLayout.setTabData(mTabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the device tab at position 0 uses the true status bar mode; any other tab
                // turns it off.
                if (position == 0){
                    setUseDartStatusBar(true);
                }else{
                    setUseDartStatusBar(false);
                }

                binding.viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }


    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new DeviceFragment());
        mFragments.add(new MineFragment());
        FragmentViewPagerAdapter pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewpager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two pages, so both stay loaded once created.
        binding.viewpager.setOffscreenPageLimit(3);
    }

    /**
     * Starts at the activity's creation time, so a back press within two seconds of opening
     * already exits.
     */
    private long lastBackPressTime = System.currentTimeMillis();
    @Override
    public void onBackPressed() {
        // Example: a press 5000 ms after the last stamp shows the toast and stamps the time. A
        // second press 1500 ms later is under 2000 and exits; at 2500 ms it would only show the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出");
        }
    }


}
