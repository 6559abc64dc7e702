/*
 * Drives a device settings screen that writes channel, recorder and warning settings to a
 * connected BLE recorder through BleManager. onCreate subscribes four Messenger tokens and builds
 * one row per entry of DeviceDetailVM.device0x1000InfoList, while the click commands only fire UI
 * events for the view to act on. Channel settings go out one packet per SET_CHAN message, and the
 * call after the last channel resets the index and moves on to saveConfigSet, which packs start,
 * stop and interval fields into the shared device0x0100Info before writing it. All three save
 * methods read the static connection and info on DeviceDetailVM. In this class finish() is called
 * only when the SET_SUCCESS message arrives.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ble.BleUtils;
import com.lorrovex.bluetooth_recorder.ble.GetDataHelper;
import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DeviceConfigVM extends BaseViewModel<RmRepository> {

    /**
     * Each token maps to one handler registered in onCreate. Nothing in this class sends these
     * messages, so the sender drives the save sequence; saveChanSet's direct call to saveConfigSet
     * is the only in-class step.
     */
    public static final String TOKEN_DEVICECONFIGVM_SET_CHAN = "TOKEN_DeviceConfigVM_SET_CHAN";
    public static final String TOKEN_DEVICECONFIGVM_SET_CONFIG = "TOKEN_DeviceConfigVM_SET_CONFIG";
    public static final String TOKEN_DEVICECONFIGVM_SET_WARN = "TOKEN_DeviceConfigVM_SET_WARN";
    public static final String TOKEN_DEVICECONFIGVM_SET_SUCCESS = "TOKEN_DeviceConfigVM_SET_SUCCESS";

    /**
     * Events the view observes. All but chanItemEvent carry no value and are fired by the matching
     * click command below.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public DeviceConfigVM(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each save step is re-entered by message rather than by write callback, because a write
        // success only logs and the next step waits for another message.
        Messenger.getDefault().register(this, TOKEN_DEVICECONFIGVM_SET_CHAN, this::saveChanSet);
        Messenger.getDefault().register(this, TOKEN_DEVICECONFIGVM_SET_CONFIG, this::saveConfigSet);
        Messenger.getDefault().register(this, TOKEN_DEVICECONFIGVM_SET_WARN, this::saveWarnSet);
        // Success path: it hides the progress dialog that saveChanSet shows, ends the screen and
        // shows the change-success toast.
        Messenger.getDefault().register(this, TOKEN_DEVICECONFIGVM_SET_SUCCESS, () -> {
            dismissDialog();
            finish();
            ToastUtils.showShort(getApplication().getString(R.string.prompt_change_suc));
        });

        // Each row gets its index i, so its click reports the same index into
        // device0x1000InfoList; the list is read only here, so entries added later get no row.
        for (int i = 0; i < DeviceDetailVM.device0x1000InfoList.size(); i++) {
            chanList.add(new DeviceConfigChanVM(this, i, DeviceDetailVM.device0x1000InfoList.get(i)));
        }

    }

    public static class UIChangeObservable {
        public SingleLiveEvent<Void> recorderIntervalNormalEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> recorderIntervalErrEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> startModelEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> startTimeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> stopModelEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> stopTimeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> okEvent = new SingleLiveEvent<>();

        /**
         * Carries the clicked row's index, set by DeviceConfigChanVM.itemClick.
         */
        public SingleLiveEvent<Integer> chanItemEvent = new SingleLiveEvent<>();
    }

    public BindingCommand recorderIntervalNormalClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.recorderIntervalNormalEvent.call();
        }
    });

    public BindingCommand recorderIntervalErrClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.recorderIntervalErrEvent.call();
        }
    });

    public BindingCommand startModelClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.startModelEvent.call();
        }
    });

    public BindingCommand startTimeClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.startTimeEvent.call();
        }
    });

    public BindingCommand stopModelClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.stopModelEvent.call();
        }
    });

    public BindingCommand stopTimeClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.stopTimeEvent.call();
        }
    });

    public BindingCommand okClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.okEvent.call();
        }
    });

    public ObservableList<MultiItemViewModel> chanList = new ObservableArrayList<>();
    /**
     * Only items whose type is DeviceConfigChanVM.TYPE get a layout, and the cast assumes that
     * every item type is a String.
     */
    public ItemBinding<MultiItemViewModel> chanItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String itemType = (String) item.getItemType();
        if (DeviceConfigChanVM.TYPE.equals(itemType)) {
            itemBinding.set(BR.viewModel, R.layout.item_device_config_chan);
        }
    });

    /**
     * Index of the next channel to send; it wraps to zero once all channels have been sent, or
     * when a channel write fails.
     */
    private int chanSetCount = 0;

    /**
     * 保存通道类型设置，目前是一个一个发送
     */
    public void saveChanSet() {
        // Without a connection it only shows a toast and leaves chanSetCount unchanged, so a later
        // call resumes at the same channel.
        if (DeviceDetailVM.mBleDevice == null) {
            ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
            return;
        }
        // Example with two channels: the first call sends index 0 and leaves the count at 1, the
        // second sends index 1 and leaves it at 2, and the third finds 2 not less than 2, resets
        // and writes the config. With an empty list the first call goes straight to saveConfigSet.
        if (chanSetCount < DeviceDetailVM.device0x1000InfoList.size()) {
            // The dialog stays up across the channel writes and the config write; it is hidden
            // only by a write failure or by the success message.
            showDialog();
            // Counts the channel as sent before the write is queued; a failed write, even one
            // reported at once, sets the count back, so the next save starts again from the first
            // channel.
            chanSetCount++;
            // The packet is for index chanSetCount - 1, the channel just counted, and a success is
            // only logged.
            BleManager.getInstance().write(
                    DeviceDetailVM.mBleDevice,
                    BleUtils.serviceUUID.toString(),
                    BleUtils.writeUUID.toString(),
                    GetDataHelper.sendChanSetByte(chanSetCount - 1, DeviceDetailVM.device0x1000InfoList.get(chanSetCount - 1)),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                            LogUtils.e("write success, "
                                    + "current: " + current
                                    + " total: " + total
                                    + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                        }

                        @Override
                        public void onWriteFailure(final BleException exception) {
                            LogUtils.e("exception.toString() = " + exception.toString());
                            chanSetCount = 0;
                            dismissDialog();
                        }
                    }
            );
        } else {
            // Reset before saveConfigSet so a later sequence starts at channel 0 again.
            // saveConfigSet shows no dialog of its own and relies on the one from the channel
            // writes, if any were sent.
            chanSetCount = 0;
            saveConfigSet();
        }
    }

    /**
     * Edits the byte array from getAllDivDataArr, stores it back and writes a packet built from
     * the info object. Any field whose guard is not met keeps the bytes it was read with.
     */
    public void saveConfigSet() {

        //无设备连接
        if(DeviceDetailVM.mBleDevice == null) {
            ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
            return;
        }
        byte[] allData = DeviceDetailVM.device0x0100Info.getAllDivDataArr();
        // The interval string needs two-character fields at positions 0-1, 3-4 and 6-7, or
        // substring throws. Each pair is parsed in base 16, so the digits are copied as written,
        // and non-hex characters throw NumberFormatException. Example: "01:30:45" gives byte 18 =
        // 0x30, byte 19 = 0x45 and byte 21 = 0x01, with bytes 16, 17 and 20 zeroed.
        if(DeviceDetailVM.device0x0100Info.getData_record_interval() != null) {
            allData[16] = 0x00;
            allData[17] = 0x00;
            allData[18] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getData_record_interval().substring(3, 5), 16);
            allData[19] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getData_record_interval().substring(6, 8), 16);
            allData[20] = 0x00;
            allData[21] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getData_record_interval().substring(0, 2), 16);
        }
        // Same layout as the record interval, written to bytes 22-27.
        if(DeviceDetailVM.device0x0100Info.getAlarm_record_interval() != null) {
            allData[22] = 0x00;
            allData[23] = 0x00;
            allData[24] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getAlarm_record_interval().substring(3, 5), 16);
            allData[25] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getAlarm_record_interval().substring(6, 8), 16);
            allData[26] = 0x00;
            allData[27] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getAlarm_record_interval().substring(0, 2), 16);
        }
        // Start mode 1 writes flag 0x01 to byte 1 and copies the start time's digit pairs, again
        // parsed in base 16. Characters 11-12 go to byte 2, 14-15 to byte 3, 5-6 to byte 4, 8-9 to
        // byte 5, and 0-1 and 2-3 to bytes 6 and 7, so the string needs at least 16 characters.
        if (DeviceDetailVM.device0x0100Info.getStart_model_Integer() == 1) {
            LogUtils.e("发送getStart_time = " + DeviceDetailVM.device0x0100Info.getStart_time());
            allData[1] = 0x01;
            allData[2] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStart_time().substring(11, 13), 16);
            allData[3] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStart_time().substring(14, 16), 16);
            allData[4] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStart_time().substring(5, 7), 16);
            allData[5] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStart_time().substring(8, 10), 16);
            allData[6] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStart_time().substring(0, 2), 16);
            allData[7] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStart_time().substring(2, 4), 16);
            // Stop modes 1 and 2 fill bytes 8-13 from the stop time in the same order, and modes 0
            // and 3 zero them. Any other value keeps those bytes as read.
            if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 1 || DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 2) {
                allData[8] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStop_time().substring(11, 13), 16);
                allData[9] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStop_time().substring(14, 16), 16);
                allData[10] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStop_time().substring(5, 7), 16);
                allData[11] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStop_time().substring(8, 10), 16);
                allData[12] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStop_time().substring(0, 2), 16);
                allData[13] = (byte) Integer.parseInt(DeviceDetailVM.device0x0100Info.getStop_time().substring(2, 4), 16);
            } else if (DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 0 || DeviceDetailVM.device0x0100Info.getStop_model_Integer() == 3) {
                allData[8] = (byte) 0x00;
                allData[9] = (byte) 0x00;
                allData[10] = (byte) 0x00;
                allData[11] = (byte) 0x00;
                allData[12] = (byte) 0x00;
                allData[13] = (byte) 0x00;
            }
        } else if (DeviceDetailVM.device0x0100Info.getStart_model_Integer() == 0) {
            allData[1] = (byte) 0x02;
            allData[2] = (byte) 0x00;
            allData[3] = (byte) 0x00;
            allData[4] = (byte) 0x00;
            allData[5] = (byte) 0x00;
            allData[6] = (byte) 0x00;
            allData[7] = (byte) 0x00;
            allData[8] = (byte) 0x00;
            allData[9] = (byte) 0x00;
            allData[10] = (byte) 0x00;
            allData[11] = (byte) 0x00;
            allData[12] = (byte) 0x00;
            allData[13] = (byte) 0x00;
        }
        // Byte 0 is chosen from the stop mode alone, whatever the start mode: 0, 1, 2 and 3 map to
        // 0x00, 0x04, 0x01 and 0x02. Other values keep the byte as read.
        switch (DeviceDetailVM.device0x0100Info.getStop_model_Integer()) {
            case 0:
                allData[0] = 0x00;
                break;
            case 1:
                allData[0] = 0x04;
                break;
            case 2:
                allData[0] = 0x01;
                break;
            case 3:
                allData[0] = 0x02;
                break;
            default:
        }

        // The array is stored back before the write because the packet is built from the info
        // object, not from allData.
        DeviceDetailVM.device0x0100Info.setAllDivDataArr(allData);

        // A success is only logged. A failure dismisses whatever dialog is up but leaves the
        // screen open.
        BleManager.getInstance().write(
                DeviceDetailVM.mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.setAllDivData(DeviceDetailVM.device0x0100Info),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, "
                                + "current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        dismissDialog();
                    }
                }
        );
    }

    /**
     * Sends the packet from GetDataHelper.warnSet() with no input from this view model. It shows
     * no dialog itself; success only logs and a failure dismisses any open dialog.
     */
    public void saveWarnSet() {
        if (DeviceDetailVM.mBleDevice == null) {
            ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
            return;
        }
        BleManager.getInstance().write(
                DeviceDetailVM.mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.warnSet(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, "
                                + "current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        dismissDialog();
                    }
                }
        );
    }


}
