/*
 * History screen that puts a chart fragment and a list fragment in a ViewPager with tabs, and
 * starts the time picker from a range passed in the Intent. Menu actions arrive as Messenger
 * tokens. Share asks for storage permissions and then exports the static
 * DeviceDetailActivity.mDataInfo as CSV, Excel or PDF on a background thread. Print asks for fine
 * location and then opens PrintActivity. shareInfo looks up the BtrInfo record by the current
 * device's MAC, exports, and passes the file to shareFile. shareFile sends it through a chooser
 * using a FileProvider URI.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityHistoryBinding;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.adapter.MyFragmentViewPagerAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryVM;
import com.lorrovex.bluetooth_recorder.utils.FileManager;
import com.lorrovex.bluetooth_recorder.view.dialog.OperationMenu2;
import com.lorrovex.bluetooth_recorder.view.dialog.TimeRange;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 说明：查看历史数据页面  包含曲线，列表 两个页面  TabLayout+Fragment+ViewPager
 */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryVM> {

    /**
     * Intent extra keys for the start and end time read in initData; a missing extra gives a null
     * time.
     */
    public static final String TIME_FORM = "TIME_FORM";
    public static final String TIME_TO = "TIME_TO";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_history;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        setUseDartStatusBar(true);
        // The title order must match the fragment order below: chart first, then list.
        String[] mTitles = {
                getResources().getString(R.string.曲线),getResources().getString(R.string.列表)
        };
        ArrayList<Fragment> mFragments = new ArrayList<>();
        HistoryChartFragment chartFragment = new HistoryChartFragment();
        HistoryListFragment listFragment = new HistoryListFragment();
        mFragments.add(chartFragment);
        mFragments.add(listFragment);
        MyFragmentViewPagerAdapter myFragmentViewPagerAdapter = new MyFragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewpager.setAdapter(myFragmentViewPagerAdapter);
        // The tab layout takes its tab titles from mTitles and its pages from the pager, so both
        // need the same count.
        binding.tabLayout.setViewPager(binding.viewpager, mTitles);

        //从intent 中获取 初始的开始结束时间信息
        TimeRange originTimeRange = new TimeRange();
        originTimeRange.setStartTime(getIntent().getStringExtra(TIME_FORM));
        originTimeRange.setEndTime(getIntent().getStringExtra(TIME_TO));
        // The initial range goes to the time layout, which may hold nulls if the extras were
        // absent.
        binding.timeLayout.onTimeRange(originTimeRange);

        //分享监听
        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU2_DATE_SHARE", new BindingAction() {
            @Override
            public void call() {
                LogUtils.e();
                // Both storage permissions must be granted; RxPermissions emits one combined
                // boolean for the request.
                new com.tbruyelle.rxpermissions2.RxPermissions(HistoryActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean){
                                    ToastUtils.showShort("\u83b7\u53d6\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u65e0\u6cd5\u5206\u4eab");
                                }else {
                                    shareInfo();
                                }
                            }
                        });
            }
        });
        //打印按钮监听
        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU2_PRINTER", new BindingAction() {
            @Override
            public void call() {
                //检测打印权限
                com.tbruyelle.rxpermissions2.RxPermissions rx = new com.tbruyelle.rxpermissions2.RxPermissions(HistoryActivity.this);
                // Printing is gated on fine location; a refusal only shows a toast.
                rx.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean){
                                    ToastUtils.showShort("\u83b7\u53d6\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u65e0\u6cd5\u6253\u5370");
                                }else {
                                    startActivity(PrintActivity.class);
                                }
                            }
                        });
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //显示 menu
        viewModel.uc.menuEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A new menu is built each time the event fires. It drops below the app bar's
                // right view, shifted 68 dp left and 10 dp up, and MyUtils.setBackgroundAlpha is
                // given 0.75f for this activity.
                OperationMenu2 operationMenu = new OperationMenu2(HistoryActivity.this);
                operationMenu.showAsDropDown(binding.appBar.getAppbar_right(),
                        MyUtils.dip2px(getBaseContext(),-68),
                        MyUtils.dip2px(getBaseContext(),-10));
                MyUtils.setBackgroundAlpha(HistoryActivity.this,0.75f);
            }
        });
    }
    /**
     * 分享数据
     * */
    private void shareInfo(){
        // Only the first entry's time list is checked for emptiness. On this path the method
        // returns before any dialog is shown.
        if (DeviceDetailActivity.mDataInfo == null || DeviceDetailActivity.mDataInfo.size() == 0 || DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().isEmpty()){
            ToastUtils.showShort("\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        // This dialog is closed in onDataNotAvailable, in the second empty-data check, and in each
        // export branch once the file is ready.
        showDialog();
        LogUtils.e();
        // The lookup is keyed by the MAC of DeviceDetailVM.bleDevice, so that holder must contain
        // a device here.
        SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
            @Override
            public void onDataNotAvailable() {
                dismissDialog();
                LogUtils.e();
            }

            @Override
            public void getZeDaBtrData(BtrInfo zeDaBTRBean) {
                LogUtils.e(zeDaBTRBean.toString());
                // This early return closes the progress dialog opened above.
                if (DeviceDetailActivity.mDataInfo == null || DeviceDetailActivity.mDataInfo.size() == 0 || DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().isEmpty()){
                    dismissDialog();
                    ToastUtils.showShort("\u6682\u65e0\u6570\u636e");
                    return;
                }
                // The format comes from the stored SHARE_FORMAT setting, or by default from the
                // first entry of the share options array. Only "CSV", "EXCEL" and "PDF" export;
                // any other value falls to default and exports nothing.
                switch (SPUtils.getInstance().getString("SHARE_FORMAT",getResources().getStringArray(R.array.分享选项)[0])){
                    case "CSV":
                        // The export runs on a plain thread. runOnUiThread brings the result back
                        // to close this dialog and call shareFile, which opens its own dialog.
                        new Thread(() -> {
                            File csvFile = FileManager.ExportToCSV(zeDaBTRBean, DeviceDetailActivity.mDataInfo);
                            runOnUiThread(() -> {
                                dismissDialog();
                                shareFile(csvFile);
                            });
                        }).start();
                        break;
                    case "EXCEL":
                        new Thread(() -> {
                            File excelFile = FileManager.ExportToExcel(zeDaBTRBean, DeviceDetailActivity.mDataInfo);

                            runOnUiThread(() -> {
                                dismissDialog();
                                shareFile(excelFile);
                            });


                        }).start();
                        break;
                    case "PDF":
                        new Thread(() -> {
                            File pdfFile = FileManager.ExportToPDF(zeDaBTRBean, DeviceDetailActivity.mDataInfo);
                            runOnUiThread(() -> {
                                dismissDialog();
                                shareFile(pdfFile);
                            });

                        }).start();
                        break;
                    default:
                        break;
                }
            }
        },DeviceDetailVM.bleDevice.get().getMac());

    }

    /**
     * Builds the share Intent inside an Observable subscribed on the io scheduler and observed on
     * the main thread. For a file, onNext and onComplete both call dismissDialog; for null, only
     * onComplete does.
     */
    public void shareFile(File file){
        showDialog();
        LogUtils.e();
        Observable.create((ObservableEmitter<Intent> emitter) -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A generic binary MIME type is used, so any app that accepts a stream can appear in
            // the chooser.
            intent.setType("application/octet-stream"); //设置发送消息的格式为文件流
            // A null file emits nothing and just completes, which dismisses the dialog.
            if (file != null) {
                //重置VmPolicy
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // This replaces the process's current VM policy with one built from a new builder.
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
                LogUtils.e();
                // The authority is the package name plus ".versionProvider". getUriForFile throws
                // if no such provider is declared or the file lies outside its configured paths,
                // and onError then handles it.
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(HistoryActivity.this, getPackageName() + ".versionProvider", file)
                );
                // Lets the chosen app read the content URI without any storage permission of its
                // own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.prompt_sel_mail_send)));

                emitter.onNext(intent);
            }
            // Completion is always signalled after the optional emission, so the dialog also
            // closes when there is no file.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Intent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Intent intent) {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors such as a failed URI lookup close the dialog and log only the
                        // message.
                        dismissDialog();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
