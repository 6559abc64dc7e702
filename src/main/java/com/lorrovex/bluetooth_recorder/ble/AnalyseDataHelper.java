/*
 * Decodes reply frames from a Bluetooth recorder and turns them into shared device state plus
 * event-bus notifications that drive the next request. analyseAll checks the frame length and
 * checksum, then dispatches on the function code at byte 1 and, for some codes, on byte 2 or on
 * GetDataHelper.operationType, which must be set before a request whose reply code is shared. Each
 * parser writes into static fields of DeviceDetailVM or DeviceParamVM and posts a Messenger token.
 * For example, the base-data reply asks for channel table 0, and each channel table asks for the
 * next until channel_num tables are held; each history packet likewise asks for the next one.
 * Multi-byte numbers are big-endian within 16-bit words, and most 32-bit counts send the low word
 * first.
 */
package com.lorrovex.bluetooth_recorder.ble;

import android.content.Context;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.DownHistoryData;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM;

import java.util.Arrays;
import java.util.Locale;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * des   解析数据帮助类
 */
public class AnalyseDataHelper {
    /**
     * Single lazily created instance; the constructor runs only once, so the Context passed on
     * later getInstance calls is ignored.
     */
    private static AnalyseDataHelper instance;
    /**
     * Static so the static parsers can resolve string resources; set once, by the constructor.
     */
    private static Context mContext;
    /**
     * Index of the response-flag byte read by the read-config branch of analyseAll.
     */
    private static int byteNumber = 2;
    /**
     * Index of the function-code byte that analyseAll switches on.
     */
    private static int functionCode = 1;

    public static AnalyseDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyseDataHelper(context);
        }
        return instance;
    }


    private AnalyseDataHelper(Context context) {
        mContext = context;

    }


    /**
     * Entry point for each received frame. Frames of six bytes or fewer are logged and dropped.
     * The body is parsed only when the array from BleUtils.getCRC over everything but the last two
     * bytes equals the whole frame; any other frame is ignored without a log.
     */
    public void analyseAll(byte[] bytes) {


        LogUtils.e(("接受消息为 = " + BleUtils.byteArrayToString(bytes).toString()));

        if (bytes.length <= 6) {
            LogUtils.e("消息出错buf.length <= 6");
            return;
        }


        byte[] check_bytes = Arrays.copyOf(bytes, bytes.length - 2);

        byte[] crc = BleUtils.getCRC(check_bytes);

        //校验不通过舍弃
        if (Arrays.equals(crc, bytes)) {
            // Unknown function codes and unknown response flags fall through without any effect.
            switch (bytes[functionCode]) {
                //获取数据类
                case GetDataHelper.FUNCTION_READ_CONFIG_3:

                    //解析应答标识
                    switch (bytes[byteNumber] & 0xff) {
                        //0x38为4路分段传输开始
                        case 0x38:
                            analyseAllDivData(bytes);
                            break;
                        //0x20为1000配置表
                        case 0x20:
                            analyseChanInfo(bytes);
                            break;
                        case 0x40:
                            // Flag 0x40 answers both the history-count request and the base-data
                            // request, so GetDataHelper.operationType decides which parser reads
                            // it; under any other operation type the frame is dropped.
                            if (GetDataHelper.operationType == GetDataHelper.GET_HISTORY_NUM) {
                                analyseEveryLength(bytes);
                            } else if (GetDataHelper.operationType == GetDataHelper.BASE_DATA) {//获取基本信息数据
                                analyseBaseData(bytes);
                            }
                            break;
                        // 系统参数表
                        case 0xf0:
                            analyseParamInfo(bytes);
                            break;
                    }
                    break;

                //接受当前数据信息
                case GetDataHelper.FUNCTION_READ_CURRENT_4:
                    analyseCurrentData(bytes);
                    break;

                //标签帮助类
                case GetDataHelper.FUNCTION_DOWN_NEED_DATA_9:

                    //先判断标签是要 0x09待下载数据条数  还是 0x0a下载该页数据
                    if (GetDataHelper.operationType == GetDataHelper.GET_NEED_NUM) {
                        //0x09 当前读取的是待下载数据条数
                        LogUtils.e("解析待下载数据条数");

                        analyseNeedVolume(bytes);

                    } else if (GetDataHelper.operationType == GetDataHelper.DOWNLOAD_DATA) {
                        // The frame number logged is the count of records already requested, read
                        // before analyseNeedData advances it.
                        LogUtils.e("解析下载数据 帧序号 = " + DeviceDetailVM.downHistoryData.getFrame_num());
                        //0x0a 下载待下载帧数据
                        analyseNeedData(bytes);
                    }
                    break;

                //配置数据类
                case GetDataHelper.FUNCTION_WRITE_CONFIG_10:

                    //时钟调准  修改工作状态
                    switch (bytes[2] & 0xff) {
                        //设置时钟
                        case 0x01:

                            //0xe0 则为成功
                            if (bytes[3] == (byte) 0xe0) {
                                LogUtils.e("时间校准请求完成");
                                //通知设置时钟成功
                                Messenger.getDefault().sendNoMsg("TOKEN_DEVICEDETAILVM_TIME_SET_SUCCESS");
                            } else if (bytes[3] == 0x00) {
                                //通知修改工作状态成功 即停止工作
                                Messenger.getDefault().sendNoMsg("TOKEN_DeviceConfigVM_SET_WARN");
                                // Two separate tokens are posted for this one reply, so
                                // subscribers of either token are notified.
                                Messenger.getDefault().sendNoMsg("TOKEN_DEVICEDETAILVM_MODIFY_WORK_STATUS_SUCCESS");
                            }

                            // Statuses other than 0xe0 and 0x00 reach here without posting any
                            // token.
                            break;

                        //设置全部通道 设置成功
                        case 0x02:
                            //通知设置通道
                            Messenger.getDefault().sendNoMsg("TOKEN_DeviceConfigVM_SET_SUCCESS");
                            break;

                        //设置单个通道  设置未成功
                        case 0x10:
                            //通知设置通道
                            Messenger.getDefault().sendNoMsg("TOKEN_DeviceConfigVM_SET_CHAN");
                            break;

                        case 0x30:
                            // Parameter writes answer with status 0x00 or 0xc0 in byte 3, each
                            // mapped to its own token; other values post nothing.
                            if (bytes[3] == (byte) 0x00) {//设置参数 答复数据帧
                                Messenger.getDefault().sendNoMsg("TOKEN_DEVICEPARAMVM_SET_PARAM_2");
                            } else if (bytes[3] == (byte) 0xc0) {
                                Messenger.getDefault().sendNoMsg("TOKEN_DEVICEPARAMVM_SET_PARAM_SUCCESS");
                            }
                            break;
                    }
                    break;

                case GetDataHelper.FUNCTION_SEND_TIME_14:
                    // No payload is parsed from this reply; it only triggers the request for the
                    // pending-download count.
                    Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_GET_NEED_NUM);
                    break;

                default:
                    break;

            }

        }

    }


    /**
     * Parses the 0x38 configuration reply, which must be exactly 61 bytes. device0x0100Info is
     * reset and keeps a copy of bytes 3 to 58 (length minus 3 header and 2 checksum bytes), then
     * single fields are decoded; a code outside a switch leaves that field as reset left it. The
     * stored integers are not the wire codes: stop codes 0x00, 0x04, 0x01, 0x02 become 0, 1, 2, 3,
     * and start codes 0x02, 0x01 become 0, 1.
     */
    private static void analyseAllDivData(byte[] bytes) {

        if (bytes.length != 61) {
            LogUtils.e("analyseAllDivData 数据丢失，当前数据长度 = " + bytes.length);
            return;
        }

        DeviceDetailVM.device0x0100Info.reset();
        DeviceDetailVM.device0x0100Info.setAllDivDataArr(new byte[bytes.length - 5]);
        System.arraycopy(bytes, 3, DeviceDetailVM.device0x0100Info.getAllDivDataArr(), 0, bytes.length - 5);

        switch (bytes[3]) {
            case 0x00:
                DeviceDetailVM.device0x0100Info.setStop_model(mContext.getResources().getString(R.string.first_in_out));
                DeviceDetailVM.device0x0100Info.setStop_model_Integer(0);
                break;
            case 0x01:
                DeviceDetailVM.device0x0100Info.setStop_model(mContext.getResources().getString(R.string.timing_stop));
                DeviceDetailVM.device0x0100Info.setStop_model_Integer(2);
                break;
            case 0x02:
                DeviceDetailVM.device0x0100Info.setStop_model(mContext.getResources().getString(R.string.key_stop));
                DeviceDetailVM.device0x0100Info.setStop_model_Integer(3);
                break;
            case 0x04:
                DeviceDetailVM.device0x0100Info.setStop_model(mContext.getResources().getString(R.string.full_stop));
                DeviceDetailVM.device0x0100Info.setStop_model_Integer(1);
                break;
        }

        switch (bytes[4]) {
            case 0x02:
                DeviceDetailVM.device0x0100Info.setStart_model(mContext.getResources().getString(R.string.key_start));
                DeviceDetailVM.device0x0100Info.setStart_model_Integer(0);
                break;
            case 0x01:
                DeviceDetailVM.device0x0100Info.setStart_model(mContext.getResources().getString(R.string.timing_start));
                DeviceDetailVM.device0x0100Info.setStart_model_Integer(1);
                break;
        }

        // Each byte is shown by its hex digits: bytes 9 and 10 form the four-character first part,
        // bytes 7 and 8 follow after dashes, and bytes 5 and 6 sit around the colon.
        DeviceDetailVM.device0x0100Info.setStart_time(yearChange(bytes[9], bytes[10]) + "-"
                + timeChange(bytes[7]) + "-" + timeChange(bytes[8]) + " "
                + timeChange(bytes[5]) + ":" + timeChange(bytes[6]));
        DeviceDetailVM.device0x0100Info.setStop_time(yearChange(bytes[15], bytes[16]) + "-"
                + timeChange(bytes[13]) + "-" + timeChange(bytes[14]) + " "
                + timeChange(bytes[11]) + ":" + timeChange(bytes[12]));


        switch (bytes[17] & 0xff) {
            case 0x00:
                DeviceDetailVM.device0x0100Info.setGesture_sensor_enable(false);
                break;
            case 0x01:
                DeviceDetailVM.device0x0100Info.setGesture_sensor_enable(true);
                break;
        }

        switch (bytes[18] & 0xff) {
            case 0x00:
                DeviceDetailVM.device0x0100Info.setKey_enable(false);
                break;
            case 0x01:
                DeviceDetailVM.device0x0100Info.setKey_enable(true);
                break;
        }


        // Each interval joins three bytes, in the order 24, 21, 22 (and 30, 27, 28), rendered by
        // timeChange and separated by colons.
        DeviceDetailVM.device0x0100Info.setData_record_interval(timeChange(bytes[24]) + ":" +
                timeChange(bytes[21]) + ":" + timeChange(bytes[22]));

        DeviceDetailVM.device0x0100Info.setAlarm_record_interval(timeChange(bytes[30]) + ":" +
                timeChange(bytes[27]) + ":" + timeChange(bytes[28]));


        switch (bytes[37]) {
            case 0x00:
                DeviceDetailVM.device0x0100Info.setPower_model(mContext.getResources().getString(R.string.normal_model));
                break;
            case 0x01:
                DeviceDetailVM.device0x0100Info.setPower_model(mContext.getResources().getString(R.string.lower_power));
                break;
        }

        switch (bytes[38]) {
            case 0x00:
                DeviceDetailVM.device0x0100Info.setWork_status(mContext.getResources().getString(R.string.stop_work));
                break;
            case 0x01:
                DeviceDetailVM.device0x0100Info.setWork_status(mContext.getResources().getString(R.string.start_work));
                break;
        }

        // The numeric work status is the raw byte even when it is neither 0x00 nor 0x01, unlike
        // the text field above.
        DeviceDetailVM.device0x0100Info.setWork_status_Integer(bytes[38] & 0xff);

        // analyseChanInfo compares the size of device0x1000InfoList with this count to decide when
        // all channel tables have arrived.
        DeviceDetailVM.device0x0100Info.setChannel_num(bytes[48] & 0xff);

        Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_GET_0000_INFO);
    }

    /**
     * Handles a 0x40 reply during a history-count request; only the frame length and the history
     * count are refreshed, with no length check. The count is 32 bits sent low word first: bytes
     * 55 and 56 give the low 16 bits and bytes 57 and 58 the high 16, so 00 10 00 01 at bytes 55
     * to 58 gives 1 × 65536 + 16 = 65552. The sum is int arithmetic, so a byte 57 of 0x80 or more
     * wraps negative.
     */
    private static void analyseEveryLength(byte[] bytes) {


        //获取每帧长度
        DeviceDetailVM.device0x0000Info.setEveryLength(bytes[29] & 0xff);

        DeviceDetailVM.device0x0000Info.setHistory_data_num((bytes[57] & 0xff) * 256 * 256 * 256 + (bytes[58] & 0xff) * 256 * 256 + (bytes[55] & 0xff) * 256 + (bytes[56] & 0xff));

        Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_DOWNLOAD_TIME);
    }

    /**
     * Parses the 69-byte base-data reply into device0x0000Info after resetting it, then sends 0
     * with the GET_1000_INFO token to ask for the first channel table.
     */
    private static void analyseBaseData(byte[] bytes) {
        if (bytes.length != 69) {
            LogUtils.e("analyseBaseData 数据丢失，当前数据长度 = " + bytes.length);
            return;
        }

        DeviceDetailVM.device0x0000Info.reset();


        // The serial number is two hex-digit bytes followed by a five-digit decimal: bytes 5 =
        // 0x0A, 6 = 0x3B, 3 = 0x01, 4 = 0x02 give "0A" + "3B" + "00258".
        int num = (bytes[3] & 0xff) * 256 + (bytes[4] & 0xff);
        String serial_num = String.format(Locale.getDefault(), "%05d", num);

        String sn1 = Integer.toHexString(bytes[5] & 0xff).toUpperCase();
        String sn2 = Integer.toHexString(bytes[6] & 0xff).toUpperCase();


        // toHexString gives one digit for values below 0x10, so a zero is prepended to keep each
        // part two characters long.
        if (sn1.length() < 2) {
            sn1 = "0" + sn1;
        }


        if (sn2.length() < 2) {
            sn2 = "0" + sn2;
        }

        DeviceDetailVM.device0x0000Info.setSn(sn1 + sn2 + serial_num);
        // Each version joins three bytes as decimals, in the order 14, 11, 12 for software and 18,
        // 15, 16 for hardware.
        DeviceDetailVM.device0x0000Info.setSoftware_version((bytes[14] & 0xff) + "." + (bytes[11] & 0xff) + "." + (bytes[12] & 0xff));
        DeviceDetailVM.device0x0000Info.setHardware_version((bytes[18] & 0xff) + "." + (bytes[15] & 0xff) + "." + (bytes[16] & 0xff));
        // Big-endian 16-bit value from bytes 23 and 24.
        DeviceDetailVM.device0x0000Info.setElectricity((bytes[23] & 0xff) * 256 + (bytes[24] & 0xff));


        // The frame length is stored before the capacity so that the total-frame division below
        // can use it. A length byte of 0 makes that division throw ArithmeticException; the
        // current-data and history parsers also depend on this value.
        DeviceDetailVM.device0x0000Info.setEveryLength(bytes[29] & 0xff);

        //获取记录满溢标志
        DeviceDetailVM.device0x0000Info.setIs_max_record(bytes[30] & 0xff);
        LogUtils.e("记录溢出标志 = " + DeviceDetailVM.device0x0000Info.getIs_max_record());


        //获得总容量
        DeviceDetailVM.device0x0000Info.setMax_volume((bytes[37] & 0xff) * 256 * 256 * 256 + (bytes[38] & 0xff) * 256 * 256 + (bytes[35] & 0xff) * 256 + (bytes[36] & 0xff));
        //计算总帧数  容量/每帧长度
        DeviceDetailVM.device0x0000Info.setSum_num(DeviceDetailVM.device0x0000Info.getMax_volume() / DeviceDetailVM.device0x0000Info.getEveryLength());


        //获得历史数据条数
        DeviceDetailVM.device0x0000Info.setHistory_data_num((bytes[57] & 0xff) * 256 * 256 * 256 + (bytes[58] & 0xff) * 256 * 256 + (bytes[55] & 0xff) * 256 + (bytes[56] & 0xff));
        //获得未读数据条数
        DeviceDetailVM.device0x0000Info.setUnread_data_num((bytes[41] & 0xff) * 256 * 256 * 256 + (bytes[42] & 0xff) * 256 * 256 + (bytes[39] & 0xff) * 256 + (bytes[40] & 0xff));
        //获取数据存储指针
        DeviceDetailVM.device0x0000Info.setFlash_write_data_pointer((bytes[47] & 0xff) * 256 * 256 * 256 + (bytes[48] & 0xff) * 256 * 256 + (bytes[49] & 0xff) * 256 + (bytes[50] & 0xff));

        // Unlike the other 32-bit counts, the storage pointer above is plain big-endian across
        // bytes 47 to 50. Sending 0 starts the channel-table loop in analyseChanInfo.
        Messenger.getDefault().send(0, DeviceDetailVM.TOKEN_DEVICEDETAILVM_GET_1000_INFO);

    }


    /**
     * Parses one 37-byte channel table, appends it to device0x1000InfoList, then requests either
     * the next table or, once channel_num tables are held, the current readings. The list is only
     * appended to here, so tables left over from an earlier round count toward the limit.
     */
    private static void analyseChanInfo(byte[] bytes) {

        LogUtils.e("解析0x1000表  = " + BleUtils.byteArrayToString(bytes).toString());

        if (bytes.length != 37) {
            LogUtils.e("analyseChanInfo 数据丢失，当前数据长度 = " + bytes.length);
            return;
        }

        Device0x1000Info device0x1000Info = new Device0x1000Info();

        // Channel type is byte 4: 0x01 and 0x02 map to localized names, and any other value maps
        // to the literal "NULL".
        switch (bytes[4]) {
            case 0x01:
                //通道名称
                device0x1000Info.setChan_name(mContext.getString(R.string.temperature));
                break;
            case 0x02:
                //通道名称
                device0x1000Info.setChan_name(mContext.getString(R.string.humidit));
                break;
            default:
                device0x1000Info.setChan_name("NULL");
                break;

        }

        // Codes other than 0x00 and 0x01 leave the alarm switch at the object's default.
        switch (bytes[3]) {
            case 0x00:
                //通道告警开关
                device0x1000Info.setChan_warn_switch(false);
                break;
            case 0x01:
                //通道告警开关
                device0x1000Info.setChan_warn_switch(true);
                break;
        }


        //通道告警标志
        device0x1000Info.setChan_warn_status((bytes[7] & 0xff) * 256 + (bytes[8] & 0xff));


        // The channel switch is inverted on the wire: 0x00 means enabled and 0x01 disabled.
        switch (bytes[10]) {
            case 0x00:
                //通道开关
                device0x1000Info.setChan_switch(true);
                break;
            case 0x01:
                //通道开关
                device0x1000Info.setChan_switch(false);
                break;

        }


        //通道上限报警值
        device0x1000Info.setUpper_alarm_limit(BleUtils.getFloat(new byte[]{bytes[16],
                bytes[15], bytes[18], bytes[17]}));
        //通道下限报警值
        device0x1000Info.setLower_alarm_limit(BleUtils.getFloat(new byte[]{bytes[20],
                bytes[19], bytes[22], bytes[21]}));


        // The alarm limits above pass bytes 16, 15, 18, 17 (and 20, 19, 22, 21) to
        // BleUtils.getFloat, swapping the two bytes inside each 16-bit word. Ranges are signed
        // 16-bit: a 16-digit binary string starting with 1 means bit 15 is set, so 65536 is
        // subtracted. For example, 0xFF 0xCE gives 65486 - 65536 = -50, while 0x00 0x64 gives 100.
        char[] upperRangeBits = Integer.toBinaryString((bytes[23] & 0xff) * 256 + (bytes[24] & 0xff)).toCharArray();

        if (upperRangeBits.length == 16 && upperRangeBits[0] == '1') {
            //通道测量上限
            device0x1000Info.setUpper_range((bytes[23] & 0xff) * 256 + (bytes[24] & 0xff) - 65536);

        } else {
            //通道测量上限
            device0x1000Info.setUpper_range((bytes[23] & 0xff) * 256 + (bytes[24] & 0xff));
        }


        // Same signed 16-bit decoding for bytes 25 and 26.
        char[] lowerRangeBits = Integer.toBinaryString((bytes[25] & 0xff) * 256 + (bytes[26] & 0xff)).toCharArray();

        if (lowerRangeBits.length == 16 && lowerRangeBits[0] == '1') {
            //通道测量下限
            device0x1000Info.setLower_range((bytes[25] & 0xff) * 256 + (bytes[26] & 0xff) - 65536);
        } else {
            //通道测量下限
            device0x1000Info.setLower_range((bytes[25] & 0xff) * 256 + (bytes[26] & 0xff));
        }

        // Keeps the 32 payload bytes between the 3-byte header and the 2-byte checksum.
        byte[] dataByte = new byte[bytes.length - 5];
        System.arraycopy(bytes, 3, dataByte, 0, bytes.length - 5);

        device0x1000Info.setDataInfo(dataByte);
        DeviceDetailVM.device0x1000InfoList.add(device0x1000Info);


        // The list size is sent as the payload. After the first table the size is 1, sent with the
        // same token that base data sent 0 with.
        if (DeviceDetailVM.device0x1000InfoList.size() < DeviceDetailVM.device0x0100Info.getChannel_num()) {
            Messenger.getDefault().send(DeviceDetailVM.device0x1000InfoList.size(), DeviceDetailVM.TOKEN_DEVICEDETAILVM_GET_1000_INFO);
        } else {
            Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_GET_CURRENT_DATA_INFO);
        }


    }

    /**
     * Parses a current-readings reply whose length must equal the frame length from
     * device0x0000Info plus 7. It writes the reading, timestamp and state into every entry of
     * device0x1000InfoList, so the base data and channel tables must already be parsed.
     */
    private static void analyseCurrentData(byte[] bytes) {

        if (bytes.length != DeviceDetailVM.device0x0000Info.getEveryLength() + 7) {
            LogUtils.e("analyseCurrentData 数据丢失，当前数据长度 = " + bytes.length);
            return;
        }

        // 已开启通道的序号，对应数据在帧中的位置
        int count = 0;

        for (int i = 0; i < DeviceDetailVM.device0x1000InfoList.size(); i++) {
            // Every channel gets the same timestamp, built from bytes length-8 to length-3. Each
            // byte is printed by its hex digits without zero padding, so 0x05 appears as "5".
            Device0x1000Info device0x1000Info = DeviceDetailVM.device0x1000InfoList.get(i);
            // 日期 年-月-日 时:分 ：秒
            device0x1000Info.setTime("20" +
                    Integer.toHexString(bytes[bytes.length - 8] & 0xff) + "-" +
                    Integer.toHexString(bytes[bytes.length - 7] & 0xff) + "-" +
                    Integer.toHexString(bytes[bytes.length - 6] & 0xff + 0x00) + " " +
                    Integer.toHexString(bytes[bytes.length - 5] & 0xff) + ":" +
                    Integer.toHexString(bytes[bytes.length - 4] & 0xff) + " " +
                    Integer.toHexString(bytes[bytes.length - 3] & 0xff) + "'");

            //判断是否开启通道,是则获取数据，否则置为-1000
            if (device0x1000Info.getChan_switch() == true) {

                // Readings are packed only for enabled channels, so count, not i, picks the slot
                // at 3 + 2·count. Raw values above 5000 are taken as negative 16-bit numbers: raw
                // 65486 gives (65486 - 65536) / 10 = -5.0, and raw 253 gives 25.3.
                if ((bytes[3 + 2 * count] & 0xff) * 256 + (bytes[4 + 2 * count] & 0xff) > 5000) {
                    device0x1000Info.setData((float) (((bytes[3 + 2 * count] & 0xff) * 256 + (bytes[4 + 2 * count] & 0xff) - 65536) / 10.0));
                } else {
                    device0x1000Info.setData((float) (((bytes[3 + 2 * count] & 0xff) * 256 + (bytes[4 + 2 * count] & 0xff)) / 10.0));
                }

                count++;

            } else {
                // Disabled channels do not advance count, so the next enabled channel reads the
                // slot this one would otherwise have used.
                device0x1000Info.setData(-1000f);
            }
            // The work state comes from byte length-3, the same byte that closes the timestamp.
            device0x1000Info.setWorkState(bytes[bytes.length - 3] & 0xff);
        }


        Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_TIME_SET);
    }


    /**
     * 解析获取系统参数表
     */
    private static void analyseParamInfo(byte[] bytes) {
        LogUtils.e();

        // The system parameter table must be exactly 245 bytes. A fresh Device0x3000Info is put
        // into the observable first, so no field carries over from an earlier read.
        if (bytes.length != 245) {
            LogUtils.e("analyseParamInfo 数据丢失，当前数据长度 = " + bytes.length);
            return;
        }

        DeviceParamVM.device0x3000Info.set(new Device0x3000Info());

        byte[] fieldBytes = new byte[10];
        System.arraycopy(bytes, 5, fieldBytes, 0, 10);
        byte tem_byte;
        // Text arrives with the two characters of each 16-bit word swapped, so each pair is
        // swapped back before conversion; a wire pair 'B','A' becomes "AB". The device name is 10
        // bytes from offset 5. The company, product, shelf, waybill and car fields follow as
        // 40-byte blocks from offsets 43, 83, 123, 163 and 203, ending just before the 2 checksum
        // bytes.
        for (int i = 0; i < 10; i += 2) {
            tem_byte = fieldBytes[i];
            fieldBytes[i] = fieldBytes[i + 1];
            fieldBytes[i + 1] = tem_byte;
        }
        DeviceParamVM.device0x3000Info.get().setDevice_name(MyUtils.asciiToStr(fieldBytes));

        // Bytes 15 to 42 between the device name and the company name are not decoded into fields;
        // they stay only in the raw copy kept below.
        fieldBytes = new byte[40];
        System.arraycopy(bytes, 43, fieldBytes, 0, 40);
        for (int i = 0; i < 40; i += 2) {
            tem_byte = fieldBytes[i];
            fieldBytes[i] = fieldBytes[i + 1];
            fieldBytes[i + 1] = tem_byte;
        }
        DeviceParamVM.device0x3000Info.get().setCompany_name(MyUtils.asciiToStr(fieldBytes));

        // fieldBytes is reused at 40 bytes. Each copy overwrites all 40, so nothing carries over from
        // the previous field.
        System.arraycopy(bytes, 83, fieldBytes, 0, 40);
        for (int i = 0; i < 40; i += 2) {
            tem_byte = fieldBytes[i];
            fieldBytes[i] = fieldBytes[i + 1];
            fieldBytes[i + 1] = tem_byte;
        }
        DeviceParamVM.device0x3000Info.get().setProduct_name(MyUtils.asciiToStr(fieldBytes));

        System.arraycopy(bytes, 123, fieldBytes, 0, 40);
        for (int i = 0; i < 40; i += 2) {
            tem_byte = fieldBytes[i];
            fieldBytes[i] = fieldBytes[i + 1];
            fieldBytes[i + 1] = tem_byte;
        }
        DeviceParamVM.device0x3000Info.get().setShelf_no(MyUtils.asciiToStr(fieldBytes));

        System.arraycopy(bytes, 163, fieldBytes, 0, 40);
        for (int i = 0; i < 40; i += 2) {
            tem_byte = fieldBytes[i];
            fieldBytes[i] = fieldBytes[i + 1];
            fieldBytes[i + 1] = tem_byte;
        }
        DeviceParamVM.device0x3000Info.get().setWaybill_no(MyUtils.asciiToStr(fieldBytes));

        System.arraycopy(bytes, 203, fieldBytes, 0, 40);
        for (int i = 0; i < 40; i += 2) {
            tem_byte = fieldBytes[i];
            fieldBytes[i] = fieldBytes[i + 1];
            fieldBytes[i + 1] = tem_byte;
        }
        DeviceParamVM.device0x3000Info.get().setCar_no(MyUtils.asciiToStr(fieldBytes));

        // Same trim as the other tables: drops the 3 header bytes and the 2 CRC bytes, keeping 240
        // bytes from offset 3.
        byte[] dataByte = new byte[240];
        System.arraycopy(bytes, 3, dataByte, 0, 240);
        DeviceParamVM.device0x3000Info.get().setDataInfo(dataByte);

        Messenger.getDefault().sendNoMsg("TOKEN_DeviceParamVM_GET_PARAM_SUCCESS");
    }


    /**
     * Builds a four-character string from two hex-digit bytes, zero-padding each half below 10:
     * 0x12 and 0x05 give "12" + "05" = "1205". Values 10 to 15 are not padded and print as one
     * letter.
     */
    public static String yearChange(byte yearByte1, byte yearByte2) {
        int myYear1 = yearByte1 & 0xff;
        int myYear2 = yearByte2 & 0xff;

        if (myYear1 < 10) {
            if (myYear2 < 10) {
                return "0" + Integer.toHexString(myYear1) + "0" + Integer.toHexString(myYear2);
            }
            return "0" + Integer.toHexString(myYear1) + Integer.toHexString(myYear2);
        }
        if (myYear2 < 10) {
            return Integer.toHexString(myYear1) + "0" + Integer.toHexString(myYear2);
        }
        return Integer.toHexString(myYear1) + Integer.toHexString(myYear2);
    }

    /**
     * Renders one hex-digit byte as its hex digits, so 0x23 (35) gives "23" and 0x07 gives "07".
     * Values 10 to 15 skip the padding and give a single letter such as "a".
     */
    public static String timeChange(byte timeByte) {
        int myTime = timeByte & 0xff;
        if (myTime < 10) {
            return "0" + Integer.toHexString(myTime);
        }
        return Integer.toHexString(myTime);
    }


    /**
     * Starts a new download. A new DownHistoryData resets frame_num and the collected lists, and
     * the pending record count is read low word first (bytes 3 and 4 low, bytes 5 and 6 high). The
     * first packet request is then posted.
     */
    private static void analyseNeedVolume(byte[] bytes) {
        DeviceDetailVM.downHistoryData = new DownHistoryData();
        DeviceDetailVM.device0x0000Info.setNeed_down_num((bytes[5] & 0xff) * 256 * 256 * 256 +
                (bytes[6] & 0xff) * 256 * 256 +
                (bytes[3] & 0xff) * 256 +
                (bytes[4] & 0xff));
        LogUtils.e("待下载条数 = " + DeviceDetailVM.device0x0000Info.getNeed_down_num());
        Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_BEGIN);
    }


    //获取下载历史数据
    private static void analyseNeedData(byte[] bytes) {
        // Counts the enabled channels, which is how many 2-byte readings each record carries.
        int channelNum = 0;
        for (int i = 0; i < DeviceDetailVM.device0x1000InfoList.size(); i++) {
            if (DeviceDetailVM.device0x1000InfoList.get(i).getChan_switch()) {
                channelNum++;
            }
        }

        int need_down_num = 0;

        // Records per packet is 245 / frame length, and frame_num counts the records already
        // requested. With a frame length of 12 that is 20 per packet. For 45 pending records the
        // packets yield 20 (frame_num 0), then 20 (frame_num 20, since 40 is not above 45), then
        // 45 % 20 = 5 (frame_num 40, since 60 lies between 45 and 65).
        if (DeviceDetailVM.downHistoryData.getFrame_num() < (245 / DeviceDetailVM.device0x0000Info.getEveryLength())) {
            if (DeviceDetailVM.device0x0000Info.getNeed_down_num() < 245 / DeviceDetailVM.device0x0000Info.getEveryLength()) {
                need_down_num = DeviceDetailVM.device0x0000Info.getNeed_down_num();
            } else {
                need_down_num = 245 / DeviceDetailVM.device0x0000Info.getEveryLength();
            }
        } else {
            if (DeviceDetailVM.downHistoryData.getFrame_num() + 245 / DeviceDetailVM.device0x0000Info.getEveryLength() > DeviceDetailVM.device0x0000Info.getNeed_down_num()
                    && DeviceDetailVM.downHistoryData.getFrame_num() + 245 / DeviceDetailVM.device0x0000Info.getEveryLength() < DeviceDetailVM.device0x0000Info.getNeed_down_num() + 245 / DeviceDetailVM.device0x0000Info.getEveryLength()) {
                need_down_num = DeviceDetailVM.device0x0000Info.getNeed_down_num() % (245 / DeviceDetailVM.device0x0000Info.getEveryLength());
            } else {
                need_down_num = 245 / DeviceDetailVM.device0x0000Info.getEveryLength();
            }
        }

        LogUtils.e("该包历史数据条数为 " + need_down_num);
        LogUtils.e("每帧数据大小 " + DeviceDetailVM.device0x0000Info.getEveryLength());

        try {
            // An ArrayIndexOutOfBoundsException from a short frame is caught below. Records
            // already added stay in the lists, and no further packet is requested from here.
            for (int i = 0; i < need_down_num; i++) {


                // Byte 2 bounds the records: parsing stops at the first record whose start offset
                // reaches it. In that case frame_num is not advanced and no next-packet request is
                // posted.
                if ((3 + i * DeviceDetailVM.device0x0000Info.getEveryLength()) >= (bytes[2] & 0xff)) {
                    break;
                }

                float[] data_array_temp = new float[channelNum];


                for (int j = 0; j < channelNum; j++) {
                    //判断数据是否超过最大有效值
                    if ((bytes[3 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * j] & 0xff) * 256 + (bytes[4 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * j] & 0xff) > 5000) {
                        data_array_temp[j] = (float) (((bytes[3 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * j] & 0xff) * 256 + (bytes[4 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * j] & 0xff) - 65536) / 10.0);
                    } else {
                        data_array_temp[j] = (float) (((bytes[3 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * j] & 0xff) * 256 + (bytes[4 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * j] & 0xff)) / 10.0);
                    }

                    // A frame ending in 0xe8 0x51 ends the download: the success token is posted
                    // and the method returns before the current record is stored.
                    if((bytes[bytes.length-2]&0xff)==0xe8 && (bytes[bytes.length-1]&0xff)==0x51){
                        Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_SUCCESS);
                        return;
                    }
                }
                //存入集合当中

                DeviceDetailVM.downHistoryData.getData_list().add(data_array_temp);

                //获取数据时间

                String data_time = "";
                // The record time is "20" followed by the six bytes after the channel values, each
                // as two hex digits with no separators, giving a 14-character string. Values 10 to
                // 15 again give one letter.
                data_time += 20;
                data_time += ((bytes[3 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff) > 9
                        ? Integer.toHexString(bytes[3 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)
                        : "0" + Integer.toHexString(bytes[3 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff));
                data_time += ((bytes[4 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff) > 9
                        ? Integer.toHexString(bytes[4 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)
                        : "0" + Integer.toHexString(bytes[4 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff));
                data_time += ((bytes[5 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff) > 9
                        ? Integer.toHexString(bytes[5 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)
                        : "0" + Integer.toHexString(bytes[5 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff));
                data_time += ((bytes[6 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff) > 9
                        ? Integer.toHexString(bytes[6 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)
                        : "0" + Integer.toHexString(bytes[6 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff));
                data_time += (((bytes[7 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)) > 9
                        ? Integer.toHexString(bytes[7 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)
                        : "0" + Integer.toHexString(bytes[7 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff));
                data_time += (((bytes[8 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)) > 9
                        ? Integer.toHexString(bytes[8 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff)
                        : "0" + Integer.toHexString(bytes[8 + i * DeviceDetailVM.device0x0000Info.getEveryLength() + 2 * channelNum] & 0xff));

                DeviceDetailVM.downHistoryData.getTime_list().add(data_time);


                // After the last record of the packet, frame_num advances by a full packet count
                // even when this packet held fewer records, and the next packet is requested.
                if (i == need_down_num - 1) {
                    DeviceDetailVM.downHistoryData.setFrame_num(DeviceDetailVM.downHistoryData.getFrame_num() + 245 / DeviceDetailVM.device0x0000Info.getEveryLength());
                    Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_BEGIN);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

}
