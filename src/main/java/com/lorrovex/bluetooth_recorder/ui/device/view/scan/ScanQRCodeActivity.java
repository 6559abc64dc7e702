/*
 * Runs a QR scanning screen for importing devices: initData mounts a CaptureFragment with a custom
 * camera layout and sends its decode results to analyzeCallback. On each decode the phone
 * vibrates, and the text is checked for a colon-separated form with a 12-character MAC part. A
 * valid code opens a confirmation dialog whose OK button passes the serial part and the MAC part
 * to the view model's addDevice. Any other text, or a failed decode, only shows a toast.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.StatusBarUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityScanQrcodeBinding;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.scan.ScanQRCodeVM;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;
import com.lorrovex.bluetooth_recorder.view.zxing.activity.CaptureFragment;
import com.lorrovex.bluetooth_recorder.view.zxing.activity.CodeUtils;
import com.lorrovex.bluetooth_recorder.view.zxing.activity.ZXingLibrary;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Description:导入设备二维码扫描页面
 */
public class ScanQRCodeActivity extends BaseActivity<ActivityScanQrcodeBinding, ScanQRCodeVM> {
    public static Consumer<Integer> mConsumer;
    public static final int FINISH_ACTIVITY = 100;
    private int position;
    private String action;
    private CaptureFragment captureFragment;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ScanQRCodeVM initViewModel() {
        // Going through ViewModelProviders with the app's factory keeps the same ScanQRCodeVM for
        // this activity across configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(ScanQRCodeVM.class);
    }

    @Override
    public void initData() {
        super.initData();

        //适配屏幕
        ZXingLibrary.initDisplayOpinion(this);
        //set status_bar color
        StatusBarUtils.setStatusTextColor(false, this);

        //创建扫描界面
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Decode results reach this activity only through this callback.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();


    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        /*成功返回动作*/
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Every decoded result is logged and triggers the 500 ms vibration, whether or not it
            // passes the device check below.
            LogUtils.e("扫描结果： " + result);
            //获取手机震动器功能
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            //震动效果，持续毫秒
            vibrator.vibrate(500);

            // Valid only with exactly two colons, exactly one MAC: marker and exactly 12
            // characters after it; for example X:ABC123MAC:0123456789AB splits into 3 parts on
            // colons and 2 parts on MAC:, and its tail 0123456789AB has 12 characters.
            if(//设备二维码判断条件
                    (result.split(":").length == 3 && result.split("MAC:").length == 2 && result.split("MAC:")[1].length() == 12)
            ){
                //弹框提醒是否添加设备
                HintDialog hintDialog = new HintDialog(ScanQRCodeActivity.this);
                hintDialog.show();
                hintDialog.setInfoText("是否添加设备："+result);
                hintDialog.setCancelText(getResources().getString(R.string.no));
                hintDialog.setOkText(getResources().getString(R.string.yes));

                String[] split = result.split(":");
                // Splitting the middle segment on MAC leaves the serial first; for
                // X:ABC123MAC:0123456789AB, split[1] is ABC123MAC, sn[0] is ABC123 and split[2] is
                // 0123456789AB.
                String[] sn = split[1].split("MAC");
                hintDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the OK button adds the device, passing sn[0] as the serial and
                        // split[2] as the MAC.
                        hintDialog.dismiss();
                        //添加设备信息
                        viewModel.addDevice(sn[0], split[2]);
                    }
                });
            }else{
                // Rejected text is shown in the toast so the user can see what was read.
                ToastUtils.showShort("请扫描正确的二维码："+result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showShort("二维码解析失败，请重试");
        }
    };

}
