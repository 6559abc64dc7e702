/*
 * Holds static screen metrics and converts dp to whole pixels.
 */
package com.lorrovex.bluetooth_recorder.view.zxing;

/**
 * Description:屏幕参数，由ZXingLibrary.initDisplayOpinion填入，扫描框和相机预览尺寸按它计算
 */
public class DisplayUtil {

    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;

    /**
     * Rounds to nearest for positive values; returns 0 until density is set.
     */
    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
}
