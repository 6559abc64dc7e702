/*
 * Reads and writes a device's parameter block over BLE, and saves some of the edited values to the
 * local database. getParamInfo sends the read command and opens a waiting dialog, which the
 * GET_PARAM_SUCCESS message closes. Saving is a chain: okClickCommand calls setParamInfo, which
 * packs device, company and product names into the data array and sends part 1. The SET_PARAM_2
 * message then runs setParamInfo2, which packs shelf, waybill and car numbers and sends part 2.
 * The SET_PARAM_SUCCESS message updates the stored record, closes the dialog, shows a toast and
 * finishes. Every step shares the static device0x3000Info and DeviceDetailVM.mBleDevice.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ble.BleUtils;
import com.lorrovex.bluetooth_recorder.ble.GetDataHelper;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info;

import java.util.Arrays;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DeviceParamVM extends BaseViewModel<RmRepository> {
    /**
     * Messenger tokens that are registered in onCreate against this view model, so messages on
     * them take effect only after onCreate has run.
     */
    public static final String TOKEN_DEVICEPARAMVM_GET_PARAM_SUCCESS = "TOKEN_DeviceParamVM_GET_PARAM_SUCCESS";
    public static final String TOKEN_DEVICEPARAMVM_SET_PARAM_2 = "TOKEN_DEVICEPARAMVM_SET_PARAM_2";
    public static final String TOKEN_DEVICEPARAMVM_SET_PARAM_SUCCESS = "TOKEN_DEVICEPARAMVM_SET_PARAM_SUCCESS";

    public DeviceParamVM(Application application) {
        super(application);
    }

    /**
     * Static, so every instance shares one parameter block and it outlives any one instance;
     * setParamInfo and setParamInfo2 both fill its data array, and the success handler copies its
     * fields to the database.
     */
    public static ObservableField<Device0x3000Info> device0x3000Info = new ObservableField<>();

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 获取车辆信息参数成功
         */
        Messenger.getDefault().register(this, TOKEN_DEVICEPARAMVM_GET_PARAM_SUCCESS,() -> {
            //关闭等待对话框
            dismissDialog();
            LogUtils.e(device0x3000Info.get().toString());
        });

        /**
         * 修改参数信息2
         */
        Messenger.getDefault().register(this, TOKEN_DEVICEPARAMVM_SET_PARAM_2, this::setParamInfo2);

        /**
         * 修改参数信息成功
         */
        Messenger.getDefault().register(this, TOKEN_DEVICEPARAMVM_SET_PARAM_SUCCESS, () -> {
            LogUtils.e();

            //更新数据库
            SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
                @Override
                public void onDataNotAvailable() {
                    LogUtils.e();
                }

                @Override
                public void getZeDaBtrData(BtrInfo bean) {
                    LogUtils.e(bean.toString());
                    bean.setName(device0x3000Info.get().getDevice_name());
                    bean.setCompany(device0x3000Info.get().getCompany_name());
                    bean.setCar_num(device0x3000Info.get().getCar_no());
                    bean.setTransport_num(device0x3000Info.get().getWaybill_no());

                    SqlInjection.get().updateBtrInfo(bean);
                }
            }, DeviceDetailVM.mBleDevice.getMac());

            // These follow the lookup call in code order whether or not a record was found, and
            // finish() closes the screen.
            dismissDialog();

            ToastUtils.showShort(R.string.prompt_change_suc);

            finish();
        });
    }


    /**
     * 获取车辆信息参数
     */
    public void getParamInfo() {
        // Returns before showDialog, so with no connected device the user sees a toast and no
        // dialog.
        if (DeviceDetailVM.mBleDevice == null) {
            ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
            return;
        }

        showDialog();

        //发送 参数获取命令
        BleManager.getInstance().write(
                DeviceDetailVM.mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.getParamInfo(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());

                        dismissDialog();
                    }
                });
    }


    /**
     * 修改参数信息
     */
    public void setParamInfo() {
        // Without a connected device nothing is packed or sent.
        if (DeviceDetailVM.mBleDevice == null) {
            ToastUtils.showShort(getApplication().getString(R.string.未连接设备));
            return;
        }

        //获取device0x3000Info.dataInfo
        byte[] send = device0x3000Info.get().getDataInfo();

        //获取设备名称 Hex
        byte[] textByt = BleUtils.strToAscii(device0x3000Info.get().getDevice_name());
        // A null from strToAscii throws NullPointerException here, before any byte of send has
        // been changed.
        Objects.requireNonNull(textByt);
        //获取array 长度
        byte len = Byte.decode("" + textByt.length);
        // Byte.decode parses the decimal length text, so a 5-byte name stores 5, and a name of 128
        // bytes or more throws NumberFormatException.
        send[0] = len;

        LogUtils.e("Byte.decode(Objects.requireNonNull(textByt).length  ) " + Byte.decode("" + Objects.requireNonNull(textByt).length));

        LogUtils.e("卡片名称 " + BleUtils.byteArrayToString(textByt));

        // Byte 0 holds the name length and byte 1 is zero; the name text starts at byte 2, in
        // a 10-byte field cleared first so no character of an older name stays behind.
        send[1] = 0x00;
        Arrays.fill(send, 2, 12, (byte) 0);

        //将 textByt拷贝到 dataInfo中
        for (int i = 0; i < textByt.length; i += 2) {
            // Bytes are stored pair-swapped from byte 2: for "ABC", i=0 puts B in byte 2 and A in
            // byte 3; i=2 is the odd last byte, so C goes to byte 5, byte 4 stays zero, and i+=1
            // plus the loop's i+=2 ends the loop.
            if (i + 1 == textByt.length && textByt.length % 2 == 1) {
                send[i + 3] = textByt[i];
                i += 1;
            } else {
                send[i + 2] = textByt[i + 1];
                send[i + 3] = textByt[i];
            }
        }

        //生产厂家
        setDataInfoByte(send, device0x3000Info.get().getCompany_name(), 1);

        //产品名称
        setDataInfoByte(send, device0x3000Info.get().getProduct_name(), 2);

        // The dialog stays open through part 2 and closes on the SET_PARAM_SUCCESS message or on a
        // failed write of either part.
        showDialog();

        //发送 发送参数命令
        BleManager.getInstance().write(
                DeviceDetailVM.mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.setParamInfo(device0x3000Info.get(), 1),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        dismissDialog();
                    }
                });
    }

    /**
     * 把其余信息写入到 dataInfo中并发送
     */
    public void setParamInfo2() {
        // Fills fields 3 to 5 of the data array, bytes 120 to 239, and sends them with part number
        // 2.
        byte[] send = device0x3000Info.get().getDataInfo();

        //货架号
        setDataInfoByte(send, device0x3000Info.get().getShelf_no(), 3);

        //运输单号
        setDataInfoByte(send, device0x3000Info.get().getWaybill_no(), 4);

        //车牌号
        setDataInfoByte(send, device0x3000Info.get().getCar_no(), 5);

        //发送 发送参数命令
        BleManager.getInstance().write(
                DeviceDetailVM.mBleDevice,
                BleUtils.serviceUUID.toString(),
                BleUtils.writeUUID.toString(),
                GetDataHelper.setParamInfo(device0x3000Info.get(), 2),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("write success, current: " + current
                                + " total: " + total
                                + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e("exception.toString() = " + exception.toString());
                        dismissDialog();
                    }
                });
    }

    /**
     * Writes str into field index, which starts at byte index*40, swapping each byte pair; an odd
     * last byte goes to the second slot of its pair. For "XYZ" at index 1, byte 40=Y, 41=X, 43=Z.
     * The field is cleared first, so the bytes after str are zero. Nothing checks that str fits
     * in its 40 bytes.
     */
    private void setDataInfoByte(byte[] send, String str, int index) {
        //将 str 转为 Hex
        byte[] textByt = BleUtils.strToAscii(str);
        // Zeroing comes before the null check in the loop test, so a null from strToAscii throws
        // NullPointerException with this field already cleared; for index 5 the field ends at byte
        // 239, so send needs at least 240 bytes or Arrays.fill throws
        // ArrayIndexOutOfBoundsException.
        Arrays.fill(send, index * 40, index * 40 + 40, (byte) 0);
        //将 textByt拷贝到 dataInfo中，每个字段占 40 字节
        for (int i = 0; i < Objects.requireNonNull(textByt).length; i += 2) {
            if (i + 1 == textByt.length && textByt.length % 2 == 1) {
                send[i + 1 + index * 40] = textByt[i];
                i += 1;
            } else {
                send[i + index * 40] = textByt[i + 1];
                send[i + 1 + index * 40] = textByt[i];
            }
        }
    }

    /**
     * Starts only part 1 of the save; the rest follows from the Messenger messages registered in
     * onCreate.
     */
    public BindingCommand okClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            setParamInfo();
        }
    });
}
