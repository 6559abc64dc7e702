/*
 * Copies display metrics into DisplayUtil's static fields, which CaptureFragment and
 * ViewfinderView read. Until this runs, those fields hold zero.
 */
package com.lorrovex.bluetooth_recorder.view.zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lorrovex.bluetooth_recorder.view.zxing.DisplayUtil;

/**
 * Description:二维码扫描库初始化
 */
public class ZXingLibrary {

    /**
     * 记下屏幕尺寸和密度，须在创建CaptureFragment之前调用
     */
    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenHeightPx = dm.heightPixels;
    }
}
