/*
 * Static helpers for the byte frames exchanged with the device: a hex dump for logging, a CRC-16
 * appended to a frame, little-endian float packing and unpacking, two-digit BCD, big-endian
 * two-byte integers, and parsing of date strings into epoch milliseconds. No state is shared, and
 * float2byte writes the byte order that getFloat reads.
 */
package com.lorrovex.bluetooth_recorder.ble;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 与蓝牙的数据交互帮助类，提供与蓝牙交互所需的参数。
 */
public class BleUtils {

    //serviceUUID
    public final static UUID serviceUUID = UUID.fromString("");
    //notify
    public final static UUID notifyUUID = UUID.fromString("");
    public final static UUID writeUUID = UUID.fromString("");



    /**
     * 字节数组转字符串
     */
    public static StringBuffer byteArrayToString(byte[] bArray) {
        // Each byte is masked to 0–255 and printed as two lowercase hex digits plus a space, so
        // {0x0A, 0xFF} gives "0a ff ".
        StringBuffer sb = new StringBuffer();
        //byte转int: (int)(bArray[i] & 0xff)
        for (int i = 0; i < bArray.length; i++)
        {
            if(Integer.toHexString(bArray[i] & 0xff).length() < 2){
                sb.append("0");
                sb.append(Integer.toHexString(bArray[i] & 0xff));
                sb.append(" ");
            }else{
                sb.append(Integer.toHexString(bArray[i] & 0xff));
                sb.append(" ");
            }
        }
        return sb;
    }

    /**
     * 获得CRC 校验位
     *
     * @param b
     * @return
     */
    public static byte[] getCRC(byte[] b) {
        // CRC-16 starting at 0xFFFF with reflected polynomial 0xA001, processed low bit first; the
        // result is a copy of b with the check appended, low byte then high byte.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        byte[] returnBytes = new byte[b.length + 2];
        System.arraycopy(b, 0, returnBytes, 0, b.length);
        for (i = 0; i < b.length; i++) {
            int temp = b[i];
            if (temp < 0) {
                temp = temp + 256;
            }
            CRC ^= temp;
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) > 0) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else
                    CRC >>= 1;
            }
        }
        // For example, CRC 0x1234 stores 0x12 last and 0x1234 - 0x12 * 256 = 0x34 before it; a
        // negative high byte only adds multiples of 256, which the cast drops.
        returnBytes[returnBytes.length - 1] = (byte) (CRC / 256);
        returnBytes[returnBytes.length -2] = (byte) (CRC - returnBytes[returnBytes.length - 1]*256);
        return returnBytes;
    }

    /**
     * b[0] is the least significant byte and b needs at least four bytes, so {00, 00, 80, 3F}
     * gives 1.0f.
     */
    public static float getFloat(byte[] b) {
        int accum = 0;
        accum = accum | (b[0] & 0xff) << 0;
        accum = accum | (b[1] & 0xff) << 8;
        accum = accum | (b[2] & 0xff) << 16;
        accum = accum | (b[3] & 0xff) << 24;
        return Float.intBitsToFloat(accum);
    }

    /**
     * Packs the tens in the high nibble and the units in the low one, so 47 becomes 0x47; only
     * 0–99 give two valid digits.
     */
    public static byte IntToByte(int num){
        byte tens = (byte) (num/10);
        byte units = (byte) (num%10);
        byte first = (byte)(tens << 4);
        return (byte)(first | units);
    }

    public static byte[] strToAscii(String data) {
        try {
            // Null is returned when the charset is unsupported.
            return data.getBytes("");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Big-endian, so 300 gives {0x01, 0x2C}, and values up to 255 get a zero high byte.
     */
    public static byte[] num2byteArr(int num) {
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

    /**
     * 把float转成4个字节。
     *
     * @param f 需要保存的数据
     * @return
     */
    public static byte[] float2byte(float f){
        int fbit = Float.floatToIntBits(f);
        byte[] b = new byte[4];
        for(int i = 0; i < 4; i++){
            b[i] = (byte)(fbit >> (24 - i * 8));
        }
        byte[] tmp = new byte[4];
        System.arraycopy(b, 0, tmp, 0, 4);//从b的0字节开始复制，复制到tmp中，从0开始，复制4个字节
        // Swapping bytes 0↔3 and 1↔2 turns the big-endian bytes into little-endian, so 1.0f
        // (0x3F800000) becomes {00, 00, 80, 3F}.
        for(int i = 0; i < 2; i++){
            byte temp = tmp[i];
            tmp[i] = b[4 - i - 1];
            tmp[4 - i - 1] = temp;
        }
        return tmp;
    }

    /**
     *
     * @param date 待转换的时间
     * @param isClockTime 是否是时钟校准时间
     * @return
     */
    public static long getDate(String date, boolean isClockTime) {
        long l = 0;
        //判断时间是否有日期，没有则自动加上当前日期
        if(date.indexOf("0") == 0 && !isClockTime){
            String time = date.substring(date.indexOf(" "));
            Date now = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String s = format.format(now);
            date = s + time;
        }else if(isClockTime){
            date = "" + date;
        }

        //从字符串中得到日期
        SimpleDateFormat formatter;

        //判断是否时钟校准时间
        if(isClockTime){
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }else{
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }

        Date date1;
        try {
            // Clock times parse with seconds and other strings to the minute, in the default zone;
            // on a parse error the trace is printed and 0 is returned.
            date1 = formatter.parse(date);
            Calendar cd = Calendar.getInstance();
            cd.setTime(date1);
            l = cd.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

}
