/*
 * Builds request frames for the device in the Modbus RTU layout: slave address, function code,
 * two-byte start register and two-byte count, for writes a byte count and the data, then the CRC
 * from BleUtils.getCRC. Each frame builder also stores the expected reply length in byteNumber,
 * and several store the request kind in operationType, so callers must read these before building
 * the next frame. Record-sized requests read DeviceDetailVM.device0x0000Info and
 * DeviceDetailVM.downHistoryData, which must be set first.
 */
package com.lorrovex.bluetooth_recorder.ble;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0100Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;

/**
 * 与蓝牙的数据交互帮助类，提供与蓝牙交互所需的参数。
 */
public class GetDataHelper {
    public static final int SLAVE_ID = 1; // 设备地址

    /**
     * sendChanSetByte adds 128 registers per channel, so channel 1 starts at 0x1080.
     */
    public static final int NAME_START = 0x1000;
    public static final int BASE_DATA = 3;
    public static final int CHAN_VALUE = 2;
    //获取设备功能码
    public static final int FUNCTION_READ_CONFIG_3 = 0x03;
    //获取当前数据数据
    public static final int FUNCTION_READ_CURRENT_4 = 0x04;
    //获得需要的数据个数
    public static final int FUNCTION_DOWN_NEED_DATA_9 = 0x09;
    //写端口
    public static final int FUNCTION_WRITE_CONFIG_10 = 0x10;
    //清除历史数据
    public static final int FUNCTION_CLEAR_HISTORICAL_DATA_13 = 19;
    //发送时间
    public static final int FUNCTION_SEND_TIME_14 = 20;

    //获得通道名的类型
    public static final int GET_CHAN_NAME = 7;
    //获得当前数据的类型
    public static final int GET_CURRENT_DATA = 6;
    //获得没读的数据的类型
    public static final int GET_UNREAD_DATA = 5;
    //获得历史纪录个数的类型
    public static final int GET_HISTORY_NUM = 8;
    //获得需要下载的数据个数的类型
    public static final int GET_NEED_NUM = 9;
    //下载数据的类型
    public static final int DOWNLOAD_DATA = 10;
    //设置chan的值
    public static final int SET_DIV_DATA = 4;
    //全局设置
    public static final int ALL_DIV_DATA = 1;

    public static final int CLEAR_HISTORICAL_DATA_FAIL_93 = 0x93;
    public static final int CHANGE_PZ = 0x63;

    //接受数据的字节数
    public static int byteNumber = 0;
    /**
     * getSensorChannel, getTimeSet, getParamInfo, setParamInfo, sendChanSetByte, warnSet and
     * sendStartTime leave this unchanged, so after them it keeps the previous request's kind.
     */
    public static int operationType = 0;

    /**
     * 获取读取设置地址和采样率命令
     * @return
     */
    public static byte[] getAllDivData(){
        // With an empty payload getCRC returns just the two check bytes; getBaseData, getParamInfo
        // and getNeedDownNum build their frames the same way.
        byte[] data = BleUtils.getCRC(new byte[]{});

        // Reply sizes are data bytes plus 5, as in downNeedData, so 61 leaves the 56 bytes that
        // setAllDivData writes back.
        byteNumber = 61;
        operationType = ALL_DIV_DATA;

        return data;
    }

    /**
     * 获得基本数据命令
     * @param type 操作类型
     * @return
     */
    public static byte[] getBaseData(int type){
        byte[] data = BleUtils.getCRC(new byte[]{});

        byteNumber = 69;
        operationType = type;

        return data;
    }

    /**
     * 获取读通道命令
     * @return
     */
    public static byte[] getSensorChannel(int position){
        // Reads 16 registers (32 bytes, so 37 with framing) from 0x1000 for position 0 or 0x1080
        // for position 1; any other position leaves byte 3 at zero, like position 0.
        byte[] data = new byte[6];
        data[0] = SLAVE_ID;
        data[1] = FUNCTION_READ_CONFIG_3;
        data[2] = 0x10;
        switch (position){
            case 0:
                data[3] = 0x00;
                break;
            case 1:
                data[3] = (byte) 0x80;
                break;
        }
        data[4] = 0x00;
        data[5] = 0x10;

        data = BleUtils.getCRC(data);

        byteNumber = 37;

        return data;
    }

    /**
     * 获得当前数据命令
     * @return
     */
    public static byte[] getCurrentData(){
        // Asks for (everyLength + 2) / 2 registers from 0x0001: everyLength 10 gives 6 registers
        // and an expected reply of 10 + 7 = 17 bytes, which is 12 data bytes plus 5.
        byte[] data = BleUtils.getCRC(new byte[]{SLAVE_ID,FUNCTION_READ_CURRENT_4,
                0x00,
                0x01,
                0x00,
                (byte)((DeviceDetailVM.device0x0000Info.getEveryLength() + 2)/2)
        });

        operationType = GET_CURRENT_DATA;

        byteNumber = DeviceDetailVM.device0x0000Info.getEveryLength() + 7;

        return data;
    }


        //发送时间
    public static byte[] getTimeSet(int mYear,int mMonth,int mDay,int mWay,int mHour,int mMin,int mSec) {

        // Writes 4 registers (8 BCD bytes) at 0x01E0 in the order minute, second, weekday, hour,
        // month, day, century, year of century; 2025 gives 0x20 then 0x25.
        byte[] data = BleUtils.getCRC(new byte[]{SLAVE_ID,FUNCTION_WRITE_CONFIG_10,
                (byte) 0x01,
                (byte) 0xe0,
                0x00,
                0x04,
                0x08,
                BleUtils.IntToByte(mMin),
                BleUtils.IntToByte(mSec),
                BleUtils.IntToByte(mWay),
                BleUtils.IntToByte(mHour),
                BleUtils.IntToByte(mMonth),
                BleUtils.IntToByte(mDay),
                BleUtils.IntToByte(mYear/100),
                BleUtils.IntToByte(mYear%100),
        });

        byteNumber = 8;

        return data;
    }


    public static byte[] setAllDivData(Device0x0100Info device0x0100Info){
        //第一个是SlaveID,第二个是功能号，第3、4个是寄存器地址，5-6是连接数，7是字节长度
        //之后是每一行的各段的长度
        byte[] data = new byte[7 + device0x0100Info.getAllDivDataArr().length];
        // The header fixes 28 registers and 56 bytes at 0x0100, so getAllDivDataArr must hold
        // exactly 56 bytes to match it.
        data[0] = SLAVE_ID;
        data[1] = FUNCTION_WRITE_CONFIG_10;
        data[2] = 0x01;
        data[3] = 0x00;
        data[4] = 0x00;
        data[5] = 0x1c;
        data[6] = 56;
        System.arraycopy(device0x0100Info.getAllDivDataArr(), 0, data, 7, device0x0100Info.getAllDivDataArr().length);
        data = BleUtils.getCRC(data);

        operationType = SET_DIV_DATA;
        byteNumber = 8;

        return data;
    }

    /**
     * 获取填通道名的参数
     * @return
     */
    public static byte[] getParamInfo(){

        byte[] data = BleUtils.getCRC(new byte[]{});

        // 120 registers of 2 bytes plus 5 framing bytes gives 245.
        byteNumber = 120*2+5;
        return data;
    }

    public static byte[] setParamInfo(Device0x3000Info device0x3000Info, int count){
        // Sends one 120-byte block of getDataInfo: count 1 goes to 0x3000 from offset 0, and any
        // other count goes to 0x30C0 from offset (count - 1) * 120, so count must be at least 1
        // and the array must hold count * 120 bytes.
        byte[] data = new byte[120 + 7];
        data[0] = SLAVE_ID;
        data[1] = FUNCTION_WRITE_CONFIG_10;
        data[2] = 0x30;
        if(count == 1){
            data[3] = (byte) 0x00;
        }else{
            data[3] = (byte) 0xC0;
        }
        data[4] = 0x00;
        data[5] = 0x3C;
        data[6] = 120;
        System.arraycopy(device0x3000Info.getDataInfo(), (count - 1) * 120, data, 7, 120);
        data = BleUtils.getCRC(data);

        byteNumber = 8;

        return data;
    }

    /***
     * 获取通道设置的byte数组
     * @param position chan通道数
     * @param device0x1000Info 该chan通道的信息
     * @return byte数组
     */
    public static byte[] sendChanSetByte(int position, Device0x1000Info device0x1000Info){
        byte[] infos=device0x1000Info.getDataInfo();
        // Bytes up to index 26 are written below, so the record needs at least 20 bytes; the
        // header declares 16 registers, which is 32 bytes.
        byte[] code = new byte[7+infos.length];
        code[0]= SLAVE_ID;
        code[1]=FUNCTION_WRITE_CONFIG_10;
        // 0x1000分别是寄存器高地址和低地址，偏移量
        byte[] addr_radix = BleUtils.num2byteArr(NAME_START + position * 128);
        code[2]=addr_radix[0];
        code[3]=addr_radix[1];

        code[4]=0;
        code[5]=0x10;
        //字节长度 0x20是32
        code[6]=(byte) 0x20;
        System.arraycopy(infos, 0, code, 7, infos.length);
        // The record's first byte is replaced by the alarm switch, 1 or 0.
        if(device0x1000Info.getChan_warn_switch()){
            code[7]=0x01;
        }else{
            code[7]=0x00;
        }

        byte[] uper = BleUtils.float2byte(device0x1000Info.getUpper_alarm_limit());
        //上下限的寄存器
        byte[] down = BleUtils.float2byte(device0x1000Info.getLower_alarm_limit());

        // Each 16-bit half is stored big-endian with the low half first: 1.0f arrives from
        // float2byte as 00 00 80 3F and lands as 00 00 3F 80 in bytes 19–22, and the lower limit
        // fills bytes 23–26 the same way.
        code[20]=uper[0];
        code[19]=uper[1];
        code[22]=uper[2];
        code[21]=uper[3];

        code[24]=down[0];
        code[23]=down[1];
        code[26]=down[2];
        code[25]=down[3];

        code=BleUtils.getCRC(code);
        byteNumber = 8;

        return code;
    }

    /**
     * 填通道名
     * @return
     */
    public static byte[] warnSet() {
        byte[] data = new byte[7+20];
        data[0] = SLAVE_ID;
        data[1] = FUNCTION_WRITE_CONFIG_10;
        data[2] = 0x02;
        data[3] = 0x00;
        data[4] = 0x00;
        data[5] = 0x0a;
        data[6] = 20;
        for (int i = 7; i < data.length; i++) {
            data[i] = 0x00;
        }

        data = BleUtils.getCRC(data);
        byteNumber = 8;

        return data;
    }

    /**
     * 发送时间命令
     * @param Year
     * @param Month
     * @param Day
     * @param Hour
     * @param Minute
     * @param Sec
     * @return
     */
    public static byte[] sendStartTime(int Year,int Month,int Day,int Hour,int Minute,int Sec,int Msec){
        // Function 20 writes 4 registers at address 0: year of century, month, day, hour and
        // minute in BCD, then three zero bytes, so 2025 is sent as 0x25.
        byte[] data = BleUtils.getCRC(new byte[]{
                SLAVE_ID,//1
                FUNCTION_SEND_TIME_14,//2
                0x00, // 3---(用户自定义)地址的偏移量
                0x00, // 4
                0x00, // 5
                0x04, // 6---数据长度(连接数)
                0x08, // 7---字节长度
                intToByte(Year%100),//8
                intToByte(Month),//9
                intToByte(Day),//10
                intToByte(Hour),//11
                intToByte(Minute),//12
                0x00,//13---毫秒高地址
                0x00,//14
                0x00,//15
        });

        byteNumber = 8;

        return data;
    }

    /**
     * 下载数据的命令
     * @return
     */
    public static byte[] downNeedData(){
        // Function 9 uses the next frame number as the start address (300 becomes 0x01 0x2C) and
        // getDataLength() / 2 as the register count, which is at most 122 and so fits in a byte.
        byte[] data = new byte[6];
        data[0] = SLAVE_ID;
        data[1] = FUNCTION_DOWN_NEED_DATA_9;
        byte[] num = num2byteArr((DeviceDetailVM.downHistoryData.getFrame_num()));
        data[2] = num[0];
        data[3] = num[1];
        data[4] = 0x00;
        data[5] = (byte)(getDataLength()/2);
        data = BleUtils.getCRC(data);

        byteNumber = 5 + getDataLength();
        LogUtils.e("byteNumber = "+byteNumber);
        operationType = DOWNLOAD_DATA;

        return data;
    }
    //根据历史数据的个数和历史数据按侦存储数量取出，侦存储数量*侦数为总打包长度。
    public static int getDataLength(){
        // With L = everyLength, N = records to download and F = frame number, one reply holds k =
        // 245 / L records. If F < k, the length stays 245 when N ≥ k and becomes N * L otherwise;
        // if not, F < N < F + k gives (N % k) * L, which is 0 when k divides N. With L = 10 (k =
        // 24) and N = 100, F = 0 gives 245, and F = 96 gives 4 records, which is 40 bytes. L must
        // not be 0.
        int len = 245;
        //如果可以全部打包在一个的话,
        // 或者打包后的帧号总数比最大帧数小，都全部打包

        if(DeviceDetailVM.downHistoryData.getFrame_num() < len/DeviceDetailVM.device0x0000Info.getEveryLength()){
            //表示打包后还有数据
            if(DeviceDetailVM.device0x0000Info.getNeed_down_num() >= len/DeviceDetailVM.device0x0000Info.getEveryLength()){

            }else{//表示打包完了数据都被下载好了
                len = DeviceDetailVM.device0x0000Info.getNeed_down_num()*DeviceDetailVM.device0x0000Info.getEveryLength();
            }
        }else{
            if((DeviceDetailVM.downHistoryData.getFrame_num()+len/DeviceDetailVM.device0x0000Info.getEveryLength())
                    > DeviceDetailVM.device0x0000Info.getNeed_down_num() &&
                    (DeviceDetailVM.downHistoryData.getFrame_num()+len/DeviceDetailVM.device0x0000Info.getEveryLength())
                            < (DeviceDetailVM.device0x0000Info.getNeed_down_num()+len/DeviceDetailVM.device0x0000Info.getEveryLength())){

                len = (DeviceDetailVM.device0x0000Info.getNeed_down_num()%(len/DeviceDetailVM.device0x0000Info.getEveryLength()))* DeviceDetailVM.device0x0000Info.getEveryLength();

                //表示打包完了数据都被下载好了
            }
        }
        //由于不能打包半个，所以需要依次减去字节数
        while(true){
            // Rounds down to whole records one byte at a time, so 245 with L = 10 ends at 240.
            if(len % DeviceDetailVM.device0x0000Info.getEveryLength() == 0){
                return len;
            }else{
                len--;
            }
        }
    }

    /**
     * 获取待下载的数据的命令
     * @return
     */
    public static byte[] getNeedDownNum(){
        byte[] data = BleUtils.getCRC(new byte[]{});

        // 4 data bytes plus 5.
        byteNumber = 9;
        operationType = GET_NEED_NUM;

        return data;
    }

    /**
     * 把数字变成8421码，十位在高4位，个位在低4位
     * @param num
     * @return
     */
    public static byte intToByte(int num){
        // Same BCD packing as BleUtils.IntToByte, so 31 becomes 0x31.
        byte tens = (byte)(num/10);
        byte units = (byte) (num%10);
        byte first = (byte)(tens <<4);
        return (byte)(first | units);
    }

    /**
     * 把一个int数转成两个byte数组
     * @param num
     * @return
     */
    public static byte[] num2byteArr(int num) {
        // Same big-endian split as BleUtils.num2byteArr, so 4224 gives 0x10, 0x80.
        byte[] numArr = new byte[2];
        if(num > 255){
            numArr[0] = (byte)(num / 256);
            numArr[1] = (byte)(num % 256);
        }else{
            numArr[0] = 0;
            numArr[1] = (byte)num;
        }
        return numArr;
    }

}
