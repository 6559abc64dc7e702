package com.lq.mytoolslibrary.view.scrollPicker.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A confirm dialog whose view is a row of wheels, one android.widget.NumberPicker per column:
 * the centre row of a wheel is the selected item.
 */
public abstract class WheelPicker extends ConfirmDialog<View> {
    /** Item text size in sp. */
    private int textSize = 16;
    private int selectedTextColor = 0xFF333333;
    private int unSelectedTextColor = 0xFF999999;
    private boolean canLoop = true;
    private boolean lineVisible = true;
    private boolean weightEnable = true;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    /** Whether scrolling past the last item comes round to the first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Whether the lines above and below the selected row are drawn. */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /** The columns are always drawn as wheels here, which is what every caller asks for. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    /** true shares the width among the columns by their weights; false gives each its own width. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    /** A row for the wheels, white like the rest of the dialog. */
    protected LinearLayout makeWheelRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(0, dp2px(8), 0, dp2px(8));
        return row;
    }

    /** Adds to the row a wheel showing the items with the given one selected. */
    protected NumberPicker addWheel(LinearLayout row, List<String> items, int index, float weight) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWheelItems(wheel, items, index);
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(textSizePx);
            wheel.setTextColor(unSelectedTextColor);
            wheel.setSelectionDividerHeight(lineVisible ? dp2px(1) : 0);
        }
        // The selected (centre) row is the wheel's own EditText.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                EditText centre = (EditText) wheel.getChildAt(i);
                centre.setTextColor(selectedTextColor);
                centre.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        LinearLayout.LayoutParams params = weightEnable
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(wheel, params);
        return wheel;
    }

    /** Replaces the wheel's items and selects the item at index. */
    protected void setWheelItems(NumberPicker wheel, List<String> items, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(canLoop);
    }
}
