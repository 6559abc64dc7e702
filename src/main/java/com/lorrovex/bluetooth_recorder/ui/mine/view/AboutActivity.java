/*
 * Shows the About screen, binding its layout to an AboutVM through the viewModel variable. After
 * the base setup, it writes the installed app version into the version text, with a "Debug-V"
 * prefix when the APK is a debug build and "V" otherwise.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view;

import android.os.Bundle;

import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityAboutBinding;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.AboutVM;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (MyUtils.isApkInDebug(this)) {
            binding.versionText.setText(String.format("for Android Debug-V %s", MyUtils.getAppVersion(this)));
        } else {
            binding.versionText.setText(String.format("for Android V %s", MyUtils.getAppVersion(this)));
        }
    }

    /**
     * Defers to the base class to create the view model, with no custom factory, unlike the other
     * screens.
     */
    @Override
    public AboutVM initViewModel() {
        return super.initViewModel();
    }

}
