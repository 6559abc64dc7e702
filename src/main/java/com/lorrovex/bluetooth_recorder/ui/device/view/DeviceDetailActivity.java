/*
 * Shows one Bluetooth recorder's detail screen: it copies the BlueDevice passed in the intent into
 * the view model, loads stored readings for a chosen time range from the device's SQLite tables
 * into a chart list, and exports those readings as a shared file. Commands from the operation
 * menu, the calendar and the view model arrive as Messenger tokens registered in initData. Replies
 * from the view model come back through its uc events, which initViewObservable observes. A
 * calendar range token runs loadInfo, which rebuilds the static mDataInfo list that shareInfo
 * later exports. A progress dialog (showDialog and dismissDialog) wraps each load and export.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceDetailBinding;
import com.lorrovex.bluetooth_recorder.room.BtrDataBaseSource;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.adapter.ChartAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.model.BlueDevice;
import com.lorrovex.bluetooth_recorder.ui.device.model.CalendarTime;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0100Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.GetHistoryInfo;
import com.lorrovex.bluetooth_recorder.ui.device.view.dfu.DeviceUpdateActivity;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.utils.FileManager;
import com.lorrovex.bluetooth_recorder.view.SwitchView;
import com.lorrovex.bluetooth_recorder.view.dialog.DownloadDialog;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;
import com.lorrovex.bluetooth_recorder.view.dialog.OperationMenu;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DeviceDetailActivity extends BaseActivity<ActivityDeviceDetailBinding, DeviceDetailVM> {
    /**
     * Token whose receipt opens HistoryActivity for the range the calendar currently shows.
     */
    public static final String TOKEN_DEVICE_DETAIL_LIST= "TOKEN_DEVICE_DETAIL_LIST";
    /**
     * Sent by loadInfo once the chart adapter has been refilled.
     */
    public static final String TOKEN_DEVICE_DETAIL_LOAD_FINISH = "TOKEN_DEVICE_DETAIL_LOAD_FINISH";
    /**
     * Carries a GetHistoryInfo whose type is 0 for failure, 1 for download progress and 2 for
     * completion, as handled in initData.
     */
    public static final String TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE = "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE";
    /**
     * Intent extra key for the Parcelable BlueDevice; initData uses the value without a null
     * check, so the starting intent must carry it.
     */
    public static final String BLE_DEVICE = "BLE_DEVICE";

    /**
     * Exists only while a history download runs: the update token creates it and the completion
     * case sets it back to null.
     */
    private DownloadDialog downloadDialog;
    /**
     * Static, so the last loaded channels outlive this activity and are shared by every instance;
     * loadInfo replaces it and shareInfo exports from it.
     */
    public static ArrayList<DataInfo> mDataInfo;
    /**
     * Holds either a single 0 placeholder when there is nothing to draw or one DataInfo per
     * channel.
     */
    private ChartAdapter mAdapter;
    private BlueDevice blueDevice;
    /**
     * Lets only the first getDate call move the calendar to the newest stored record; later calls
     * move it to today.
     */
    private boolean isFirstLoad = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public DeviceDetailVM initViewModel() {
        //使用自定义的ViewModelFactory来创建DeviceDetailVM
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(DeviceDetailVM.class);
    }

    /**
     * Sets up the chart list, copies the intent's device into the view model, registers each
     * Messenger handler, and finally runs getDate and the status command.
     */
    @Override
    public void initData() {
        super.initData();
        setUseDartStatusBar(false);

        mAdapter = new ChartAdapter(DeviceDetailActivity.this);
        // The 0 entry is the adapter's empty placeholder, shown until loadInfo supplies channels.
        mAdapter.add(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.infoRecycle.setLayoutManager(linearLayoutManager);
        binding.infoRecycle.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL
        );
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.custom_divider2);
        // getDrawable can return null; the decoration then keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        binding.infoRecycle.addItemDecoration(dividerItemDecoration);

        //解析设备信息
        blueDevice = getIntent().getParcelableExtra(BLE_DEVICE);

        LogUtils.e("SN - " + blueDevice.getSn());
        viewModel.bleDevice.set(blueDevice.getBleDevice());
        viewModel.deviceName.set(blueDevice.getName());
        viewModel.deviceTime.set(blueDevice.getTime());
        viewModel.deviceWorkStatus.set(blueDevice.getWorkStatus());
        viewModel.deviceData1.set(blueDevice.getDeviceData1());
        viewModel.deviceData1Status.set(blueDevice.getDeviceData1Status());
        // Type 1 picks the ic_wendu icon and any other non-null type picks ic_shidu; a null type
        // leaves the icon unset.
        if (blueDevice.getDeviceData1Type() != null) {
            viewModel.deviceData1Type.set(blueDevice.getDeviceData1Type() == 1 ? ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),
                    R.mipmap.ic_wendu, null) : ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),
                    R.mipmap.ic_shidu, null));
        }

        // The second reading is copied only when its type is present; otherwise its value, status
        // and icon stay unset in the view model.
        if (blueDevice.getDeviceData2Type() != null) {
            viewModel.deviceData2.set(blueDevice.getDeviceData2());
            viewModel.deviceData2Status.set(blueDevice.getDeviceData2Status());
            viewModel.deviceData2Type.set(blueDevice.getDeviceData2Type() == 1 ? ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),
                    R.mipmap.ic_wendu, null) : ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),
                    R.mipmap.ic_shidu, null));
        }

        if (blueDevice.getBattery() != null) {
            setDeviceBattery(blueDevice.getBattery());
        }

        if (blueDevice.getBleDevice() != null) {
            // setDeviceType reads byte 10 of the advertising record, so the record must be at
            // least 11 bytes long.
            setDeviceType(blueDevice.getBleDevice().getScanRecord());
        }

        // Each toggle asks the view model to change the work status and then puts the switch back
        // where it was, whatever updateWorkStatus returns; the new state is drawn only later by
        // setWorkStatus when updateWorkStatusSuccessEvent fires.
        binding.workSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                LogUtils.e();
                if (!viewModel.updateWorkStatus()) {
                    binding.workSwitch.setOpened(false);
                } else {
                    binding.workSwitch.setOpened(false);
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                LogUtils.e();
                if (!viewModel.updateWorkStatus()) {
                    binding.workSwitch.setOpened(true);
                } else {
                    binding.workSwitch.setOpened(true);
                }
            }
        });

        // A status of 1 is drawn as running; any other value is drawn as stopped.
        setWorkStatus(viewModel.deviceWorkStatus.get() == 1);

        // Every handler is registered with viewModel as its subscriber, so all of them are tied to
        // that object.
        Messenger.getDefault().register(viewModel, TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE, GetHistoryInfo.class, new BindingConsumer<GetHistoryInfo>() {
            @Override
            public void call(GetHistoryInfo info) {
                switch (info.getType()) {
                    case 0://失败
                        // Failure closes the download dialog if it is still showing; the toast
                        // uses the message when present, else a fixed fallback text.
                        if (downloadDialog != null && !downloadDialog.isHidden()) {
                            downloadDialog.dismiss();
                        }

                        ToastUtils.showShort(info.getMessage() != null ? info.getMessage() : "更新失败");
                        break;
                    case 1://刷新进度
                        // Relies on downloadDialog having been created by the update token before
                        // progress messages arrive.
                        downloadDialog.showProgressView(true);
                        // The frame count is capped at need_down_num and divided by 105 percent of
                        // it, so the bar stops short of full: with 100 of 200 frames it gets 10000
                        // / 210 = 47, and at 200 of 200 it gets 20000 / 210 = 95.
                        downloadDialog.getProgressView().setProgress((int) ((100 * ((viewModel.downHistoryData.getFrame_num() > viewModel.device0x0000Info.getNeed_down_num() ?
                                viewModel.device0x0000Info.getNeed_down_num() : viewModel.downHistoryData.getFrame_num())))
                                / ((double) viewModel.device0x0000Info.getNeed_down_num() * 1.05)));
                        // The text divides by the plain count without the 1.05 factor, so 100 of
                        // 200 frames reads 50% and a finished download reads 100%.
                        downloadDialog.setHint("更新中：" + ((100 * ((viewModel.downHistoryData.getFrame_num() > viewModel.device0x0000Info.getNeed_down_num() ?
                                viewModel.device0x0000Info.getNeed_down_num() : viewModel.downHistoryData.getFrame_num())))
                                / (viewModel.device0x0000Info.getNeed_down_num())) + "%");
                        LogUtils.e("下载进度 " + viewModel.downHistoryData.getFrame_num());
                        LogUtils.e("下载进度 " + viewModel.device0x0000Info.getNeed_down_num());
                        LogUtils.e("下载进度 " + (100 * ((viewModel.downHistoryData.getFrame_num() > viewModel.device0x0000Info.getNeed_down_num() ?
                                viewModel.device0x0000Info.getNeed_down_num() : viewModel.downHistoryData.getFrame_num())))
                                / (viewModel.device0x0000Info.getNeed_down_num()));
                        break;
                    case 2://完成，刷新中
                        LogUtils.e("downloadDialog == null " + (downloadDialog == null));
                        if (downloadDialog != null && !downloadDialog.isHidden()) {
                            LogUtils.e("downloadDialog == null " + (downloadDialog == null));
                            downloadDialog.dismiss();
                        }
                        // Cleared so that the disconnect handler and onDestroy find no download
                        // dialog to close.
                        downloadDialog = null;

                        // isFirstLoad is already false by now, so getDate moves the calendar to
                        // today rather than to the newest record.
                        getDate();
                        ToastUtils.showShort(info.getMessage() != null ? info.getMessage() : "更新完成");
                        break;
                    default:
                        break;
                }
            }
        });
        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU_UPDATE", new BindingAction() {//更新
            @Override
            public void call() {
                // A download needs a live connection; otherwise only a toast is shown.
                if (viewModel.isConnect) {
                    downloadDialog = new DownloadDialog();
                    downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                    // The dialog is shown before getHistoryNumInfo starts, so the progress case of
                    // the data-complete handler has a dialog to update.
                    downloadDialog.show(getSupportFragmentManager().beginTransaction(), "DisconnectDialog");

                    viewModel.getHistoryNumInfo();
                } else {
                    ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
                }
            }
        });
        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU_DATE_SHARE", new BindingAction() {//分享
            @Override
            public void call() {
                LogUtils.e();
                // Storage read and write permissions are requested first; a denial stops the
                // export with a toast and shareInfo is not called.
                new RxPermissions(DeviceDetailActivity.this)
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {
                                    ToastUtils.showShort("获取权限被拒绝，无法分享");
                                } else {
                                    shareInfo();
                                }
                            }
                        });
            }
        });
        // Parameter, configuration and firmware screens all open only while connected and start
        // with an empty bundle.
        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU_PARAM", () -> {//设备参数
            if (viewModel.isConnect) {
                Bundle bundle = new Bundle();
                startActivity(DeviceParamActivity.class, bundle);
            } else {
                ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
            }
        });

        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU_DEVICE_SHARE", new BindingAction() {//设备分享
            @Override
            public void call() {
                // Device sharing uses only the serial number and has no connection check.
                viewModel.shareDevice(blueDevice.getSn());
            }
        });

        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU_CONFIG", new BindingAction() {//设备配置
            @Override
            public void call() {
                if (viewModel.isConnect) {
                    Bundle bundle = new Bundle();
                    startActivity(DeviceConfigActivity.class, bundle);
                } else {
                    ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
                }
            }
        });

        Messenger.getDefault().register(viewModel, "TOKEN_OPERATIONMENU_DFU", new BindingAction() {//设备固件
            @Override
            public void call() {
                if (viewModel.isConnect) {
                    Bundle bundle = new Bundle();
                    startActivity(DeviceUpdateActivity.class, bundle);
                } else {
                    ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
                }
            }
        });


        Messenger.getDefault().register(viewModel, "TOKEN_CALENDAR_SELECT_TIME", CalendarTime.class, new BindingConsumer<CalendarTime>() {
            @Override
            public void call(CalendarTime calendarTime) {
                LogUtils.e("timeForm " + calendarTime.getTimeForm());
                LogUtils.e("timeTo " + calendarTime.getTimeTo());
                // The calendar's range is passed on as from and to, which loadInfo uses as
                // exclusive bounds.
                loadInfo(calendarTime.getTimeForm(), calendarTime.getTimeTo());
            }
        });
        Messenger.getDefault().register(viewModel, TOKEN_DEVICE_DETAIL_LIST, new BindingAction() {
            @Override
            public void call() {
                Intent intent = new Intent(DeviceDetailActivity.this, HistoryActivity.class);
                // HistoryActivity receives the same range that timeLayout is showing.
                intent.putExtra("TIME_FORM", binding.timeLayout.getTimeForm());
                intent.putExtra("TIME_TO", binding.timeLayout.getTimeTo());
                startActivity(intent);
            }
        });
        Messenger.getDefault().register(viewModel, "TOKEN_DEVICEDETAILVM_DEVICE_DISCONNECT", new BindingAction() {
            @Override
            public void call() {
                // Disconnect closes any download dialog and switches the header back to the
                // connection-status label without the spinner or the work switch.
                if(downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                binding.load1Img.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.workSwitch.setVisibility(View.INVISIBLE);
                binding.workText.setVisibility(View.INVISIBLE);
                binding.statusNameText.setText("连接状态：");
            }
        });

        // Loads after all handlers are registered, then runs the view model's status command.
        getDate();
        viewModel.statusOnClickCommand.execute();
    }

    /**
     * Binds the view model's uc events to the header, the progress and hint dialogs, and the
     * operation menu.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // true shows the animated load1Img spinner and the connection-status label in place of the
        // work switch; false hides them, shows the work switch and text, and stops the animation.
        viewModel.uc.refreshEvent.observe(this, refresh -> {
            if (refresh) {
                binding.load1Img.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.workSwitch.setVisibility(View.INVISIBLE);
                binding.workText.setVisibility(View.INVISIBLE);
                binding.statusNameText.setText("连接状态：");
                ((AnimationDrawable) binding.load1Img.getBackground()).start();
            } else {
                binding.load1Img.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.workSwitch.setVisibility(View.VISIBLE);
                binding.workText.setVisibility(View.VISIBLE);
                binding.statusNameText.setText("工作状态：");
                ((AnimationDrawable) binding.load1Img.getBackground()).stop();
            }
        });
        // A requested status type goes through showHintDialog before the command is sent; a
        // success event closes the progress dialog and redraws the state, with 1 meaning running.
        viewModel.uc.updateWorkStatusEvent.observe(this, type -> {
            showHintDialog(type);
        });
        viewModel.uc.updateWorkStatusSuccessEvent.observe(this, type -> {
            dismissDialog();
            setWorkStatus(type == 1);
        });

        viewModel.uc.menuEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Offsets of -68dp and -10dp shift the menu left and up from the app bar's right
                // button, and the window is dimmed to 0.75 alpha while it is open.
                OperationMenu operationMenu = new OperationMenu(DeviceDetailActivity.this);
                operationMenu.showAsDropDown(binding.appbar.getAppbar_right(),
                        MyUtils.dip2px(getBaseContext(), -68),
                        MyUtils.dip2px(getBaseContext(), -10));
                MyUtils.setBackgroundAlpha(DeviceDetailActivity.this, 0.75f);
            }
        });
    }

    /**
     * Resets the device info objects held by the view model and replaces them with fresh ones;
     * only device0x0100Info is null-checked, so device0x0000Info and device0x1000InfoList must be
     * set whenever it is.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel.device0x0100Info != null) {
            viewModel.device0x0100Info.reset();
            viewModel.device0x0100Info = new Device0x0100Info();

            viewModel.device0x0000Info.reset();
            viewModel.device0x0000Info = new Device0x0000Info();

            viewModel.device0x1000InfoList.clear();
            viewModel.device0x1000InfoList = new ArrayList<>();
        }

        // A download dialog still showing at teardown is closed here.
        if (downloadDialog != null && !downloadDialog.isHidden()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Type 0 sends the command straight away behind the progress dialog; type 1 first shows a
     * prompt whose two buttons each dismiss it and send the same command, so either answer goes
     * ahead; any other type does nothing.
     */
    private void showHintDialog(Integer type) {
        LogUtils.e("type = " + type);
        switch (type) {
            case 0:
                showDialog();
                viewModel.sendDivData(type);
                break;
            case 1:
                HintDialog hintDialog = new HintDialog(DeviceDetailActivity.this);
                hintDialog.show();
                hintDialog.setInfoText(getResources().getString(R.string.prompt_is_clear_history_data2));
                hintDialog.setCancelText(getResources().getString(R.string.no));
                hintDialog.setOkText(getResources().getString(R.string.yes));
                hintDialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hintDialog.dismiss();
                        showDialog();
                        viewModel.sendDivData(type);
                    }
                });
                hintDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hintDialog.dismiss();
                        showDialog();
                        viewModel.sendDivData(type);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reads byte 10 of the scan record as unsigned through the 0xFF mask, so a byte of -1 becomes
     * 255; values 1 and 6 choose their own icons and any other value chooses div_icon4_white.
     */
    private void setDeviceType(byte[] scanRecord) {
        switch (scanRecord[10] & (0xFF)) {
            case 1:
                viewModel.deviceType.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.div_icon2_white, null));
                break;
            case 6:
                viewModel.deviceType.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.div_icon6_white, null));
                break;
            default:
                viewModel.deviceType.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.div_icon4_white, null));
                break;
        }
    }

    /**
     * Levels 0 to 3 map to four battery icons; any other value, such as 4 or -1, gets the same
     * icon as level 0.
     */
    private void setDeviceBattery(int battery) {
        switch (battery) {
            case 0:
                viewModel.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery2_0, null));
                break;
            case 1:
                viewModel.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery2_1, null));
                break;
            case 2:
                viewModel.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery2_2, null));
                break;
            case 3:
                viewModel.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery2_3, null));
                break;
            default:
                viewModel.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery2_0, null));
                break;
        }
    }

    /**
     * Running shows the running label with 8dp left padding and stopped shows the stopped label
     * with 28dp; when device0x0100Info reports stop model 3 while running, or start model 0 while
     * stopped, the switch is made invisible and the label takes the theme or alarm colour instead
     * of white.
     */
    private void setWorkStatus(boolean status) {
        if (status) {
            binding.workSwitch.setOpened(true);
            binding.workText.setText(getResources().getString(R.string.运行中));

            if(viewModel.device0x0100Info != null && viewModel.device0x0100Info.getStop_model_Integer() != null
            && viewModel.device0x0100Info.getStop_model_Integer() == 3) {
                binding.workSwitch.setVisibility(View.INVISIBLE);
                binding.workText.setTextColor(getResources().getColor(R.color.theme));
            } else {
                binding.workSwitch.setVisibility(View.VISIBLE);
                binding.workText.setTextColor(getResources().getColor(R.color.white));
            }

            binding.workText.setPadding(MyUtils.dip2px(getBaseContext(), 8), 0, 0, 0);
        } else {
            binding.workSwitch.setOpened(false);
            binding.workText.setText(getResources().getString(R.string.已停止));
            if(viewModel.device0x0100Info != null && viewModel.device0x0100Info.getStart_model_Integer() != null
                    && viewModel.device0x0100Info.getStart_model_Integer() == 0) {
                binding.workSwitch.setVisibility(View.INVISIBLE);
                binding.workText.setTextColor(getResources().getColor(R.color.theme_alarm_color));
            } else {
                binding.workSwitch.setVisibility(View.VISIBLE);
                binding.workText.setTextColor(getResources().getColor(R.color.white));
            }
            binding.workText.setPadding(MyUtils.dip2px(getBaseContext(), 28), 0, 0, 0);
        }
    }

    /**
     * Finds the newest well-formed time in this device's table and, on the first call only,
     * scrolls the calendar to that day; later calls, or a failed query, go to today. synchronized
     * keeps calls from initData and the download-complete handler from overlapping.
     */
    private synchronized void getDate() {
        dismissDialog();
        showDialog();

        // Stays empty when the table has no rows.
        String firstLoad = "";
        try {
            SupportSQLiteDatabase mSqLiteDatabase = SqlInjection.getDatabase().getOpenHelper().getWritableDatabase();
            Cursor cursor;

            // The table name is Info_ followed by the MAC with its colons removed; a missing table
            // throws SQLiteException, which the catch below handles.
            cursor = mSqLiteDatabase.query("select time from Info_" + blueDevice.getMac().replace(":", "") + " order by time desc", null);
            // Rows come newest first; values that do not split into two space-separated parts, or
            // whose first part is not three integers joined by '-', are skipped, and the loop
            // stops at the first value that passes.
            while (cursor.moveToNext()){
                LogUtils.e("firstLoad = select time from Info_" + blueDevice.getMac().replace(":", "") + " order by time desc");
                firstLoad = cursor.getString(cursor.getColumnIndex("time"));
                LogUtils.e("firstLoad = " + firstLoad);
                String[] split = firstLoad.split(" ");
                if(split.length != 2) continue;
                String[] split2 = split[0].split("-");
                if(split2.length != 3
                        || !MyUtils.canParseInt(split2[0]) || !MyUtils.canParseInt(split2[1]) || !MyUtils.canParseInt(split2[2])) continue;
                LogUtils.e("firstLoad = " + firstLoad);
                LogUtils.e("Integer.parseInt(split2[1] = " + Integer.parseInt(split2[0]));
                LogUtils.e("Integer.parseInt(split2[1] = " + Integer.parseInt(split2[1]));
                LogUtils.e("Integer.parseInt(split2[2] = " + Integer.parseInt(split2[2]));
                break;
            }
            cursor.close();

            // The chosen value is split again here because the loop's split results are local to
            // it; the date parts must still parse before the calendar is scrolled to them.
            String[] split = firstLoad.split(" ");
            String[] split2 = split[0].split("-");

            LogUtils.e("isFirstLoad = " + isFirstLoad);
            if(isFirstLoad && MyUtils.canParseInt(split2[0]) && MyUtils.canParseInt(split2[1]) && MyUtils.canParseInt(split2[2])) {
                LogUtils.e();
                // The month and day are passed exactly as stored, and false is passed as the last
                // argument of scrollToCalendar.
                binding.timeLayout.getCalendarChild().scrollToCalendar(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]), Integer.parseInt(split2[2]), false);
            } else {
                LogUtils.e();
                binding.timeLayout.getCalendarChild().scrollToCurrent();
            }
            // Cleared even when the fallback branch ran, so only the first successful query can
            // pick the stored date.
            isFirstLoad = false;
        } catch (SQLiteException e) {
            dismissDialog();
            LogUtils.e(e.toString());
            binding.timeLayout.getCalendarChild().scrollToCurrent();
            e.printStackTrace();
        }
    }

    /**
     * Loads each channel's readings with from < time < to for this device and rebuilds the chart
     * list; the work runs inside executeIO and the BtrInfo callback, and the progress dialog
     * opened here is closed once the adapter is refilled.
     */
    private void loadInfo(final String from, final String to) {
        SupportSQLiteDatabase mSqLiteDatabase = SqlInjection.getDatabase().getOpenHelper().getWritableDatabase();
        dismissDialog();
        showDialog();
        SqlInjection.get().executeIO(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(from);
                LogUtils.e(to);
                mDataInfo = new ArrayList<>();
                // Looks up the BtrInfo for this MAC; it supplies the serial used for channel
                // metadata and the name of the readings table.
                SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
                            @Override
                            public void onDataNotAvailable() {
                                // With no record for this MAC the list falls back to the single
                                // placeholder.
                                LogUtils.e("onDataNotAvailable" + blueDevice.getMac());
                                dismissDialog();
                                mAdapter.clear();
                                mAdapter.add(0);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void getZeDaBtrData(BtrInfo btrInfo) {
                                // The lock is created inside this callback, so each call holds its
                                // own lock from here until the end of the method.
                                Lock lock = new ReentrantLock(true);
                                lock.lock();

                                Cursor cursor = null;

                                LogUtils.e("select distinct chan_name,chan_no,warn_top,warn_floor from DevChan where sn = '" + btrInfo.getSn_num() + "'");
                                // The serial is bound as a parameter, and each distinct channel
                                // row becomes one DataInfo.
                                cursor = mSqLiteDatabase.query("select distinct chan_name,chan_no,warn_top,warn_floor from DevChan where sn = ?", new Object[]{btrInfo.getSn_num()});
                                mDataInfo.clear();
                                while (cursor.moveToNext()) {
                                    DataInfo dataInfo = new DataInfo();
                                    String chan_name = cursor.getString(cursor.getColumnIndex("chan_name"));
                                    // warn_top and warn_floor are read as strings and parsed with
                                    // Float.valueOf, so a non-numeric value throws
                                    // NumberFormatException here.
                                    dataInfo.setWarn_top(Float.valueOf(cursor.getString(cursor.getColumnIndex("warn_top"))));
                                    dataInfo.setWarn_floor(Float.valueOf(cursor.getString(cursor.getColumnIndex("warn_floor"))));

                                    // Temperature and Humidity get localized names with ℃ and %RH
                                    // units; any other channel keeps its stored name with an empty
                                    // unit.
                                    if (chan_name.equals("Temperature")) {
                                        dataInfo.setChan_name("温度");
                                        dataInfo.setUnit("℃");
                                    } else if (chan_name.equals("Humidity")) {
                                        dataInfo.setChan_name("湿度");
                                        dataInfo.setUnit("%RH");
                                    } else {
                                        dataInfo.setChan_name(chan_name);
                                        dataInfo.setUnit("");
                                    }

                                    LogUtils.e("mDataInfo = " + mDataInfo.size());
                                    LogUtils.e("chan_name = " + chan_name);
                                    mDataInfo.add(dataInfo);
                                }
                                cursor.close();

                                // The i-th channel row is paired with column chan<i>, so the order
                                // of the DevChan rows decides which column each label gets; with
                                // three channels the loop reads chan0, chan1 and chan2.
                                for (int i = 0;i < mDataInfo.size();i++) {
                                    ArrayList<Float> arrayList = new ArrayList<>();
                                    ArrayList<String> time_list = new ArrayList<>();

                                    // Placeholders bind in order, to then from, so both ends are
                                    // excluded: rows exactly at from or to are left out. Results
                                    // are sorted oldest first for the chart.
                                    cursor = mSqLiteDatabase.query("select chan" + i + ",time from " + btrInfo.getInfo_table() + " where time < ? and  time > ? order by time asc", new Object[]{to, from});
                                    ArrayList<Float> chan_list = new ArrayList<>();
                                    while (cursor.moveToNext()){
                                        chan_list.add(cursor.getFloat(cursor.getColumnIndex("chan" + i)));
                                        time_list.add(cursor.getString(cursor.getColumnIndex("time")));
                                    }
                                    DataInfo.HistoryData historyData = new DataInfo.HistoryData();
                                    historyData.setData_list(chan_list);
                                    historyData.setTime_list(time_list);
                                    mDataInfo.get(i).setHistoryData(historyData);

                                    cursor.close();
                                }

                                if (mDataInfo.size() > 0) {
                                    LogUtils.e("查询后 = " + mDataInfo.get(0).getHistoryData().getData_list().size());
                                }

                                mAdapter.clear();
                                // Emptiness is judged by the first channel only: no channels, or
                                // no times in channel 0, gives the single 0 placeholder; otherwise
                                // every channel is added, even ones with no rows.
                                if (mDataInfo.size() <= 0 || mDataInfo.get(0) == null || mDataInfo.get(0).getHistoryData().getTime_list() == null || mDataInfo.get(0).getHistoryData().getTime_list().size() <= 0) {
                                    mAdapter.add(0);
                                } else {
                                    LogUtils.e(mDataInfo.get(0).getHistoryData().getTime_list().get(0));
                                    LogUtils.e(mDataInfo.get(0).getHistoryData().getTime_list().get(mDataInfo.get(0).getHistoryData().getTime_list().size() - 1));

                                    for (int j = 0; j < mDataInfo.size(); j++) {
                                        mAdapter.add(mDataInfo.get(j));
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // Tells listeners that the chart data has been replaced.
                                Messenger.getDefault().sendNoMsg(TOKEN_DEVICE_DETAIL_LOAD_FINISH);
                                LogUtils.e();
                                // Only the dialog dismissal is posted to the UI thread; the
                                // adapter updates above run in the callback's own thread.
                                DeviceDetailActivity.this.runOnUiThread(() -> {
                                    LogUtils.e();
                                    dismissDialog();
                                });
                                LogUtils.e();
                                lock.unlock();
                            }
                        }
                , blueDevice.getMac());
            }
        });
    }

    /**
     * Exports mDataInfo in the format stored under SHARE_FORMAT, which defaults to the first entry
     * of the share options array, and passes the resulting file to shareFile.
     */
    private void shareInfo() {
        // Nothing is exported when channel 0 has no readings; this check comes before the progress
        // dialog and the database lookup.
        if (mDataInfo == null || mDataInfo.size() == 0 || mDataInfo.get(0).getHistoryData().getTime_list().isEmpty()) {
            ToastUtils.showShort("数据为空");
            return;
        }

        showDialog();
        LogUtils.e();
        BtrDataBaseSource btrDataSource = SqlInjection.get();
        BtrDataCallback btrDataCallback = new BtrDataCallback() {
            @Override
            public void onDataNotAvailable() {
                dismissDialog();
                LogUtils.e();
            }

            @Override
            public void getZeDaBtrData(BtrInfo zeDaBTRBean) {
                LogUtils.e(zeDaBTRBean.toString());
                // Checked again because mDataInfo is static and loadInfo can replace it between
                // the request and this callback.
                if (mDataInfo == null || mDataInfo.size() == 0 || mDataInfo.get(0).getHistoryData().getTime_list().isEmpty()) {
                    dismissDialog();
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                // Only CSV, EXCEL and PDF trigger an export; any other stored value leaves the
                // switch without exporting.
                switch (SPUtils.getInstance().getString("SHARE_FORMAT", getResources().getStringArray(R.array.分享选项)[0])) {
                    case "CSV":
                        // Each export runs on a new thread, and the file is shared back on the UI
                        // thread after the progress dialog closes.
                        new Thread(() -> {
                            File file = FileManager.ExportToCSV(zeDaBTRBean, mDataInfo);
                            runOnUiThread(() -> {
                                dismissDialog();
                                shareFile(file);
                            });
                        }).start();
                        break;
                    case "EXCEL":
                        new Thread(() -> {
                            File file = FileManager.ExportToExcel(zeDaBTRBean, mDataInfo);
                            runOnUiThread(() -> {
                                dismissDialog();
                                shareFile(file);
                            });
                        }).start();
                        break;
                    case "PDF":
                        new Thread(() -> {
                            File file = FileManager.ExportToPDF(zeDaBTRBean, mDataInfo);
                            runOnUiThread(() -> {
                                dismissDialog();
                                shareFile(file);
                            });
                        }).start();
                        break;
                    default:
                        break;
                }
            }
        };

        // The MAC is taken from the view model's bleDevice, so that field must be set before
        // sharing.
        btrDataSource.getBtrInfoByMac(btrDataCallback, viewModel.bleDevice.get().getMac());
    }

    /**
     * Builds an ACTION_SEND chooser inside an Observable subscribed on the io scheduler and
     * observed on the main thread; onNext, onError and onComplete each close the progress dialog,
     * so a null file simply completes and closes it.
     */
    public void shareFile(File file) {
        showDialog();
        LogUtils.e();
        Observable.create((ObservableEmitter<Intent> emitter) -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The generic octet-stream type lets any receiver that accepts binary files appear in
            // the chooser, whatever the export format.
            shareIntent.setType("application/octet-stream");
            if (file != null) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
                LogUtils.e();
                // The FileProvider authority is the package name plus .versionProvider and must
                // match a provider declared for this app; the resulting content URI is what the
                // receiver opens.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".versionProvider", file));
                // Without this flag the receiving app could not read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予接收方读取文件的权限
                startActivity(Intent.createChooser(shareIntent, getString(R.string.prompt_sel_mail_send)));

                emitter.onNext(shareIntent);
            }
            // Completion is emitted whether or not a file was shared, so the dialog always gets
            // closed.
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Intent>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onNext(Intent intent) {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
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
