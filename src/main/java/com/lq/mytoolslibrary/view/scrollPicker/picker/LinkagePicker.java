package com.lq.mytoolslibrary.view.scrollPicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lq.mytoolslibrary.view.scrollPicker.common.WheelPicker;
import com.lq.mytoolslibrary.view.scrollPicker.listeners.OnMoreItemPickListener;

import java.util.List;

/**
 * Two or three linked wheels: the second column's items depend on the first's selection, the
 * third's on both. Selections are kept between shows; submit gives the selected items (the third
 * null when there are only two columns) to the listener set last.
 */
public class LinkagePicker extends WheelPicker {

    /**
     * The items of each column.
     */
    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final DataProvider provider;
    private int firstIndex, secondIndex, thirdIndex;
    private float firstWeight = 1, secondWeight = 1, thirdWeight = 1;
    private OnMoreItemPickListener<String> onMoreItemPickListener;
    private NumberPicker firstWheel, secondWheel, thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setColumnWeight(float firstWeight, float secondWeight, float thirdWeight) {
        this.firstWeight = firstWeight;
        this.secondWeight = secondWeight;
        this.thirdWeight = thirdWeight;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> onMoreItemPickListener) {
        this.onMoreItemPickListener = onMoreItemPickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeWheelRow();
        firstWheel = addWheel(row, provider.provideFirstData(), firstIndex, firstWeight);
        secondWheel = addWheel(row, provider.provideSecondData(firstIndex), secondIndex, secondWeight);
        thirdWheel = provider.isOnlyTwo() ? null
                : addWheel(row, provider.provideThirdData(firstIndex, secondIndex), thirdIndex, thirdWeight);
        firstWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            firstIndex = newVal;
            List<String> second = provider.provideSecondData(firstIndex);
            secondIndex = Math.min(secondIndex, second.size() - 1);
            setWheelItems(secondWheel, second, secondIndex);
            refreshThird();
        });
        secondWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            secondIndex = newVal;
            refreshThird();
        });
        if (thirdWheel != null) {
            thirdWheel.setOnValueChangedListener((picker, oldVal, newVal) -> thirdIndex = newVal);
        }
        return row;
    }

    private void refreshThird() {
        if (thirdWheel == null) {
            return;
        }
        List<String> third = provider.provideThirdData(firstIndex, secondIndex);
        thirdIndex = Math.min(thirdIndex, third.size() - 1);
        setWheelItems(thirdWheel, third, thirdIndex);
    }

    @Override
    protected void onSubmit() {
        firstIndex = firstWheel.getValue();
        secondIndex = secondWheel.getValue();
        String first = provider.provideFirstData().get(firstIndex);
        String second = provider.provideSecondData(firstIndex).get(secondIndex);
        String third = null;
        if (thirdWheel != null) {
            thirdIndex = thirdWheel.getValue();
            third = provider.provideThirdData(firstIndex, secondIndex).get(thirdIndex);
        }
        if (onMoreItemPickListener != null) {
            onMoreItemPickListener.onItemPicked(first, second, third);
        }
    }
}
