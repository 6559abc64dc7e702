/*
 * Builds a two-page tabbed screen: a pager holds a shared-device fragment and a shared-member
 * fragment, and a tab strip with titles from string resources is bound to that pager.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceManagerBinding;
import com.lorrovex.bluetooth_recorder.ui.device.adapter.MyFragmentViewPagerAdapter;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.DeviceManagerVM;

import java.util.ArrayList;

public class DeviceManagerActivity extends BaseActivity<ActivityDeviceManagerBinding, DeviceManagerVM> {

    @Override
    public void initData() {
        super.initData();
        setUseDartStatusBar(true);
        // Titles are matched to pages by position, so this array's order must follow the order in
        // which fragments are added below: index 0 labels the device page and index 1 the member
        // page.
        String[] tableName = {
                getResources().getString(R.string.设备列表),
                getResources().getString(R.string.共享成员)
        };
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShareDeviceFragment());
        fragments.add(new SharePeopleFragment());
        // The pages are created once here in initData and handed to the adapter with the support
        // fragment manager.
        MyFragmentViewPagerAdapter myFragmentViewPagerAdapter = new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(myFragmentViewPagerAdapter);
        binding.tabLayout.setViewPager(binding.viewpager, tableName);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
