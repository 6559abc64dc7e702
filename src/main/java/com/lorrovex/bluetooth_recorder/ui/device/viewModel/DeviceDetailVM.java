/*
 * Backs the detail screen of a Bluetooth LE data recorder. It connects through FastBle, turns on
 * notifications, raises the MTU and then sends command frames built by GetDataHelper. Reply
 * fragments are joined, checked by CRC and passed to AnalyseDataHelper. The int and String tokens
 * registered with Messenger in onCreate chain the next requests, react to confirmations and store
 * downloaded history in a per-device SQLite table. The setup order is connect, then notify, then
 * MTU change, then get0100Info; every command needs mBleDevice to be non-null. The static fields
 * hold the device and its configuration, so other code reading the class sees the same values;
 * shareDevice sends a share link through WeChat.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.ble.AnalyseDataHelper;
import com.lorrovex.bluetooth_recorder.ble.BleUtils;
import com.lorrovex.bluetooth_recorder.ble.GetDataHelper;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.ShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.ShareDeviceResponse;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.room.entity.DevChan;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0100Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.DownHistoryData;
import com.lorrovex.bluetooth_recorder.ui.device.model.GetHistoryInfo;

import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DeviceDetailVM extends BaseViewModel<RmRepository> {


    /**
     * Device chosen for this screen; statusOnClickCommand connects to whatever it holds, so it
     * must be set before the status button is pressed.
     */
    public static ObservableField<BleDevice> bleDevice = new ObservableField<>();
    /**
     * Configuration records for the current device; onCreate replaces all three with fresh empty
     * objects so a new screen starts without a previous device's values.
     */
    public static Device0x0100Info device0x0100Info = new Device0x0100Info();
    public static Device0x0000Info device0x0000Info = new Device0x0000Info();
    /**
     * One entry per sensor channel: its size is the channel count used for the database columns,
     * and entry 0's work state stands for the whole device's running state.
     */
    public static List<Device0x1000Info> device0x1000InfoList = new ArrayList<>();
    public ObservableField<Drawable> deviceType = new ObservableField<>();
    public ObservableField<String> deviceTime = new ObservableField<>();
    public ObservableField<String> deviceName = new ObservableField<>();
    public ObservableField<Drawable> deviceBattery = new ObservableField<>();
    public ObservableField<Integer> deviceWorkStatus = new ObservableField<>();
    public ObservableField<String> deviceData1 = new ObservableField<>();
    public ObservableField<Integer> deviceData1Status = new ObservableField<>();
    public ObservableField<Drawable> deviceData1Type = new ObservableField<>();
    public ObservableField<String> deviceData2 = new ObservableField<>();
    public ObservableField<Integer> deviceData2Status = new ObservableField<>();
    public ObservableField<Drawable> deviceData2Type = new ObservableField<>();
    /**
     * Connection text shown on the screen; the connect callbacks and the command write callbacks
     * overwrite it.
     */
    public ObservableField<String> statusText = new ObservableField<>("点击连接");
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Grows with each notification fragment until a complete frame is found, then is reset to
     * empty.
     */
    private byte[] temp = new byte[0];//蓝牙分包发送的bytes
    public boolean isConnect = false;
    /**
     * Non-null only after onConnectSuccess and until the next connect attempt, failure or
     * disconnect; every command method refuses to write while it is null.
     */
    public static BleDevice mBleDevice;

    /**
     * int tokens are received here through handlers registered in onCreate; the String tokens are
     * either received (the success tokens) or sent (the disconnect token).
     */
    public static final int TOKEN_DEVICEDETAILVM_GET_0100_INFO = 101;
    public static final int TOKEN_DEVICEDETAILVM_GET_0000_INFO = 102;
    public static final int TOKEN_DEVICEDETAILVM_GET_1000_INFO = 103;
    public static final String TOKEN_DEVICEDETAILVM_TIME_SET_SUCCESS = "TOKEN_DEVICEDETAILVM_TIME_SET_SUCCESS";
    public static final String TOKEN_DEVICEDETAILVM_MODIFY_WORK_STATUS_SUCCESS = "TOKEN_DEVICEDETAILVM_MODIFY_WORK_STATUS_SUCCESS";
    public static final String TOKEN_DEVICEDETAILVM_DEVICE_DISCONNECT = "TOKEN_DEVICEDETAILVM_DEVICE_DISCONNECT";
    public static final int TOKEN_DEVICEDETAILVM_DOWNLOAD_TIME = 106;// 获取下载时间
    public static final int TOKEN_DEVICEDETAILVM_GET_CURRENT_DATA_INFO = 103;
    public static final int TOKEN_DEVICEDETAILVM_TIME_SET = 105;
    public static final int TOKEN_DEVICEDETAILVM_GET_NEED_NUM = 112;//获取待拉取数目
    public static final int TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_BEGIN = 113;//获取待拉取数据
    public static final int TOKEN_DEVICEDETAILVM_DOWNLOAD_UPDATE_PROGRESS = 114;//下载进度更新
    public static final int TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_SUCCESS = 115;//获取待拉取数据完成
    /**
     * History batch consumed by insertBTR, which clears both of its lists after writing them.
     */
    public static DownHistoryData downHistoryData;
    /**
     * Created in onCreate and used only by shareDevice.
     */
    private IWXAPI wxApi;


    public DeviceDetailVM(Application application, RmRepository model) {
        super(application, model);
    }
    public DeviceDetailVM(Application application) {
        super(application);
    }
    /**
     * Only forwards the click to the screen through menuEvent.
     */
    public BindingCommand menusOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.menuEvent.call();
        }
    });
    public BindingCommand statusOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e();
            // Both a missing device and a device that is already connected fall through to the
            // "cannot connect" toast.
            if (bleDevice.get() != null && !BleManager.getInstance().isConnected(bleDevice.get())) {
                connectBleDevice(bleDevice.get());
            } else {
                ToastUtils.showShort("无法连接到该设备~");
                LogUtils.e(device0x0100Info.toString());
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the WeChat client that shareDevice later sends requests through.
        wxApi = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", false);
        device0x0100Info = new Device0x0100Info();
        device0x0000Info = new Device0x0000Info();
        device0x1000InfoList = new ArrayList<>();
        // Each handler below runs when its token is sent through Messenger; until onCreate runs
        // none of these requests can be triggered.
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_GET_0100_INFO, () -> get0100Info());
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_GET_0000_INFO, () -> get0000Info());
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_GET_1000_INFO, Integer.class, this::get1000Info);
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_GET_CURRENT_DATA_INFO, () -> getCurrentData());
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_TIME_SET, () -> timeSet());
        // Flips channel 0's state between stopped (0) and running (1), then tells the screen; it
        // needs at least one channel entry, otherwise get(0) throws.
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_MODIFY_WORK_STATUS_SUCCESS, () -> {
            if (device0x1000InfoList.get(0).getWorkState() == 0) {
                device0x1000InfoList.get(0).setWorkState(1);
            } else {
                device0x1000InfoList.get(0).setWorkState(0);
            }
            uc.updateWorkStatusSuccessEvent.setValue(device0x1000InfoList.get(0).getWorkState());
        });
        // The time calibration confirmation is the last step that marks the device as connected;
        // the screen also receives the current work state, so the channel list must not be empty
        // here.
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_TIME_SET_SUCCESS, () -> {
            isConnect = true;
            statusText.set("设备已连接");
            uc.refreshEvent.setValue(false);
            uc.updateWorkStatusSuccessEvent.setValue(device0x1000InfoList.get(0).getWorkState());
        });
        // Sends the device the time of the newest stored record so it can return data from that
        // point on.
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_DOWNLOAD_TIME, () -> {
            // Used when the table is missing or empty; its digits parse to all zeros.
            String time = "0000-00-00 00:00:00";
            if (mBleDevice == null) {
                ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
                return;
            }
            try {
                // The table is "Info_" plus the MAC with colons removed, the same name insertBTR
                // creates. Ordering by time descending puts the newest record first; if the table
                // does not exist yet, the SQLiteException leaves the default time in place.
                Cursor cursor = SqlInjection.getDatabase().getOpenHelper().getWritableDatabase().query("select time from Info_" + mBleDevice.getMac().replace(":", "") + " order by time desc", null);
                if (cursor.moveToFirst()) {
                    int timeIndex = cursor.getColumnIndex("time");
                    if (timeIndex >= 0) {
                        time = cursor.getString(timeIndex);
                    }
                }
                cursor.close();
            } catch (SQLiteException e) {
                LogUtils.e("111111111111111111111111111111",e.toString());
            }
            byte[] bytes;
            try {
                // Cuts fields from the fixed "yyyy-MM-dd HH:mm:ss" layout that insertBTR writes:
                // year at 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16, second 17-19.
                bytes = GetDataHelper.sendStartTime(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7)), Integer.parseInt(time.substring(8, 10)), Integer.parseInt(time.substring(11, 13)), Integer.parseInt(time.substring(14, 16)), Integer.parseInt(time.substring(17, 19)), 0);
            } catch (NumberFormatException e) {
                // A stored time with non-numeric fields falls back to all zeros instead of
                // failing.
                bytes = GetDataHelper.sendStartTime(0, 0, 0, 0, 0, 0, 0);
            }
            LogUtils.e("lq", "下发时间为：" + time);
            sendDownloadTime(bytes);
        });
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_GET_NEED_NUM, () -> getNeedDownNum());
        // Status 2 reports "nothing to fetch" as finished. Status 1 reports that a download has
        // started and is followed by the download request.
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_BEGIN, () -> {
            if (device0x0000Info.getNeed_down_num() == 0) {
                ToastUtils.showShort("暂无待更新数据");
                GetHistoryInfo getHistoryInfo = new GetHistoryInfo(2);
                Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
            } else {
                GetHistoryInfo getHistoryInfo = new GetHistoryInfo(1);
                Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
                getNeedDown();
            }
        });
        // Stores the downloaded history in the database, then reports completion to the screen,
        // or failure (0) when storing failed.
        Messenger.getDefault().register(this, TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_SUCCESS, () -> {
            GetHistoryInfo getHistoryInfo = new GetHistoryInfo(insertBTR() ? 2 : 0);
            Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
        });
    }

    /**
     * Writes one downloaded batch inside one transaction. It creates or updates the device and
     * channel rows, creates the device's record table if needed, inserts every record, then stores
     * the table's row count as data_num. Returns true when nothing escaped the outer try; any
     * other exception returns false, and because setTransactionSuccessful was never reached,
     * endTransaction rolls the batch back.
     */
    private boolean insertBTR() {
        SupportSQLiteDatabase database = SqlInjection.getDatabase().getOpenHelper().getWritableDatabase();

        database.beginTransaction();
        try {

            try {//如果没有这个设备，则添加
                // The catch below runs only if a write in this block throws
                // SQLiteConstraintException. A constraint hit on a channel row in the loop also
                // lands there, after the earlier rows have been written.
                BtrInfo btrInfo = new BtrInfo(mBleDevice.getMac(), device0x0000Info.getSn());
                btrInfo.setName(deviceName.get());
                btrInfo.setInfo_table("Info_"+mBleDevice.getMac().replace(":", ""));
                btrInfo.setData_num(0);
                btrInfo.setChan_num(device0x1000InfoList.size());
                // Device type is byte 10 of the scan record read as unsigned, so byte -1 becomes
                // 255; a shorter scan record throws, and the outer catch then returns false.
                btrInfo.setType((mBleDevice.getScanRecord()[10])&0XFF);
                SqlInjection.get().updateBtrInfo(btrInfo);
                //肯定都要插入DevChan
                for (int i = 1; i < device0x1000InfoList.size() + 1; i++) {
                    String  name;
                    int channel = 0;
                    // Recognises channels by their localised display name; temperature is stored
                    // as "Temperature" with code 1, humidity as "Humidity" with code 2, and
                    // anything else with an empty name and code 0.
                    if (device0x1000InfoList.get(i - 1).getChan_name().equals(getApplication().getString(R.string.temperature))) {
                        name = "Temperature";
                        channel = 1;
                    } else if (device0x1000InfoList.get(i-1).getChan_name().equals(getApplication().getString(R.string.humidit))) {
                        name = "Humidity";
                        channel = 2;
                    }else {
                        name = "";
                    }
                    DevChan devChan = new DevChan();
                    devChan.setSn(device0x0000Info.getSn());
                    devChan.setChan_no(i);
                    devChan.setChan_name(name);
                    devChan.setChannel(channel);
                    devChan.setWarn_top(device0x1000InfoList.get(i - 1).getUpper_alarm_limit());
                    devChan.setWarn_floor(device0x1000InfoList.get(i - 1).getLower_alarm_limit());
                    SqlInjection.get().updateDevChan(devChan);
                }
            } catch (SQLiteConstraintException e) {//有这个设备，更新相关信息
                LogUtils.e(e.getMessage());
                // Existing device: the name and channel count are refreshed by MAC. A null name is
                // stored as the text "null", because String.valueOf turns a null object into that
                // string.
                database.execSQL("UPDATE BtrInfo SET name = ?,chan_num = ? where mac = ?", new Object[]{String.valueOf(deviceName.get()), device0x1000InfoList.size(), String.valueOf(mBleDevice.getMac())});
                for (int i = 0; i < device0x1000InfoList.size(); i++) {
                    String warnTop = String.valueOf(device0x1000InfoList.get(i).getUpper_alarm_limit());
                    String warnFloor = String.valueOf(device0x1000InfoList.get(i).getLower_alarm_limit());
                    // Alarm limits are updated per channel by serial number and chan_no i+1, which
                    // keeps the 1-based numbering used for inserts.
                    database.execSQL("UPDATE DevChan SET warn_top = " + warnTop + ",warn_floor = " + warnFloor + " where sn = ? and chan_no = " + (i + 1), new Object[]{String.valueOf(device0x0000Info.getSn())});

                }
            }

            //创建数据表Info_...
            StringBuilder stringBuilder = new StringBuilder();
            // Schema: a unique time, an upload flag, and one float column per channel, numbered
            // from 0. With two channels the statement ends "chan0 float not null,chan1 float not
            // null)". With no channels nothing closes the parenthesis, so execSQL throws and the
            // method returns false. An existing table keeps its old columns.
            stringBuilder.append("create table if not exists Info_").append(mBleDevice.getMac().replace(":", "")).append(" (time varchar not null unique,is_uploaded boolean not null default 'false',");
            for (int i = 0; i < device0x1000InfoList.size(); i++) {
                if (i == device0x1000InfoList.size() - 1) {
                    stringBuilder.append("chan").append(i).append(" float not null").append(")");
                } else {
                    stringBuilder.append("chan").append(i).append(" float not null,");
                }
            }
            LogUtils.e("lq", stringBuilder.toString());
            database.execSQL(stringBuilder.toString());

            //将数据塞进数据表中
            ArrayList<String> times = new ArrayList<>();
            // A 14-character compact time such as yyyyMMddHHmmss is reformatted to "yyyy-MM-dd
            // HH:mm:ss", the layout the download-time handler parses back; times of any other
            // length are stored unchanged.
            for (int i = 0; i < downHistoryData.getTime_list().size(); i++) {
                String time = "" + downHistoryData.getTime_list().get(i);
                if (time.length() == 14) {
                    time = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
                }
                times.add(time);
            }
            String insertPrefix;
            // Records are paired with times by index, so time_list must have at least as many
            // entries as data_list.
            for (int i = 0; i < downHistoryData.getData_list().size(); i++) {
                StringBuilder prefixBuilder = new StringBuilder();
                prefixBuilder.append("INSERT INTO Info_").append(mBleDevice.getMac().replace(":", "")).append("(time,");
                for (int j = 0; j < device0x1000InfoList.size(); j++) {
                    if (j == device0x1000InfoList.size() - 1) {
                        prefixBuilder.append("chan" + j + ")");
                    } else {
                        prefixBuilder.append("chan" + j + ",");
                    }
                }
                prefixBuilder.append(" VALUES ('");
                insertPrefix = prefixBuilder.toString();
                for (int k = 0; k < downHistoryData.getData_list().get(i).length; k++) {
                    StringBuilder insertBuilder = new StringBuilder();
                    // Each statement is the shared column prefix, the quoted time, then the
                    // channel values.
                    insertBuilder.append(insertPrefix).append(times.get(i) + "',");
                    // A record holds values of the switched-on channels only; a switched-off
                    // channel is stored as -1000, the mark its live reading gets.
                    for (int l = 0, n = 0; l < device0x1000InfoList.size(); l++) {
                        // n advances only over switched-on channels: with channels on, off, on and
                        // record values 21.5 and 60.0, the row becomes 21.5,-1000,60.0.
                        insertBuilder.append(device0x1000InfoList.get(l).getChan_switch() ? (downHistoryData.getData_list().get(i))[n++] : -1000);
                        if (l != device0x1000InfoList.size() - 1) {
                            insertBuilder.append(",");
                        }
                    }
                    insertBuilder.append(")");
                    LogUtils.i("lq" + i, insertBuilder.toString());
                    // A constraint violation, such as a time already stored, is logged and
                    // skipped; it does not abort the transaction.
                    try {
                        database.execSQL(insertBuilder.toString());
                    } catch (SQLiteConstraintException e1) {
                        e1.printStackTrace();
                        LogUtils.i("lq", insertBuilder.toString());
                        LogUtils.i("lq", e1.toString());
                    }
                }
            }
            LogUtils.e();
            //释放空间
            downHistoryData.getData_list().clear();
            downHistoryData.getTime_list().clear();

            //插入成功然后更新data_num
            Cursor cursor = database.query("select count(*) from " + "Info_" + mBleDevice.getMac().replace(":", ""), null);
            int num = 0;
            LogUtils.e();
            if (cursor.moveToNext()) {
                LogUtils.e();
                int countIndex = cursor.getColumnIndex("count(*)");
                if (countIndex >= 0) {
                    num = cursor.getInt(countIndex);
                }
            }
            LogUtils.e("num = " + num);
            int finalNum = num;
            cursor.close();
            // data_num is written only if the device row is found; onDataNotAvailable leaves it
            // unchanged.
            SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
                @Override
                public void getZeDaBtrData(BtrInfo btrInfo) {
                    btrInfo.setData_num(finalNum);
                    SqlInjection.get().updateBtrInfo(btrInfo);
                }

                @Override
                public void onDataNotAvailable() {

                }
            }, mBleDevice.getMac());


            //插入成功后的出口
            database.setTransactionSuccessful();
            LogUtils.e();
        } catch (Exception e) {//插入失败后的出口
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            return false;
        } finally {
            database.endTransaction();
        }
        return true;



    }

    //连接蓝牙设备
    private void connectBleDevice(BleDevice bleDevice) {
        LogUtils.e();
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.e("连接中");
                statusText.set("连接中");
                // Cleared at the start so commands are refused until the new connection succeeds.
                mBleDevice = null;
                uc.refreshEvent.setValue(true);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.e("连接失败，点击重连");
                isConnect = false;
                statusText.set("连接失败，点击重连");
                mBleDevice = null;
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.e("设备已连接");
                statusText.set("设备已连接");
                isConnect = true;
                uc.refreshEvent.setValue(false);
                mBleDevice = bleDevice;
                // Setup continues only on success: notify, then MTU, then the first configuration
                // request.
                notifyBleDevice();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.e("连接断开，点击重连");
                isConnect = false;
                statusText.set("连接断开，点击重连");
                mBleDevice = null;
                uc.refreshEvent.setValue(false);
                // Lets other screens react to the lost link.
                Messenger.getDefault().sendNoMsg(TOKEN_DEVICEDETAILVM_DEVICE_DISCONNECT);
            }
        });

    }

    /**
     * Subscribes to the device's notify characteristic; all replies to the commands below arrive
     * through onCharacteristicChanged.
     */
    private void notifyBleDevice() {
        BleManager.getInstance().notify(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.notifyUUID.toString(),

                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogUtils.e("onNotifySuccess");
                        // The configuration chain starts only after the MTU change; a failed MTU
                        // request is only logged, so get0100Info never runs.
                        BleManager.getInstance().setMtu(mBleDevice, 500, new BleMtuChangedCallback() {
                            @Override
                            public void onMtuChanged(int mtu) {
                                get0100Info();
                            }
                            @Override
                            public void onSetMTUFailure(BleException exception) {
                                LogUtils.e("onSetMTUFailure " + exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        LogUtils.e("onNotifyFailure " + exception.toString());
                        ToastUtils.showShort(exception.toString());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtils.e("onCharacteristicChanged " + MyUtils.bytesToHexString(data));
                        // Appends the fragment: with 20 buffered bytes and a 20-byte fragment,
                        // temp grows to 40 and the fragment fills positions 20 to 39.
                        temp = Arrays.copyOf(temp, temp.length + data.length);//扩容
                        for (int i = temp.length - data.length; i < temp.length; i++) {
                            temp[i] = data[i - (temp.length - data.length)];
                        }
                        // Computes the CRC over all but the last two bytes and compares the result
                        // with the whole buffer, so a match means the trailing two bytes hold the
                        // correct CRC.
                        boolean isRealdata = Arrays.equals(BleUtils.getCRC(Arrays.copyOf(temp, temp.length - 2)), temp);
                        // Fragments keep accumulating in temp until both the CRC matches and the
                        // length equals GetDataHelper.byteNumber; a frame whose CRC matches at another
                        // length, or a buffer that reaches the expected length without a match, is
                        // dropped, so the next frame starts in an empty buffer.
                        if (isRealdata && temp.length == GetDataHelper.byteNumber) {//判断是否为真实数据且字节数目为期望大小
                            // Hands the complete frame to the parser and empties the buffer for
                            // the next frame.
                            AnalyseDataHelper.getInstance(getApplication()).analyseAll(temp);
                            temp = new byte[0];
                        } else {
                            LogUtils.e("isRealdata = " + isRealdata + "  (a.length == App.byteNumber)" + (temp.length == GetDataHelper.byteNumber));
                            LogUtils.e("a.length = " + temp.length);
                            LogUtils.e("App.byteNumber = " + GetDataHelper.byteNumber);
                            if (isRealdata || temp.length >= GetDataHelper.byteNumber) {
                                temp = new byte[0];
                            }
                        }
                    }
                });
    }

    //拉取0x0100数据信息
    private void get0100Info() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getAllDivData(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        statusText.set("获取配置信息中");
                        uc.refreshEvent.setValue(true);
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        // A failed write in the configuration chain drops every connection, so the
                        // user must reconnect.
                        BleManager.getInstance().disconnectAllDevice();
                        uc.refreshEvent.setValue(false);
                        LogUtils.e("exception.toString() = " + exception.toString());
                    }
                });
    }

    //下载待拉取数据
    private void getNeedDown() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.downNeedData(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        // Unlike the configuration requests, a failed download write keeps the
                        // link and reports status 0 with the error text to the screen.
                        LogUtils.e("exception.toString() = " + exception.toString());
                        GetHistoryInfo getHistoryInfo = new GetHistoryInfo(0);
                        getHistoryInfo.setMessage(exception.toString());
                        Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
                    }
                });
    }

    //设备下载时间
    private void sendDownloadTime(byte[] downloadTime) {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                downloadTime,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        GetHistoryInfo getHistoryInfo = new GetHistoryInfo(0);
                        getHistoryInfo.setMessage(exception.toString());
                        Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
                    }
                });
    }

    //获取待拉取数目
    private void getNeedDownNum() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getNeedDownNum(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        GetHistoryInfo getHistoryInfo = new GetHistoryInfo(0);
                        getHistoryInfo.setMessage(exception.toString());
                        Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
                    }
                });
    }

    //获取历史记录条数
    public void getHistoryNumInfo() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getBaseData(GetDataHelper.GET_HISTORY_NUM),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        GetHistoryInfo getHistoryInfo = new GetHistoryInfo(0);
                        getHistoryInfo.setMessage(exception.toString());
                        Messenger.getDefault().send(getHistoryInfo, "TOKEN_DEVICEDETAILACTIVITY_GET_DATA_COMPLETE");
                    }
                });
    }

    //拉取0x0000数据信息
    private void get0000Info() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getBaseData(GetDataHelper.BASE_DATA),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        statusText.set("获取配置信息中");
                        uc.refreshEvent.setValue(true);
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        BleManager.getInstance().disconnectAllDevice();
                        uc.refreshEvent.setValue(false);
                        LogUtils.e("exception.toString() = " + exception.toString());
                    }
                });
    }

    //拉取1000数据信息
    private void get1000Info(int channelNum) {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getSensorChannel(channelNum),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        statusText.set("获取配置信息中");
                        uc.refreshEvent.setValue(true);
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        BleManager.getInstance().disconnectAllDevice();
                        uc.refreshEvent.setValue(false);
                    }
                });
    }

    //获取实时数据
    private void getCurrentData() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getCurrentData(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        statusText.set("获取实时数据中");
                        uc.refreshEvent.setValue(true);
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        BleManager.getInstance().disconnectAllDevice();
                        uc.refreshEvent.setValue(false);
                    }
                });
    }

    //设备时间校准
    private void timeSet() {
        if (mBleDevice == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The time is always read in GMT+8, whatever the phone's own zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to give 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so Sunday is sent as 0 and Saturday
        // as 6.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getTimeSet(year, month, day, week, hour, minute, second),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        statusText.set("时间校准中");
                        uc.refreshEvent.setValue(true);
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        BleManager.getInstance().disconnectAllDevice();
                        uc.refreshEvent.setValue(false);
                    }
                });
    }

    /**
     * Decides whether the device may be started or stopped and, if so, asks the screen through
     * updateWorkStatusEvent (1 to start, 0 to stop). Returns false only when there is no
     * connection or no channel list; blocked cases show a toast and still return true. An empty
     * channel list throws at get(0).
     */
    public boolean updateWorkStatus() {
        LogUtils.e();
        if (mBleDevice == null || device0x1000InfoList == null) {
            ToastUtils.showShort(getApplication().getResources().getString(R.string.未连接设备));
            return false;
        }
        LogUtils.e();
        if (device0x1000InfoList.get(0).getWorkState() == 0) {//当前在停止状态
            // A start mode other than 0 or 1 does nothing.
            if (device0x0100Info.getStart_model_Integer() == 0) {//快速启动
                ToastUtils.showShort(device0x0100Info.getStart_model() + getApplication().getResources().getString(R.string.quick_start));
            } else if (device0x0100Info.getStart_model_Integer() == 1) {//定时启动
                switch (device0x0100Info.getStop_model_Integer()) {
                    case 0://记录停止
                        uc.updateWorkStatusEvent.setValue(1);
                        break;
                    case 1://记录满停止
                        if (device0x0000Info.getIs_max_record() == 1) {//记录存满无法记录
                            ToastUtils.showShort(getApplication().getResources().getString(R.string.already) + device0x0100Info.getStop_model() + getApplication().getResources().getString(R.string.no_start));
                        } else {//立即启动
                            uc.updateWorkStatusEvent.setValue(1);
                        }
                        break;
                    case 2://延时停止
                    case 3://快速停止
                        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
                        // Comparing strings works here because both use the same fixed-width
                        // "yyyy-MM-dd HH:mm" layout, where text order equals time order;
                        // start_time must follow that layout.
                        if (device0x0100Info.getStart_time().compareTo(nowTime) <= 0) {//起始时间在当前时间前面
                            ToastUtils.showShort(getApplication().getResources().getString(R.string.already) + device0x0100Info.getStop_model() + getApplication().getResources().getString(R.string.no_start));
                        } else {//起始时间在当前时间后面
                            uc.updateWorkStatusEvent.setValue(1);
                        }
                        break;
                }
            }
        } else {//当前在工作状态
            if (device0x0100Info.getStop_model_Integer() == 3) {//记录快速停止
                ToastUtils.showShort(getApplication().getResources().getString(R.string.quick_stop));
            } else {
                // Any stop mode other than 3 lets a running device be stopped.
                uc.updateWorkStatusEvent.setValue(0);

            }
        }

        return true;
    }

    /**
     * Rewrites the start or stop time in the configuration bytes and sends the whole configuration
     * back. With needUpdateTime 1 it sets the start time, with 0 the stop time, and with any other
     * value it sends the bytes unchanged.
     */
    public void sendDivData(int needUpdateTime) {

        byte[] allDivData = device0x0100Info.getAllDivDataArr();
        Date nowDate = new Date();
        // When fewer than 2 seconds remain, the time is moved to the next minute: 10:29:59 gives
        // 60-59=1, so 10:30 is used. setMinutes carries a minute value of 60 into the next hour.
        if (60 - nowDate.getSeconds() < 2) {//距下一分钟不足2秒时，按下一分钟计算
            nowDate.setMinutes(nowDate.getMinutes() + 1);
        }


        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(nowDate);
        if (needUpdateTime == 1) {
            // Each two-digit decimal field is parsed as hex, so 14:05 becomes 0x14 and 0x05, one
            // BCD byte per field. The order is hour, minute, month, day, first two year digits,
            // last two year digits.
            allDivData[2] = (byte) Integer.parseInt(nowTime.substring(11, 13), 16);
            allDivData[3] = (byte) Integer.parseInt(nowTime.substring(14, 16), 16);
            allDivData[4] = (byte) Integer.parseInt(nowTime.substring(5, 7), 16);
            allDivData[5] = (byte) Integer.parseInt(nowTime.substring(8, 10), 16);
            allDivData[6] = (byte) Integer.parseInt(nowTime.substring(0, 2), 16);
            allDivData[7] = (byte) Integer.parseInt(nowTime.substring(2, 4), 16);
            // Starting a mode other than the delay-stop mode (2) clears the stop time in bytes 8
            // to 13.
            if (device0x0100Info.getStop_model_Integer() != 2) {//如果不是延时停止模式,终止时间归零
                allDivData[8] = 0x00;
                allDivData[9] = 0x00;
                allDivData[10] = 0x00;
                allDivData[11] = 0x00;
                allDivData[12] = 0x00;
                allDivData[13] = 0x00;
            }
        } else if (needUpdateTime == 0) {
            // Stopping writes the current time into the stop-time bytes, in the same layout as the
            // start time.
            allDivData[8] = (byte) Integer.parseInt(nowTime.substring(11, 13), 16);
            allDivData[9] = (byte) Integer.parseInt(nowTime.substring(14, 16), 16);
            allDivData[10] = (byte) Integer.parseInt(nowTime.substring(5, 7), 16);
            allDivData[11] = (byte) Integer.parseInt(nowTime.substring(8, 10), 16);
            allDivData[12] = (byte) Integer.parseInt(nowTime.substring(0, 2), 16);
            allDivData[13] = (byte) Integer.parseInt(nowTime.substring(2, 4), 16);
        }
        // Stored back so that setAllDivData builds the frame from the updated bytes; a failed
        // write is only logged.
        device0x0100Info.setAllDivDataArr(allDivData);
        BleManager.getInstance().write(
                mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.setAllDivData(device0x0100Info),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: "
                                + current
                                + " total: "
                                + total
                                + " justWrite: "
                                + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen closes every BLE connection, not only this screen's device.
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * Asks the server for a share link for one serial number, using the session of the logged-in
     * user, then sends that link to a WeChat chat. A server-side failure shows the server's error
     * message. The progress dialog opens on subscribe and closes on completion or error.
     */
    public void shareDevice(String sn) {
        ShareDeviceRequest shareDeviceRequest = new ShareDeviceRequest();
        shareDeviceRequest.setSessid(AppApplication.mLoginResponse.getSessid());
        ArrayList<String> strings = new ArrayList<>();
        strings.add(sn);
        shareDeviceRequest.setDevlist(strings);
        model.shareDevice(shareDeviceRequest)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(new DisposableObserver<ShareDeviceResponse>() {
                    @Override
                    public void onNext(ShareDeviceResponse shareDeviceResponse) {

                        LogUtils.e(shareDeviceResponse.toString());
                        if (shareDeviceResponse.isSuccess()) {//分享成功
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareDeviceResponse.getLink();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = getApplication().getResources().getString(R.string.app_name);
                            msg.description = "你的好友邀请你共同使用记录仪";
                            Bitmap thumb = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ic_launcher);
                            // The thumbnail is scaled to 150x150 before conversion to bytes, and
                            // the full-size bitmap is then released.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                            thumb.recycle();
                            msg.thumbData = MyUtils.bmpToByteArray(thumbBmp, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            // WXSceneSession sends the message to a single chat rather than to the
                            // public feed.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi.sendReq(req);
                        } else {//分享失败
                            ToastUtils.showShort(shareDeviceResponse.getError().getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type so each request gets its own
        // transaction id; a null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Events the screen observes. refreshEvent carries true while a request is running and false
     * when it ends; the two work-status events carry 0 for stop and 1 for start.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> updateWorkStatusEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> updateWorkStatusSuccessEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> menuEvent = new SingleLiveEvent<>();
    }
}
