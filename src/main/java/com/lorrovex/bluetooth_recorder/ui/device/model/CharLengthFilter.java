package com.lorrovex.bluetooth_recorder.ui.device.model;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制EditText的输入长度
 */
public class CharLengthFilter implements InputFilter {
    int maxLen;


    public CharLengthFilter(int maxLen) {
        super();
        this.maxLen = maxLen;
    }

    /**
     * @方法名称 : calculateLength
     * @功能描述 :计算 CharSequence 中各字符的长度，如果是英文或数字，字符长度 = 0.5，中文与中文符号占一个字符大小=1
     * @param c
     * @param isDouble 是否双倍计算长
     * @return
     */
    public static int calculateLength(CharSequence c, boolean isDouble) {
        // Characters up to 255 count as 0.5 and others as 1, and the total is rounded. For
        // example, "ab中" gives 2.0, or 4 when isDouble is set.
        double valueLength = 0;
        for (int i = 0; i < c.length(); i++) {
            // 获取一个字符
            char temp = c.charAt(i);
            // 判断是否为中文字符
            if (temp <= 255) {
                // asc-ii总共127个字符，要花掉7个bit，转换为byte就是一个byte，也就是0到255，所以一个'英文字符'等于半个'中文字符'
                valueLength += 0.5;
            } else {
                // 其他都算作一个'中文字符'
                valueLength += 1;
            }
        }
        return (int) Math.round(isDouble ? 2 * valueLength : valueLength);
    }

    /**
     * @方法名称 : filter
     * @功能描述 : 重写 InputFilter 的 filter 方法实现最大长度限制
     * 连续输入相同的字符 字符串,长度不够处理不了
     * @param source
     * @param start
     * @param end
     * @param dest
     * @param dstart
     * @param dend
     * @return
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        int strLen = 0;
        int index = 0;
        // This weighting differs from calculateLength: characters below 0x80 count 1 and all
        // others count 2. The loop stops as soon as the running total exceeds maxLen. The
        // characters the input replaces (dstart to dend) are not counted.
        while (strLen<=maxLen && index < dest.length()) {
            char temp = dest.charAt(index++);
            if (index > dstart && index <= dend) {
                continue;
            }
            if (temp < 0x80) {
                strLen++;
            } else {
                strLen += 2;
            }
        }



        //超出maxlen字符长度,此处行数需要根据单个字符的占位字节数变更
        if (strLen > maxLen) {
            // When the existing text alone is over the limit, the return value replaces the
            // inserted source with a prefix of dest ending before the character that crossed the
            // limit.
            return dest.subSequence(0, index - 1);
        }


        // 长度继续累加 dest 的长度
        index = 0;
        // strLen still holds dest's total without the replaced characters, so this loop measures
        // how much of source fits after it.
        // For example, with maxLen 5 and dest "abc", source "de中" stops at the third character,
        // giving 7.
        while (strLen<=maxLen && index < source.length()) {
            char temp = source.charAt(index++);
            if (temp < 0x80) {
                strLen++;
            } else {
                strLen += 2;
            }
        }

        //超出maxlen字符长度，返回最大能输入的source字符串
        if (strLen > maxLen) {
            // Keeps the source characters before the one that pushed the total past maxLen. In the
            // example above this is "de".
            return source.subSequence(0, index - 1);
        } //未超出则返回 null

        // Returning null tells the framework to accept the source unchanged.
        return null;
    }
}
