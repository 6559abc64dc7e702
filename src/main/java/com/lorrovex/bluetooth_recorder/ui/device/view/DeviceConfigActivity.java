/*
 * Shows and edits a recorder's settings: record intervals, start and stop modes and times, and
 * per-channel alarm limits. It then hands the edits to the view model to save. All values are read
 * from and written back to static fields on DeviceDetailVM (the BLE device, the 0x0000 counts, the
 * 0x0100 settings and the 0x1000 channel list), so those must be filled before this screen opens.
 * initData copies that state into the views and builds the shared interval picker.
 * initViewObservable subscribes to view-model events; their picker and dialog callbacks update
 * DeviceDetailVM and the bound views, and they call StopTime to recompute the stop time under
 * full-stop mode. saveData checks the start and stop times, asks for confirmation, and then calls
 * saveChanSet.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lq.mytoolslibrary.view.scrollPicker.listeners.OnItemPickListener;
import com.lq.mytoolslibrary.view.scrollPicker.listeners.OnMoreItemPickListener;
import com.lq.mytoolslibrary.view.scrollPicker.picker.LinkagePicker;
import com.lq.mytoolslibrary.view.scrollPicker.util.DateUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.ble.BleUtils;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceConfigBinding;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.utils.PickerManager;
import com.lorrovex.bluetooth_recorder.view.dialog.ChanSetDialog;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * description：设置页面
 */
public class DeviceConfigActivity extends BaseActivity<ActivityDeviceConfigBinding, DeviceConfigVM> {
    /**
     * One picker instance serves both the normal and the alarm interval events, so each event must
     * set its own title and listener before calling show().
     */
    private LinkagePicker intervalPicker;
    /**
     * Device type read once in initData; it decides which interval fields and picker columns
     * apply.
     */
    private int deviceType;
    /**
     * Wraps the list and date-time pickers used for start and stop settings; its dialogs are
     * cleared in onDestroy.
     */
    private PickerManager mPickerManager;

    @Override
    public void initData() {
        super.initData();
        // Called before the views are filled, so the status bar style is set when the screen first
        // draws.
        setUseDartStatusBar(true);
        mPickerManager = new PickerManager(this, this);
        // Byte 10 of the scan record is read as unsigned 0..255 and taken as the device type. Type
        // 1 is the only type with an alarm-record interval; types 4 and 6 allow seconds in the
        // interval, and the others get a two-column interval picker.
        deviceType = DeviceDetailVM.mBleDevice.getScanRecord()[10] & 0xff;
        //显示数据条数
        binding.historyCountText.setText(String.format("%d/%d",DeviceDetailVM.device0x0000Info.getHistory_data_num(),DeviceDetailVM.device0x0000Info.getSum_num()));
        binding.recorderIntervalNormal.setText(DeviceDetailVM.device0x0100Info.getData_record_interval());//记录间隔
        // The alarm interval row is shown only for type 1; the other types also hide the divider
        // above it.
        if (deviceType==1){
            binding.recorderIntervalErr.setText(DeviceDetailVM.device0x0100Info.getAlarm_record_interval());//记录异常间隔
            binding.recorderIntervalErrLayout.setVisibility(View.VISIBLE);
        }else {
            binding.recorderIntervalErrLayout.setVisibility(View.GONE);
            binding.dividing1Line.setVisibility(View.GONE);
        }
        binding.startModel.setText(DeviceDetailVM.device0x0100Info.getStart_model());//启动模式

        // Start code 1 is timed start, the only mode with a start time, so the row is hidden for
        // any other code.
        if (DeviceDetailVM.device0x0100Info.getStart_model_Integer() == 1) {
            binding.startTime.setText(DeviceDetailVM.device0x0100Info.getStart_time());
        }else {
            binding.startTimeLayout.setVisibility(View.GONE);
        }
        binding.recordeModel.setText(DeviceDetailVM.device0x0100Info.getStop_model());
        // Stop code 2 is timed stop; only then is a stop time shown here.
        if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 2){
            binding.stopTime.setText(DeviceDetailVM.device0x0100Info.getStop_time());
        }else {
            binding.stopTimeLayout.setVisibility(View.GONE);
        }
        // On the disconnect message the screen closes first and then toasts, so unsaved edits in
        // DeviceDetailVM are left without being sent.
        Messenger.getDefault().register(viewModel, "TOKEN_DEVICEDETAILVM_DEVICE_DISCONNECT", new BindingAction() {
            @Override
            public void call() {
                finish();
                ToastUtils.showShort("设备连接断开~");
            }
        });
        // Built last because the provider reads deviceType, which is set above.
        initIntervalPicker();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 正常记录间隔
        viewModel.uc.recorderIntervalNormalEvent.observe(this, v -> {

            // Title and listener are replaced every time, so a pick always writes to the field of
            // the event that last opened the picker.
            intervalPicker.setTitleText(getString(R.string.recorder_interval_normal));
            intervalPicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String first, String second, String third) {
                    String time;
                    // Wheel labels carry unit suffixes; stripping them turns picks of 01时, 30分 and
                    // 15秒 into "01:30:15" for types 4 and 6. Other types always get ":00" seconds,
                    // e.g. "01:30:00".
                    if (deviceType == 4 || deviceType == 6){
                        time =first.replace("时","") + ":" +  second.replace("分","") + ":" + third.replace("秒","");
                    }else {
                        time =  first.replace("时","") +":" + second.replace("分","")+":00";
                    }
                    // An interval of zero is rejected before anything is stored, and the picker
                    // result is dropped.
                    if (time.equals("00:00:00")){
                        ToastUtils.showShort("间隔不能为0");
                        return;
                    }
                    DeviceDetailVM.device0x0100Info.setData_record_interval(time);
                    binding.recorderIntervalNormal.setText(time);
                    // Under full-stop mode (code 1) the stop time depends on the interval, so it
                    // is recomputed with the new value. Flag false makes StopTime calculate rather
                    // than return the stored time.
                    if (DeviceDetailVM.device0x0100Info.getStop_model_Integer()==1){
                        //计算停止时间
                        String stoptime = StopTime(DeviceDetailVM.device0x0100Info.getStart_model_Integer(),DeviceDetailVM.device0x0100Info.getStop_model_Integer(),DeviceDetailVM.device0x0100Info.getStart_time(),false,time);
                        DeviceDetailVM.device0x0100Info.setStop_time(stoptime);
                        binding.stopTime.setText(stoptime);
                    }

                }
            });
            intervalPicker.show();
        });
        // 异常记录间隔
        viewModel.uc.recorderIntervalErrEvent.observe(this, v -> {
            intervalPicker.setTitleText(getString(R.string.recorder_interval_err));
            intervalPicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String first, String second, String third) {
                    String time;
                    // Same label-to-string rule as the normal interval, but the result goes only
                    // to the alarm interval; the stop time is not recomputed from it.
                    if (deviceType == 4 || deviceType == 6){
                        time = first.replace("时","") + ":" +  second.replace("分","") + ":" + third.replace("秒","");
                    }else {
                        time = first.replace("时","") + ":" + second.replace("分","") + ":00";
                    }
                    if (time.equals("00:00:00")){
                        ToastUtils.showShort("间隔不能为0");
                        return;
                    }
                    DeviceDetailVM.device0x0100Info.setAlarm_record_interval(time);
                    binding.recorderIntervalErr.setText(time);
                }
            });
            intervalPicker.show();
        });
        // 启动
        viewModel.uc.startModelEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                ArrayList<String> modeNames = new ArrayList<>();
                // List positions map to start codes: position 0 is key start (code 0) and position
                // 1 is timed start (code 1).
                modeNames.add(getBaseContext().getResources().getString(R.string.key_start));
                modeNames.add(getBaseContext().getResources().getString(R.string.timing_start));
                mPickerManager.showPicker(getBaseContext().getResources().getString(R.string.start_model),modeNames,(position, item) -> {
                    binding.startModel.setText(item);
                    switch (position){
                        case 0:
                            //按钮启动
                            DeviceDetailVM.device0x0100Info.setStart_model_Integer(0);
                            // Key start has no start time, so both time texts are blanked and both
                            // rows hidden, whatever the stop mode.
                            binding.startTime.setText("");
                            binding.stopTime.setText("");
                            //停止模式，和停止时间也改变
                            if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 2){
                                binding.startTimeLayout.setVisibility(View.GONE);
                                binding.stopTimeLayout.setVisibility(View.GONE);
                            }else {
                                binding.startTimeLayout.setVisibility(View.GONE);
                                binding.stopTimeLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            //定时启动
                            DeviceDetailVM.device0x0100Info.setStart_model_Integer(1);
                            // Switching back to timed start restores the stored times rather than
                            // asking again. The stop row appears only under timed stop.
                            binding.startTime.setText(DeviceDetailVM.device0x0100Info.getStart_time());
                            binding.stopTime.setText(DeviceDetailVM.device0x0100Info.getStop_time());
                            binding.startTimeLayout.setVisibility(View.VISIBLE);
                            if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 2){
                                binding.stopTimeLayout.setVisibility(View.VISIBLE);
                            }else {
                                binding.stopTimeLayout.setVisibility(View.GONE);
                            }
                            break;
                    }
                });
            }
        });
        // 启动时间
        viewModel.uc.startTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Start time can be chosen only under timed start; under key start a toast
                // explains why and nothing is stored.
                int startModel = DeviceDetailVM.device0x0100Info.getStart_model_Integer();
                switch (startModel){
                    case 0://按钮启动
                        ToastUtils.showShort(getBaseContext().getResources().getString(R.string.key_start) + "无需设置启动时间");
                        //停止模式
                        if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() != 2){
                            binding.stopTime.setText("");
                        }
                        break;
                    case 1://定时启动
                        mPickerManager.showTimePicker(getBaseContext().getResources().getString(R.string.start_time), (year, month, day, hour, minute) -> {
                            StringBuilder times = new StringBuilder();
                            // Builds "year-month-day hour:minute" from the picker values. saveData
                            // later strips the separators and compares the result as a number.
                            times.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(minute);
                            DeviceDetailVM.device0x0100Info.setStart_time(times.toString());
                            binding.startTime.setText(times.toString());
                            //停止模式
                            if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 2){
                                //停止时间
                                binding.stopTime.setText(DeviceDetailVM.device0x0100Info.getStop_time());
                            }else if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 1){
                                //计算停止时间
                                String stoptime = StopTime(DeviceDetailVM.device0x0100Info.getStart_model_Integer(),DeviceDetailVM.device0x0100Info.getStop_model_Integer(),DeviceDetailVM.device0x0100Info.getStart_time(),false,DeviceDetailVM.device0x0100Info.getData_record_interval());
                                DeviceDetailVM.device0x0100Info.setStop_time(stoptime);
                                binding.stopTime.setText(DeviceDetailVM.device0x0100Info.getStop_time());
                            }
                        });
                        break;
                }
            }
        });
        // 停止
        viewModel.uc.stopModelEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                ArrayList<String> modeNames = new ArrayList<>();
                // Positions here differ from the stored codes: key stop is position 0 but code 3,
                // first in/out is 1 → 0, full stop is 2 → 1 and timed stop is 3 → 2.
                modeNames.add(getBaseContext().getResources().getString(R.string.key_stop));
                modeNames.add(getBaseContext().getResources().getString(R.string.first_in_out));
                modeNames.add(getBaseContext().getResources().getString(R.string.full_stop));
                modeNames.add(getBaseContext().getResources().getString(R.string.timing_stop));
                mPickerManager.showPicker(getBaseContext().getResources().getString(R.string.recorde_model),modeNames, new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int position, String item) {
                        binding.recordeModel.setText(item);
                        switch (position){
                            case 0://按钮停止
                                DeviceDetailVM.device0x0100Info.setStop_model_Integer(3);
                                binding.stopTime.setText("");
                                binding.stopTimeLayout.setVisibility(View.GONE);
                                break;
                            case 1://首次进出停止
                                DeviceDetailVM.device0x0100Info.setStop_model_Integer(0);
                                binding.stopTime.setText("");
                                binding.stopTimeLayout.setVisibility(View.GONE);
                                break;
                            case 2://存满停止
                                DeviceDetailVM.device0x0100Info.setStop_model_Integer(1);
                                //计算停止时间
                                String stoptime = StopTime(DeviceDetailVM.device0x0100Info.getStart_model_Integer(),DeviceDetailVM.device0x0100Info.getStop_model_Integer(),DeviceDetailVM.device0x0100Info.getStart_time(),false,DeviceDetailVM.device0x0100Info.getData_record_interval());
                                DeviceDetailVM.device0x0100Info.setStop_time(stoptime);
                                binding.stopTime.setText(DeviceDetailVM.device0x0100Info.getStop_time());
                                binding.stopTimeLayout.setVisibility(View.GONE);
                                break;
                            case 3://定时停止
                                DeviceDetailVM.device0x0100Info.setStop_model_Integer(2);
                                // Timed stop reuses the stored stop time until the user picks a
                                // new one from the stop-time row.
                                binding.stopTime.setText(DeviceDetailVM.device0x0100Info.getStop_time());
                                binding.stopTimeLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });

            }
        });
        // 停止时间
        viewModel.uc.stopTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                //启动模式
                int startModel = DeviceDetailVM.device0x0100Info.getStart_model_Integer();
                // Without a timed start there is no stop time to set, so any stop mode is refused
                // here.
                if (startModel == 0) {//按钮启动
                    ToastUtils.showShort(getBaseContext().getResources().getString(R.string.key_start) + "无需设置停止时间");
                    return;
                }
                int stopModel = DeviceDetailVM.device0x0100Info.getStop_model_Integer();
                switch (stopModel) {
                    // Only timed stop (code 2) takes a user-chosen stop time. Every other mode
                    // shows a toast naming the current stop mode label from the view.
                    case 2:
                        mPickerManager.showTimePicker(getBaseContext().getResources().getString(R.string.stop_time), (year, month, day, hour, minute) -> {
                            StringBuilder times = new StringBuilder();
                            times.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(minute);
                            DeviceDetailVM.device0x0100Info.setStop_time(times.toString());
                            binding.stopTime.setText(times.toString());
                        });
                        break;
                    default:
                        ToastUtils.showShort(binding.recordeModel.getText().toString() + "无需设置停止时间");
                        break;
                }
            }
        });
        // 通道设置
        viewModel.uc.chanItemEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // The dialog is opened with the channel entry at the clicked position, and the
                // same list entry is written back on OK.
                ChanSetDialog dialog = new ChanSetDialog(DeviceDetailVM.device0x1000InfoList.get(position));
                dialog.setOkListener(view -> {
                    String lowerVal = dialog.getLowerEdit().getText().toString().trim();
                    String upperVal = dialog.getUpperEdit().getText().toString().trim();
                    // Adds ".0" to inputs without a point so whole numbers pass the pattern below:
                    // "25" becomes "25.0" and "-3" becomes "-3.0".
                    if (!lowerVal.contains(".")){
                        lowerVal = lowerVal + ".0";
                    }
                    if (!upperVal.contains(".")){
                        upperVal = upperVal + ".0";
                    }
                    dialog.getUpperAlarmLimit();
                    dialog.getLowerAlarmLimit();

                    // Accepts an optional sign, then digits, then an optional point and more
                    // digits; text such as "abc" or "1e5" fails and shows the input-error toast.
                    if (lowerVal.matches("[+-]?[0-9]+[.]?[0-9]+")&&upperVal.matches("[+-]?[0-9]+[.]?[0-9]+")){
                        float lower = Float.parseFloat(lowerVal);
                        float upper = Float.parseFloat(upperVal);
                        // The two values are swapped when out of order, so entering 30 as lower
                        // and 10 as upper stores lower 10 and upper 30. Equal values pass this
                        // step and are caught below.
                        if (!(lower<upper)){
                            float temp = upper;
                            upper = lower;
                            lower = temp;
                        }
                        //判断设置值在测量范围之内
                        if (lower<dialog.getLowerRange()||upper>dialog.getUpperRange()){
                            ToastUtils.showShort(getString(R.string.up_down_space));
                            return;
                        }
                        //设置值上下限不能相等
                        if (lower==upper){
                            ToastUtils.showShort(getString(R.string.up_down_space_equals));
                            return;
                        }
                        // The dialog closes only after all checks pass; on any failure it stays
                        // open for correction and nothing is written.
                        DeviceDetailVM.device0x1000InfoList.get(position).setLower_alarm_limit(lower);//设置下限
                        DeviceDetailVM.device0x1000InfoList.get(position).setUpper_alarm_limit(upper);//设置上限
                        DeviceDetailVM.device0x1000InfoList.get(position).setChan_warn_switch(dialog.getAlarmBtn().isOpened());
                        dialog.dismiss();
                    }else {
                        ToastUtils.showShort(getString(R.string.prompt_onlower_err));
                    }
                });
                // The dialog is added through a new fragment transaction on this activity's
                // manager.
                dialog.show(getSupportFragmentManager().beginTransaction(), "DisconnectDialog");
            }
        });
        // 确定
        viewModel.uc.okEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                saveData();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a picker still on screen when the activity is destroyed, then clears the pickers
        // held by PickerManager.
        if (intervalPicker!=null&&intervalPicker.isShowing()){
            intervalPicker.dismiss();
        }
        mPickerManager.cleanDialog();
    }

    /**
     * 保存配置数据到硬件
     */
    private void saveData(){
        // Times are checked only for timed start; under key start the confirmation appears at
        // once.
        if (DeviceDetailVM.device0x0100Info.getStart_model_Integer() == 1){
            // Removing "-", " " and ":" turns the start time into a digit string. It is compared
            // with the current time formatted as yyyyMMddHHmm, so the numbers compare in time
            // order only when both have the same zero-padded field widths.
            long StartTime = Long.parseLong(DeviceDetailVM.device0x0100Info.getStart_time().replace("-","").replace(" ","").replace(":",""));
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
            String dateString = formatter.format(currentTime);
            long times = Long.parseLong(dateString);
            if (StartTime<=times){
                ToastUtils.showShort(getString(R.string.prompt_start_time_after));
                return;
            }
            if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 2){
                long Endtime = Long.parseLong(DeviceDetailVM.device0x0100Info.getStop_time().replace("-","").replace(" ","").replace(":",""));
                // A timed stop must come strictly after the start; an equal time is refused as
                // well.
                if (StartTime>=Endtime){
                    ToastUtils.showShort(getString(R.string.prompt_stop_time_after));
                    return;
                }
            }

        }
        // Nothing is sent unless the user confirms the clear-history prompt. On confirm the dialog
        // closes, showDialog() runs, and then viewModel.saveChanSet() is called.
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.show();
        hintDialog.setInfoText(getResources().getString(R.string.prompt_is_clear_history_data));
        hintDialog.setCancelText(getResources().getString(R.string.no));
        hintDialog.setOkText(getResources().getString(R.string.yes));
        hintDialog.setOkClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                showDialog();
                viewModel.saveChanSet();
            }
        });
    }

    /**
     * 初始化滚轮控件
     */
    private void initIntervalPicker() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            // Types other than 4 and 6 get only the hour and minute wheels.
            @Override
            public boolean isOnlyTwo() {
                // Types other than 4 and 6 get only hour and minute wheels. This matches the
                // interval string built without seconds.
                return deviceType != 4 && deviceType != 6;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                // Hour wheel covers 00 to 23. Its "时" suffix must match the replace calls in the
                // interval listeners.
                for (int i = 0; i <= 23; i++) {
                    firstList.add(DateUtils.fillZero(i) + "时");
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // Types 4 and 6 allow minute 00 because a non-zero seconds value can still make
                // the interval non-zero. Other types start at 01 because their seconds are always
                // 00.
                if (deviceType == 4 || deviceType == 6) {//0-59
                    for (int j = 0; j <= 59; j++) {
                        secondList.add(DateUtils.fillZero(j) + "分");
                    }
                }else {//1-59
                    for (int j = 1; j <= 59; j++) {
                        secondList.add(DateUtils.fillZero(j) + "分");
                    }
                }

                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> thirdList = new ArrayList<>();
                // Seconds wheel 00 to 59; it is used only when isOnlyTwo() is false.
                for (int k = 0; k <= 59; k++) {
                    thirdList.add(DateUtils.fillZero(k) + "秒");
                }
                return thirdList;
            }

        };

        intervalPicker = new LinkagePicker(this, provider);
        // Wheels wrap around, so scrolling past 23 returns to 00.
        intervalPicker.setCanLoop(true);//不禁用循环
        intervalPicker.setColumnWeight(1.0f, 1.0f, 1.0f);
        intervalPicker.setWheelModeEnable(true);
        intervalPicker.setWeightEnable(true);
        intervalPicker.setAnimationStyle(R.style.dialogWindowAnim);
        intervalPicker.setCancelText(getString(R.string.cancel));
        intervalPicker.setSubmitText(getString(R.string.ok));
        intervalPicker.setTitleTextSize(15);
        intervalPicker.setTextSize(14);
        intervalPicker.setCancelTextSize(14);
        intervalPicker.setSubmitTextSize(14);
        intervalPicker.setTopLineHeight(.5f);
        intervalPicker.setTopLineColor(getBaseContext().getResources().getColor(R.color.gray_f0));
        intervalPicker.setSelectedTextColor(getBaseContext().getResources().getColor(R.color.black_10));
        intervalPicker.setUnSelectedTextColor(getBaseContext().getResources().getColor(R.color.gray_aa));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose binding class is ActivityDeviceConfigBinding, the source of every binding
        // field used above.
        return R.layout.activity_device_config;
    }

    @Override
    public int initVariableId() {
        // Binds this screen's DeviceConfigVM to the layout's viewModel variable.
        return BR.viewModel;
    }

    /**
     * 计算停止时间
     */
    public static String StopTime(int StartModel,int StopModel,String StartTime,boolean flag,String RecordInterval){
        // Flag true with work status 0 returns the stored stop time unchanged. Every call in this
        // class passes false, so it calculates from the stop mode.
        int workStatus =  DeviceDetailVM.device0x0100Info.getWork_status_Integer();
        if (workStatus == 0&&flag){
            return DeviceDetailVM.device0x0100Info.getStop_time();
        }
        // Calculation runs when the device's work status is 1 or the flag is false. Any other
        // combination, an unknown stop mode or a parse failure ends with null.
        if (DeviceDetailVM.device0x0100Info.getWork_status_Integer()==1||!flag){
        if (StopModel == 2){//定时停止
            // With the flag set, a timed stop keeps its stored time. Otherwise it defaults to one
            // hour after the current minute.
            if (flag) {
                return DeviceDetailVM.device0x0100Info.getStop_time();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date time = new Date();
            // The current minute is formatted, passed to BleUtils.getDate, and 3,600,000 ms are
            // added to the returned value before it is set as the Date's time.
            long timeInMillis = BleUtils.getDate(format.format(time),false) + 1000 * 60 * 60;//当前时间加一个小时
            time.setTime(timeInMillis);//新增时间后的时间
            return format.format(time);
        }
        if (StopModel == 0||StopModel==3)//首次进出停止 按钮停止
        {
            // Key stop and first in/out stop have no set end, so they get the all-zero time
            // string.
            return "0000-00-00 00:00";
        }

        if (StopModel == 1)//存满停止
        {
            // A start time whose text begins with "0" is treated as unset and also gives the
            // all-zero string.
            if (StartTime.indexOf("0")==0){
                return "0000-00-00 00:00";
            }
            // RecordInterval must have three colon-separated parts, as the pickers build it;
            // "01:30" without seconds would throw on index 2.
            String[] recordInt = RecordInterval.split(":");
            int hour = Integer.parseInt(recordInt[0]);//时
            int minu = Integer.parseInt(recordInt[1]);//分
            int sec = Integer.parseInt(recordInt[2]);//秒

            int sumnum = DeviceDetailVM.device0x0000Info.getSum_num();
            //存满时间 = 记录间隔时间 * 总存储量
            long allTime = (hour*60*60 + minu*60 + sec) * (long) sumnum * 1000;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                // The start time is parsed with the same "yyyy-MM-dd HH:mm" pattern used for the
                // result. On ParseException the trace is printed and the method falls through to
                // null.
                long timeInMillis = format.parse(StartTime).getTime() + allTime;
                Date time = new Date();
                time.setTime(timeInMillis);
                return format.format(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
        return null;

    }
}
