/*
 * Helpers for hiding the soft keyboard and for deciding whether a touch falls outside an EditText.
 */
package com.lorrovex.bluetooth_recorder.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardsUtils {

    /**
     * 隐藏键盘
     *
     * @param view
     *      用于获取上下文的view
     */
    public static void hintKeyBoards(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 判断是不是要隐藏键盘 view是输入框，不包含点击EditText的事件
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        boolean ret = false;
        // Returns false for null or non-EditText views, so only text inputs can trigger hiding.
        if (v != null &&(v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For example, an
            // EditText at (100, 200) sized 300x50 spans 100–400 by 200–250, so a touch at x 400
            // returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

}
