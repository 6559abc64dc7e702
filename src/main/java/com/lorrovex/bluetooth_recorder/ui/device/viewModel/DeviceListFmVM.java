/*
 * Loads the account's recorders from the server, then keeps that list current from Bluetooth LE
 * scan advertisements and raises a notification when a recorder's alarm bits change. getDeviceList
 * fills deviceList with one entry per server record and then calls onRefresh(true) to scan. In the
 * scan, onScanning matches each advertisement to an entry by its BLE MAC or by its colon-free
 * server MAC, moves matched server entries to the front and passes them to updateNotify.
 * updateNotify decodes the name, run state and alarm bits, stores them as WorkState rows and
 * decides whether to notify. deviceList, coord and deviceListResponse are shared by the request
 * callbacks, the scan callbacks and filterDevice; counts go out through Messenger under
 * "TOKEN_DEVICE_LIST_COUNT", and refreshEvent tells the view that a load or scan has ended.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.lq.mytoolslibrary.utils.TimeUtil;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.base.EmptyVM;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.DeviceListRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.WorkStateDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;
import com.lorrovex.bluetooth_recorder.ui.device.model.DeviceCount;
import com.lorrovex.bluetooth_recorder.ui.home.view.HomeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DeviceListFmVM extends BaseViewModel<RmRepository> {
    /**
     * Events for the view; refreshEvent is set on every end path of a load or scan, including
     * failures and Bluetooth being off.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Holds DeviceInfoFmVM entries, or a single EmptyVM when a pass finds nothing; each item's
     * type string selects its layout in deviceItemBinding.
     */
    public ObservableList<MultiItemViewModel> deviceList = new ObservableArrayList<>();
    public ItemBinding<MultiItemViewModel> deviceItemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // The item type is cast to String; a type other than the two names below gets no
            // layout set here.
            switch ((String) item.getItemType()) {
                case "DeviceInfoFmVM":
                    itemBinding.set(BR.viewModel, R.layout.item_device_info_fm);
                    break;
                case "EmptyVM":
                    itemBinding.set(BR.viewModel, R.layout.item_empty);
                    break;
            }
        }
    });

    private RemoteViews notificationCustom;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private int NOTIFICATION_ID = 0;
    /**
     * Last successful server answer; it is null from the moment a new request subscribes until
     * that request succeeds, so a scan in that window adds no new devices.
     */
    private DeviceListResponse deviceListResponse;
    /**
     * Next front slot that a matched server entry is swapped into; it is reset to 0 only when a
     * new request subscribes.
     */
    private int coord;

    /**
     * Sets up notifications first, then configures the shared BleManager: scans stop after 10000
     * ms, one reconnect after 5000 ms, connects time out after 20000 ms and operations after 5000
     * ms.
     */
    public DeviceListFmVM(@NonNull Application application, RmRepository model) {
        super(application, model);
        initNotify();

        BleManager.getInstance().init(getApplication());
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000)
                .initScanRule(scanRuleConfig);
    }

    /**
     * Prepares the one builder and the one custom view that updateNotify reuses for every alarm
     * notification.
     */
    private void initNotify() {

        mNotificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        //适配安卓8.0，创建通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must equal the id given to the builder below, or notifications on
            // Android 8.0 and later have no channel.
            NotificationChannel channel = new NotificationChannel("ZeDaBle", "ZeDaBle", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(getApplication(), "ZeDaBle");

        } else {
            notificationBuilder = new NotificationCompat.Builder(getApplication());

        }

        notificationBuilder.setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)//自动消失
                .setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setDefaults(Notification.DEFAULT_ALL)//这将使用默认的声音，振动，Led灯
                .setSmallIcon(R.mipmap.ic_launcher);

        // A single RemoteViews instance is shared by all notifications; updateNotify overwrites
        // its texts before each notify.
        notificationCustom = new RemoteViews(getApplication().getPackageName(), R.layout.notification_device_alarm);//装载自定义的View布局

    }

    /**
     * 获取设备列表
     */
    public void getDeviceList() {
        DeviceListRequest request = new DeviceListRequest();
        // Needs the login response to be set already; its session id authorizes the request.
        request.setSessid(AppApplication.mLoginResponse.getSessid());
        model.getDeviceList(request)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Clearing the list and resetting coord on subscribe keeps entries from an
                        // earlier load out of the swap positions used during the scan. Dropping the
                        // earlier answer keeps a scan still running from adding the devices that
                        // this answer adds.
                        deviceList.clear();
                        coord = 0;
                        deviceListResponse = null;
                    }
                })
                .subscribe(new DisposableObserver<DeviceListResponse>() {
                    @Override
                    public void onNext(DeviceListResponse response) {
                        LogUtils.e(response.toString());
                        if (response.isSuccess()) {
                            deviceListResponse = response;
                            for (int i = 0; i < deviceListResponse.getResults().size(); i++) {
                                // Each server record becomes an entry that stays in work status 2
                                // until a scan or stored state updates it; filterDevice also gives
                                // status 2 to devices known only from the server.
                                DeviceInfoFmVM detailVM = new DeviceInfoFmVM(DeviceListFmVM.this);

                                detailVM.netInfo.set(deviceListResponse.getResults().get(i));

                                detailVM.deviceWorkStatus.set(2);

                                //每两个字符插入一个冒号，转成MAC地址格式
                                StringBuilder mac = new StringBuilder();
                                // Inserts a colon after every second character except the last, so
                                // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6" and an odd-length
                                // "ABC" becomes "AB:C".
                                for (int k = 0; k < response.getResults().get(i).getMac().toCharArray().length; k++) {
                                    mac.append(response.getResults().get(i).getMac().toCharArray()[k]);
                                    if ((k + 1) % 2 == 0 && k != response.getResults().get(i).getMac().toCharArray().length - 1) {
                                        mac.append(":");
                                    }
                                }

                                LogUtils.e(mac.toString());
                                detailVM.mac.set(mac.toString());

                                // A device with a stored work state gets its saved type, time and
                                // name and goes to the front; one without is appended at the end.
                                SqlInjection.get().getWorkStateByMac(
                                        new WorkStateDataCallback() {
                                            @Override
                                            public void onDataNotAvailable() {
                                                deviceList.add(detailVM);
                                            }

                                            @Override
                                            public void getData(WorkState bean) {
                                                detailVM.updateType(bean.getType(), detailVM);
                                                detailVM.deviceTime.set(bean.getLastTime());
                                                detailVM.deviceName.set(bean.getName());
                                                deviceList.add(0, detailVM);
                                            }
                                        }
                                        , detailVM.mac.get());

                            }
                            // The scan starts once every record has been handed to the lookup;
                            // true keeps these entries when the scan starts.
                            onRefresh(true);
                        } else {
                            // On a failed answer the server's message is shown and a total of 0 is
                            // sent, so the count shown does not keep an old value.
                            ToastUtils.showShort(response.getError().getMsg());
                            uc.refreshEvent.setValue(true);
                            DeviceCount deviceCount = new DeviceCount();
                            deviceCount.setTotal(0);
                            Messenger.getDefault().send(deviceCount, "TOKEN_DEVICE_LIST_COUNT");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A transport or parsing error ends the refresh and reports 0 devices,
                        // like a failed answer but without a message.
                        uc.refreshEvent.setValue(true);
                        DeviceCount deviceCount = new DeviceCount();
                        deviceCount.setTotal(0);
                        Messenger.getDefault().send(deviceCount, "TOKEN_DEVICE_LIST_COUNT");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Scans and updates deviceList in place; with Bluetooth off it only signals the view.
     * isAutomatic is true when called after a server load, false for a manual refresh.
     */
    public void onRefresh(boolean isAutomatic) {
        if (!BleManager.getInstance().isBlueEnable()) {
            uc.refreshEvent.postValue(true);
            return;
        }
        // A scan still running is cancelled first so that the new scan below can start.
        if (BleScanState.STATE_SCANNING.equals(BleManager.getInstance().getScanSate())) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.e();
                // A manual refresh starts from an empty list, so only devices seen in this scan
                // and known to the account come back.
                if (!isAutomatic) {
                    deviceList.clear();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                //只处理记录仪的广播数据
                byte[] temp = bleDevice.getScanRecord();
                // Records shorter than 23 bytes are skipped; updateNotify reads bytes 10, 11, 12
                // and from 21 on, which this length check keeps in range.
                if (temp == null || temp.length < 23)
                    return;
                // Only records with bytes 8 and 9 equal to 0x59 and 0x00, and byte 10 equal to 1,
                // 2, 4 or 6, are handled; all others are dropped.
                if (temp[8] == 0x59 && temp[9] == 0x00) {
                    int instruction = temp[10] & 0xff;
                    if (instruction != 0x01 && instruction != 0x02 && instruction != 0x04 && instruction != 0x06)
                        return;
                } else {
                    return;
                }

                boolean isFind = false;
                // Every entry is checked, so one advertisement can update more than one entry if
                // several match.
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getItemType() == "DeviceInfoFmVM") {
                        DeviceInfoFmVM detailVM = (DeviceInfoFmVM) deviceList.get(i);
                        //蓝牙监听的数据
                        if (detailVM.bleDevice.get() != null && detailVM.bleDevice.get().getMac().equals(bleDevice.getMac())) {
                            isFind = true;
                            detailVM.updateDevice(detailVM, bleDevice);
                            updateNotify(detailVM, bleDevice);
                        }
                        //网络数据
                        else if (detailVM.netInfo.get() != null && detailVM.netInfo.get().getMac().equals(bleDevice.getMac().replace(":", ""))) {
                            isFind = true;
                            detailVM.updateDevice(detailVM, bleDevice);
                            updateNotify(detailVM, bleDevice);
                            //把扫描到的设备移到列表前部
                            Collections.swap(deviceList, i, coord);
                            coord++;
                        }

                    }
                }

                // An unmatched device is added only if its MAC is in the account's server answer;
                // devices of other accounts, and every device while no answer is held, are
                // ignored.
                if (!isFind) {
                    DeviceInfoFmVM detailVM = new DeviceInfoFmVM(DeviceListFmVM.this);
                    LogUtils.e(bleDevice.getMac().replace(":", ""));
                    if (deviceListResponse != null) {
                        // A recorder of the account's list is added with its server record, in
                        // place of the placeholder an earlier empty scan left.
                        for (int k = 0; k < deviceListResponse.getResults().size(); k++) {
                            if (deviceListResponse.getResults().get(k).getMac().equals(bleDevice.getMac().replace(":", ""))) {
                                detailVM.netInfo.set(deviceListResponse.getResults().get(k));
                                detailVM.updateDevice(detailVM, bleDevice);
                                if (deviceList.size() == 1 && deviceList.get(0) instanceof EmptyVM) {
                                    deviceList.remove(0);
                                }
                                deviceList.add(detailVM);
                                updateNotify(detailVM, bleDevice);
                            }
                        }
                    }
                }

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

                // An empty result leaves a placeholder for the empty layout; otherwise the total
                // sent counts every entry in the list.
                if (deviceList.size() == 0) {
                    deviceList.add(new EmptyVM(DeviceListFmVM.this));
                } else {
                    DeviceCount deviceCount = new DeviceCount();
                    deviceCount.setTotal(deviceList.size());
                    Messenger.getDefault().send(deviceCount, "TOKEN_DEVICE_LIST_COUNT");
                }
                uc.refreshEvent.postValue(true);
            }
        });
    }

    /**
     * Decodes the advertisement into the entry and the stored WorkState, and notifies when the
     * alarm bits show an alarm that differs from the stored one.
     */
    private void updateNotify(DeviceInfoFmVM detailVM, BleDevice bleDevice) {
        byte[] temp = bleDevice.getScanRecord();
        byte[] nametemp = new byte[10];
        // Copies up to 10 name bytes from byte 21 on: a 31-byte record gives 10, a 23-byte record
        // gives 2, and unfilled bytes stay zero.
        int nameLength = Math.max(0, Math.min(nametemp.length, temp.length - 21));
        System.arraycopy(temp, 21, nametemp, 0, nameLength);
        String name = MyUtils.asciiToStr(nametemp);
        detailVM.deviceName.set(name);
        detailVM.mac.set(bleDevice.getMac());

        // Byte 12 in binary has no leading zeros, so the reversal puts bit k at chanNum[k]; for
        // 0x29, "101001" gives chanNum 1,0,0,1,0,1,0,0, with missing high bits left 0.
        char[] chan = Integer.toBinaryString(temp[12] & 0xff).toCharArray();
        //停止/启动状态： 字节的最低位bit0为数据记录仪记录状态，0表示停止，1表示启动。
        //所有当前通道的实时报警状态
        int[] chanNum = new int[8];
        for (int k = 0; k < chan.length; k++) {
            chanNum[k] = Integer.parseInt(String.valueOf(chan[chan.length - 1 - k]));
        }

        try {
            SqlInjection.get().getWorkStateByMac(
                    new WorkStateDataCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            // First sighting: a new row is stored with both channels "00", so no
                            // notification is raised for it, and bit 0 sets the run state (0 stop,
                            // 1 start).
                            WorkState workState = new WorkState();
                            workState.setMac(bleDevice.getMac());
                            workState.setChan1("00");
                            workState.setChan2("00");
                            workState.setName(name);

                            if (chanNum[0] == 0) {
                                workState.setWork_status("停止");
                                detailVM.deviceWorkStatus.set(0);
                            } else {
                                workState.setWork_status("启动");
                                detailVM.deviceWorkStatus.set(1);
                            }

                            workState.setType(temp[10] & 0xff);
                            workState.setLastTime(TimeUtil.getDate());
                            // updateWorkState also stores rows that do not exist yet.
                            SqlInjection.get().updateWorkState(workState);
                        }

                        @Override
                        public void getData(WorkState bean) {
                            // The stored channel pairs are kept before being overwritten, so the
                            // alarm check below compares against the earlier reading.
                            String oldChan1 = bean.getChan1();
                            String oldChan2 = bean.getChan2();

                            try {
                                // chan1 holds bits 2 and 3 and chan2 bits 4 and 5; for 0x29 they
                                // become "01" and "10".
                                bean.setChan1("" + chanNum[2] + chanNum[3]);
                                bean.setChan2("" + chanNum[4] + chanNum[5]);
                                bean.setType(temp[10] & 0xff);
                                bean.setLastTime(TimeUtil.getDate());

                                SqlInjection.get().updateWorkState(bean);
                            } catch (SQLiteConstraintException e) {
                                LogUtils.e("SQLiteConstraintException", e.toString());
                            }

                            //有报警且报警状态发生变化时才发通知
                            if (!(chanNum[2] == 0 && chanNum[3] == 0 && chanNum[4] == 0 && chanNum[5] == 0) && !(oldChan1.equals("" + chanNum[2] + chanNum[3]) && oldChan2.equals("" + chanNum[4] + chanNum[5]))) {
                                String chan1 = "";
                                // Character 23 of the record's hex string picks the channel 1
                                // label: 1 temperature, 2 humidity, 3 acceleration; any other
                                // digit leaves it empty.
                                switch (MyUtils.byteArrayToHexStr(temp).substring(23, 24)) {
                                    case "1":
                                        chan1 = "温度";
                                        break;
                                    case "2":
                                        chan1 = "湿度";
                                        break;
                                    case "3":
                                        chan1 = "加速度";
                                        break;
                                }

                                StringBuilder stringBuilder = new StringBuilder();
                                // Only one message per channel: the upper-limit bit (3, or 5
                                // below) wins over the lower-limit bit (2, or 4).
                                if (chanNum[3] == 1) {
                                    stringBuilder.append(chan1 + "上限超标 ");
                                } else if (chanNum[2] == 1) {
                                    stringBuilder.append(chan1 + "下限超标 ");
                                }

                                String chan2 = "";
                                // Character 22 of the same hex string picks the channel 2 label
                                // with the same codes.
                                switch (MyUtils.byteArrayToHexStr(temp).substring(22, 23)) {
                                    case "1":
                                        chan2 = "温度";
                                        break;
                                    case "2":
                                        chan2 = "湿度";
                                        break;
                                    case "3":
                                        chan2 = "加速度";
                                        break;
                                }

                                if (chanNum[5] == 1) {
                                    stringBuilder.append(chan2 + "上限超标 ");
                                } else if (chanNum[4] == 1) {
                                    stringBuilder.append(chan2 + "下限超标 ");
                                }

                                // Tapping the notification opens HomeActivity with the device MAC
                                // as the "mac" extra.
                                Intent intent = new Intent(getApplication(), HomeActivity.class);
                                intent.putExtra("mac", bleDevice.getMac());

                                PendingIntent pendingIntent = null;

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // Using the MAC's hash code as the request code gives each
                                    // device its own PendingIntent; Android 12 and later require a
                                    // mutability flag.
                                    pendingIntent = PendingIntent.getActivity(getApplication(), bleDevice.getMac().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent = PendingIntent.getActivity(getApplication(), bleDevice.getMac().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
                                }

                                // The builder is shared, so title, text and target are set again
                                // before each build.
                                notificationBuilder.setContentTitle("数据超标提醒")
                                        .setContentText(name + "：" + "数值超标！")
                                        .setTicker(name + "的通道数值超标！")
                                        .setContentIntent(pendingIntent);

                                Notification notification = notificationBuilder.build();

                                notificationCustom.setTextViewText(R.id.title_notification_custom, "蓝牙数据记录仪数据超标提醒");
                                notificationCustom.setTextViewText(R.id.name_notification_custom, "设备名称：\n\t\t" + name);
                                notificationCustom.setTextViewText(R.id.mac_notification_custom, "设备MAC地址：\n\t\t" + bleDevice.getMac());
                                notificationCustom.setTextViewText(R.id.info_notification_custom, "具体信息：\n\t\t" + stringBuilder.toString());
                                // The expanded view of the built notification is the shared custom
                                // layout filled in just above.
                                notification.bigContentView = notificationCustom;

                                //将notification赋值给通知管理器
                                mNotificationManager.notify(bleDevice.getMac().hashCode(), notification);
                            }
                        }
                    }
                    , bleDevice.getMac());
        } catch (SQLiteException e) {
            LogUtils.e("SQLiteException", e.toString());
        }

        // Sent after every decoded advertisement with a DeviceCount whose total is left at its
        // default.
        Messenger.getDefault().send(new DeviceCount(), "TOKEN_DEVICE_LIST_COUNT");
    }

    /**
     * Rebuilds deviceList from two index-aligned lists: entry i of resultsList pairs with entry i
     * of netResultsList, and both loops read both lists, so they need the same length. A null
     * resultsList leaves the list empty with no placeholder.
     */
    public void filterDevice(ArrayList<BleDevice> resultsList, ArrayList<DeviceListResponse.ResultsBean> netResultsList, int deviceType, String deviceFilter) {
        deviceList.clear();
        LogUtils.e("deviceType = " + deviceType);
        if (resultsList != null) {
            for (int i = 0; i < resultsList.size(); i++) {
                DeviceInfoFmVM detailVM = new DeviceInfoFmVM(DeviceListFmVM.this);
                detailVM.bleDevice.set(resultsList.get(i));
                detailVM.netInfo.set(netResultsList.get(i));
                if (resultsList.get(i) != null) {
                    LogUtils.e("deviceType " + deviceType);
                    // Scanned entries take their MAC from the Android Bluetooth address.
                    detailVM.mac.set(resultsList.get(i).getDevice().getAddress());
                    detailVM.updateDevice(detailVM, resultsList.get(i));

                    // Devices with no work status yet pass the status filter, and so does every
                    // device when all statuses (3) are asked for.
                    if (deviceType == -1 || deviceType == 3 || detailVM.deviceWorkStatus.get() == null || detailVM.deviceWorkStatus.get() == deviceType) {
                        // The text filter matches a substring of the name or MAC; a null filter or
                        // a null name adds the entry without a text test.
                        if (deviceFilter != null && detailVM.deviceName.get() != null) {
                            if (detailVM.deviceName.get().contains(deviceFilter) || detailVM.bleDevice.get().getMac().contains(deviceFilter)) {
                                deviceList.add(detailVM);
                            }
                        } else {
                            deviceList.add(detailVM);
                        }

                    }
                }
            }
            for (int i = 0; i < netResultsList.size(); i++) {
                DeviceInfoFmVM detailVM = new DeviceInfoFmVM(DeviceListFmVM.this);
                detailVM.bleDevice.set(resultsList.get(i));
                detailVM.netInfo.set(netResultsList.get(i));
                // The second pass adds only server records that have no scanned device at the same
                // index.
                if (resultsList.get(i) == null && netResultsList.get(i) != null) {
                    // Such devices appear only for type 2 or 3, and their status is set to the
                    // requested type.
                    if (deviceType == 2 || deviceType == 3) {
                        LogUtils.e("deviceType " + deviceType);
                        // updateDevice is given the null scanned device of this index.
                        detailVM.updateDevice(detailVM, resultsList.get(i));
                        detailVM.deviceWorkStatus.set(deviceType);

                        // Same colon insertion as in getDeviceList, for example "A1B2C3D4E5F6" to
                        // "A1:B2:C3:D4:E5:F6".
                        StringBuilder mac = new StringBuilder();
                        for (int k = 0; k < netResultsList.get(i).getMac().toCharArray().length; k++) {
                            mac.append(netResultsList.get(i).getMac().toCharArray()[k]);
                            if ((k + 1) % 2 == 0 && k != netResultsList.get(i).getMac().toCharArray().length - 1) {
                                mac.append(":");
                            }
                        }

                        LogUtils.e(mac.toString());
                        detailVM.mac.set(mac.toString());


                        // The lookup decides the name used by the text filter: a stored row
                        // supplies name, type and time first, while no row keeps the current name,
                        // and a null name adds the entry unfiltered.
                        SqlInjection.get().getWorkStateByMac(
                                new WorkStateDataCallback() {
                                    @Override
                                    public void onDataNotAvailable() {
                                        LogUtils.e();
                                        // Both callbacks drop a lone placeholder first, so an
                                        // entry added after the check below replaces the
                                        // placeholder.
                                        if (deviceList.size() == 1 && deviceList.get(0) instanceof EmptyVM) {
                                            deviceList.remove(0);
                                        }
                                        if (deviceFilter != null && detailVM.deviceName.get() != null) {
                                            if (detailVM.deviceName.get().contains(deviceFilter) || detailVM.mac.get().contains(deviceFilter)) {
                                                deviceList.add(detailVM);
                                            }
                                        } else {
                                            deviceList.add(detailVM);
                                        }
                                    }

                                    @Override
                                    public void getData(WorkState bean) {
                                        LogUtils.e(bean.toString());
                                        if (deviceList.size() == 1 && deviceList.get(0) instanceof EmptyVM) {
                                            deviceList.remove(0);
                                        }
                                        detailVM.updateType(bean.getType(), detailVM);
                                        detailVM.deviceTime.set(bean.getLastTime());
                                        detailVM.deviceName.set(bean.getName());

                                        if (deviceFilter != null && detailVM.deviceName.get() != null) {
                                            if (detailVM.deviceName.get().contains(deviceFilter) || detailVM.mac.get().contains(deviceFilter)) {
                                                deviceList.add(detailVM);
                                            }
                                        } else {
                                            deviceList.add(detailVM);
                                        }
                                    }
                                }
                                , detailVM.mac.get());

                    }

                }
            }


            // If the lookups answer later, their callbacks remove this placeholder before adding.
            if (deviceList.size() == 0){
                deviceList.add(new EmptyVM(DeviceListFmVM.this));
            }
        }
    }

    // 将不需要的资源销毁
    @Override
    public void onDestroy() {
        // BLE connections are closed and BleManager is destroyed; a new instance of this view
        // model calls init again in its constructor before scanning.
        super.onDestroy();

        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }


    //封装一个界面发生改变的观察者
    public static class UIChangeObservable {
        //界面刷新
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }


}
