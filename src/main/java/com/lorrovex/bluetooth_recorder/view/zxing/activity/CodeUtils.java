/*
 * Holds the argument key and helper that give CaptureFragment a custom layout, and the callback
 * interface for its scan results.
 */
package com.lorrovex.bluetooth_recorder.view.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Description:二维码扫描工具
 */
public class CodeUtils {

    /** CaptureFragment参数中定制界面布局的key */
    public static final String LAYOUT_ID = "layout_id";

    /**
     * 为扫描界面设置定制化布局，布局中须有R.id.preview_view(SurfaceView)和R.id.viewfinder_view(ViewfinderView)
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        // Replaces any arguments the fragment already had.
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 解析二维码结果，在主线程回调
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
