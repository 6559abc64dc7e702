/*
 * Turns one BLE advertisement into the display state of a single device row in a multi-type list,
 * and opens the detail screen when that row is clicked. updateDevice is the entry point. It checks
 * the scan record, then passes its bytes to updateType, updateSignal, updateRealData1,
 * updateRealData2 and updatePower, which fill the observable fields bound by the layout. The two
 * reading parsers run before updatePower because the temperature they decode corrects the battery
 * value. The reading and battery methods also copy their results into the held BlueDevice, and the
 * click handler adds the remaining fields before sending it as a parcelable.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableField;

import com.clj.fastble.data.BleDevice;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.lq.mytoolslibrary.utils.TimeUtil;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.ui.device.model.BlueDevice;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceDetailActivity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Row view model whose parent is the list's DeviceListFmVM, reached through viewModel for app
 * resources and for starting activities.
 */
public class DeviceInfoFmVM extends MultiItemViewModel<DeviceListFmVM> {
    /**
     * Tag passed to multiItemType so the list can tell this row kind apart from others.
     */
    public static final String TYPE = "DeviceInfoFmVM";
    public ObservableField<String> mac = new ObservableField<>();
    /**
     * Device from the last accepted packet, set by updateDevice and forwarded to the detail screen
     * inside BlueDevice.
     */
    public ObservableField<BleDevice> bleDevice = new ObservableField<>();
    //图标
    public ObservableField<Drawable> deviceType = new ObservableField<>() ;
    //时间
    public ObservableField<String> deviceTime = new ObservableField<>();
    //设备名称
    public ObservableField<String> deviceName = new ObservableField<>();
    //电量
    public ObservableField<Drawable> deviceBattery = new ObservableField<>();
    //信号
    public ObservableField<Drawable> deviceSignal = new ObservableField<>();
    //工作状态
    public ObservableField<Integer> deviceWorkStatus = new ObservableField<>();
    //数据1
    public ObservableField<String> deviceData1 = new ObservableField<>();
    //数据1状态
    public ObservableField<Integer> deviceData1Status = new ObservableField<>();
    //数据1类型图标
    public ObservableField<Drawable> deviceData1Type = new ObservableField<>();
    //数据2
    public ObservableField<String> deviceData2 = new ObservableField<>();
    //数据2状态
    public ObservableField<Integer> deviceData2Status = new ObservableField<>();
    //数据2类型图标
    public ObservableField<Drawable> deviceData2Type = new ObservableField<>();
    //网络信息
    public ObservableField<DeviceListResponse.ResultsBean> netInfo = new ObservableField<>();
    /**
     * One BlueDevice per row, reused on every click. The parsers write battery and reading fields
     * into it as packets arrive, so it holds the values from the latest accepted advertisement.
     */
    private BlueDevice blueDevice;

    public DeviceInfoFmVM(DeviceListFmVM viewModel) {
        super(viewModel);
        //Item的类型
        multiItemType(TYPE);
        blueDevice = new BlueDevice();
    }


    //item的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            //将数据设置进去
            blueDevice.setBleDevice(bleDevice.get());
            blueDevice.setTime(deviceTime.get());
            blueDevice.setName(deviceName.get());
            blueDevice.setMac(mac.get());
            // The serial number comes from the network record in netInfo, not from the
            // advertisement.
            blueDevice.setSn(netInfo.get().getSn());
            blueDevice.setWorkStatus(deviceWorkStatus.get());
            // Packed under the key BLE_DEVICE; the reading and battery fields were already filled
            // by the last updateDevice call.
            bundle.putParcelable("BLE_DEVICE", blueDevice);
            viewModel.startActivity(DeviceDetailActivity.class, bundle);

        }
    });


    /**
     * 更新设备信息
     * @param bleDevice
     */
    public void updateDevice(DeviceInfoFmVM detailVM,BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        byte[] scanRecord = bleDevice.getScanRecord();
        // Records shorter than 31 bytes are ignored and every field keeps its previous value; the
        // highest index read below is 30, the last name byte.
        if (scanRecord == null || scanRecord.length < 31) {
            return;
        }

        // Set only after the length checks pass, so a rejected packet does not refresh the time.
        detailVM.deviceTime.set(TimeUtil.getDate());
        detailVM.bleDevice.set(bleDevice);
        // Byte 10 gives the device kind, which is used both for the icon here and for the battery
        // scale in updatePower.
        Integer type = scanRecord[10] & 0xFF;

        detailVM.updateType(type, detailVM);
        detailVM.updateSignal(Integer.valueOf(bleDevice.getRssi()), detailVM);

        // Bytes 21 to 30 hold the device name as ten ASCII bytes.
        byte[] target = new byte[10];
        System.arraycopy(scanRecord, 21, target, 0, target.length);
        String name = MyUtils.asciiToStr(target);
        detailVM.deviceName.set(name);

        // Byte 12 is a flag byte. toBinaryString drops leading zeros, so the loop reverses the
        // characters to put bit 0 at temp[0], and missing high bits stay 0. For example, 0x05
        // gives "101", so temp[0]=1, temp[1]=0 and temp[2]=1.
        String data = Integer.toBinaryString(scanRecord[12] & 0xFF);
        char[] chars = data.toCharArray();

        int temp[] = new int[8];

        for (int i = 0; i < chars.length; i++) {
            temp[i] = Integer.parseInt(String.valueOf(chars[chars.length - 1 - i]));
        }
        //温度读数用于电量补偿
        float[] wendu=new float[1];
        // wendu is a one-slot out-parameter. Data 2 runs after data 1, so if both channels are
        // temperatures the second value wins. If neither is a temperature it stays 0.0, and
        // updatePower corrects as if for 0 degrees.
        detailVM.updateRealData1(bleDevice.getScanRecord(), detailVM, wendu);
        detailVM.updateRealData2(bleDevice.getScanRecord(), detailVM, wendu);
        detailVM.updatePower(bleDevice.getScanRecord(), detailVM, wendu[0]);

        // Bit 0 of byte 12 is the work status, 0 or 1.
        if (temp[0] == 0) {
            detailVM.deviceWorkStatus.set(0);
        } else if (temp[0] == 1) {
            detailVM.deviceWorkStatus.set(1);
        }
    }

    /**
     * 更新 类型
     * @param type
     */
    public void updateType(Integer type, DeviceInfoFmVM detailVM) {
        // Unknown type codes fall back to div_icon4 rather than leaving the previous icon in
        // place.
        switch (type) {
            case 1:
                detailVM.deviceType.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.div_icon2,null)) ;
                break;
            case 6:
                detailVM.deviceType.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.div_icon6,null));
                break;
            default:
                detailVM.deviceType.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.div_icon4,null));
                break;
        }
    }

    /**
     * 更新信号
     * @param rssi
     */
    public void updateSignal(Integer rssi, DeviceInfoFmVM detailVM) {
        // Thresholds are checked from strongest down. For example, -70 fails -45 and -60 and shows
        // signal_2, and anything below -90 shows signal_0.
        if (rssi >= -45) {
            detailVM.deviceSignal.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.signal_4,null));
        } else if (rssi >= -60) {
            detailVM.deviceSignal.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.signal_3,null));
        } else if (rssi >= -80) {
            detailVM.deviceSignal.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.signal_2,null));
        } else if (rssi >= -90) {
            detailVM.deviceSignal.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.signal_1,null));
        } else {
            detailVM.deviceSignal.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(),R.mipmap.signal_0,null));
        }
    }

    /**
     * 更新数据1
     *
     * @param b
     */
    public void updateRealData1(final byte[] b, DeviceInfoFmVM detailVM, float[] pfResults) {
        // Needs bytes 15 and 16, hence the minimum length of 17.
        if (b == null || b.length < 17) {
            return;
        }
        String des1 = "";
        byte[] bsData1Type = new byte[3];
        // The type code is read from the hex text of the whole record; with two hex characters per
        // byte, index 23 is the low nibble of byte 11. Codes other than 1 or 2 leave des1 empty
        // and the icon unchanged.
        String d1Type = MyUtils.byteArrayToHexStr(b);
        switch (d1Type.substring(23,24)) {
            case "1":
                System.arraycopy(b, 15, bsData1Type, 0, 2);
                // Bytes 15 and 16 form a little-endian 16-bit value in tenths. Values above 5000
                // are taken as negative by subtracting 65536. For example, 0x38, 0xFF gives 65336,
                // and minus 65536 that is -200, shown as -20.0℃.
                float rawTemperature = ((bsData1Type[1] & 0xFF) * 256 + (bsData1Type[0] & 0xFF) > 5000 ? ((bsData1Type[1] & 0xFF) * 256 + (bsData1Type[0] & 0xFF) - 65536) : ((bsData1Type[1] & 0xFF) * 256 + (bsData1Type[0] & 0xFF)));
                des1 = (float)(rawTemperature / 10.0)+"℃";
                if(pfResults!=null){
                    // Only the temperature branch reports back to the caller, for the battery
                    // correction.
                    pfResults[0]=(float)(rawTemperature/10.0);
                }
                detailVM.deviceData1Type.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_wendu, null)) ;
                blueDevice.setDeviceData1Type(1);
                break;
            case "2":
                System.arraycopy(b, 15, bsData1Type, 0, 2);
                // Same decoding as for temperature, in tenths of a percent relative humidity.
                float rawHumidity = ((bsData1Type[1] & 0xFF) * 256 + (bsData1Type[0] & 0xFF) > 5000 ? ((bsData1Type[1] & 0xFF) * 256 + (bsData1Type[0] & 0xFF) - 65536) : ((bsData1Type[1] & 0xFF) * 256 + (bsData1Type[0] & 0xFF)));
                des1 = (float)(rawHumidity / 10.0)+"%RH";
                detailVM.deviceData1Type.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_shidu, null)) ;
                blueDevice.setDeviceData1Type(2);
                break;
            case "3":
                break;
        }
        String d1State = Integer.toBinaryString(b[12] & 0xFF);
        char[] chars = d1State.toCharArray();

        int temp[] = new int[8];

        for (int i = 0; i < chars.length; i++) {
            temp[i] = Integer.parseInt(String.valueOf(chars[chars.length - 1 - i]));
        }
        // Bits 2 and 3 of byte 12 are this channel's flags; if either is set, the status is 1.
        if (temp[2] == 0 && temp[3] == 0) {
            detailVM.deviceData1Status.set(0);
        } else {
            detailVM.deviceData1Status.set(1);
        }
        //修改详情页面的值
        detailVM.deviceData1.set(des1);
        //填充数据
        blueDevice.setDeviceData1Status(detailVM.deviceData1Status.get());
        blueDevice.setDeviceData1(detailVM.deviceData1.get());
    }

    /**
     * 更新数据2
     *
     * @param b
     */
    public void updateRealData2(final byte[] b, DeviceInfoFmVM detailVM, float[] pfResults) {
        // Channel 2 reads bytes 17 and 18, so the record must be at least 19 bytes long.
        if (b == null || b.length < 19) {
            return;
        }
        String des2 = "";
        byte[] bsData2Type = new byte[3];
        String d2Type = MyUtils.byteArrayToHexStr(b);
        // Index 22 of the hex text is the high nibble of byte 11, the channel 2 type code; apart
        // from that, decoding matches updateRealData1.
        switch (d2Type.substring(22,23)) {
            case "1":
                System.arraycopy(b, 17, bsData2Type, 0, 2);
                float rawTemperature = ((bsData2Type[1] & 0xFF) * 256 + (bsData2Type[0] & 0xFF) > 5000 ? ((bsData2Type[1] & 0xFF) * 256 + (bsData2Type[0] & 0xFF) - 65536) : ((bsData2Type[1] & 0xFF) * 256 + (bsData2Type[0] & 0xFF)));
                des2 = (float)(rawTemperature / 10.0)+"℃";
                if(pfResults!=null){
                    pfResults[0]=(float)(rawTemperature/10.0);
                }
                detailVM.deviceData2Type.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_wendu, null)) ;
                blueDevice.setDeviceData2Type(1);
                break;
            case "2":
                System.arraycopy(b, 17, bsData2Type, 0, 2);
                float rawHumidity = ((bsData2Type[1] & 0xFF) * 256 + (bsData2Type[0] & 0xFF) > 5000 ? ((bsData2Type[1] & 0xFF) * 256 + (bsData2Type[0] & 0xFF) - 65536) : ((bsData2Type[1] & 0xFF) * 256 + (bsData2Type[0] & 0xFF)));
                des2 = (float)(rawHumidity / 10.0)+"%RH";
                detailVM.deviceData2Type.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_shidu, null));
                blueDevice.setDeviceData2Type(2);
                break;
            case "3":
                break;
        }
        String d2State = Integer.toBinaryString(b[12] & 0xFF);
        char[] chars = d2State.toCharArray();

        int temp[] = new int[8];

        for (int i = 0; i < chars.length; i++) {
            temp[i] = Integer.parseInt(String.valueOf(chars[chars.length - 1 - i]));
        }
        // Channel 2's status flags are bits 4 and 5 of byte 12.
        if (temp[4] == 0 && temp[5] == 0) {
            detailVM.deviceData2Status.set(0);
        } else {
            detailVM.deviceData2Status.set(1);
        }
        //修改详情页面的值
        detailVM.deviceData2.set(des2);
        //填充数据
        blueDevice.setDeviceData2Status(detailVM.deviceData2Status.get());
        blueDevice.setDeviceData2(detailVM.deviceData2.get());
    }

    /**
     * 更新电量
     *
     * @param b
     */
    private void updatePower(final byte[] b, DeviceInfoFmVM detailVM, float wendu) {
        // Needs bytes 13 and 14, which hold the battery reading.
        if (b == null || b.length < 15) {
            return;
        }
        byte[] source = new byte[3];
        int type = b[10] & 0xff;
        System.arraycopy(b, 13, source, 0, 2);
        // Little-endian 16-bit value in hundredths. For example, 0x2C, 0x01 gives 300, so yali is
        // 3.00.
        int temp = ((source[1] & 0xFF) * 256 + (source[0] & 0xFF));
        double yali = (double) temp / 100;
        double power;
        // Temperature correction around 20 degrees: above it, 0.0025 per degree is subtracted;
        // below it, 0.0067 per degree is added. For example, yali 2.74 stays 2.74 at 20 degrees
        // (level 1) but becomes 2.874 at 0 degrees (level 2).
        if (wendu > 20) {
            power = yali - (wendu - 20) * 0.0025;
        } else {
            power = yali + (20 - wendu) * 0.0067;
        }
        double dianEr = yali;
        // Types 4 and 6 grade the raw yali, and type 1 grades the corrected power. Any other type
        // leaves the battery icon and level as they were.
        switch (type) {
            case 4:
            case 6:
                if (dianEr >= 4) {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_3, null));
                    blueDevice.setBattery(3);
                } else if (3.6 <= dianEr) {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_2, null));
                    blueDevice.setBattery(2);
                } else if (3.3 <= dianEr) {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_1, null));
                    blueDevice.setBattery(1);
                } else {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_0, null));
                    blueDevice.setBattery(0);
                }
                break;
            case 1:
                if (power > 2.95) {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_3, null));
                    blueDevice.setBattery(3);
                } else if (power > 2.75) {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_2, null));
                    blueDevice.setBattery(2);
                } else if (power > 2.5) {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_1, null));
                    blueDevice.setBattery(1);
                } else {
                    detailVM.deviceBattery.set(ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.ic_battery_0, null));
                    blueDevice.setBattery(0);
                }
                break;
            default:
                break;
        }

    }


}
