package com.lorrovex.bluetooth_recorder.view;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.lorrovex.bluetooth_recorder.databinding.CustomMarkerViewBinding;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;

/**
 * Marker of the zoomed history chart: the touched sample's value with the channel's unit, and its time.
 */
public class MyMarkerView extends MarkerView {
    private final CustomMarkerViewBinding binding;
    private DataInfo mDataInfo;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout's first child is the marker's root.
        binding = CustomMarkerViewBinding.bind(getChildAt(0));
    }

    /**
     * Must be set before the chart shows a marker, since refreshContent reads its unit and time
     * list.
     */
    public void setmDataInfo(DataInfo mDataInfo) {
        this.mDataInfo = mDataInfo;
    }

    @Override
    public void refreshContent(Entry e) {
        // An entry's x is the sample's index in the channel's data_list and time_list.
        binding.tvContent.setText(String.format("%s%s", e.getY(), mDataInfo.getUnit()));
        // The float x is cast down to an index, so 3.0 selects the fourth time.
        binding.tvData.setText(mDataInfo.getHistoryData().getTime_list().get((int) e.getX()));
        super.refreshContent(e);
    }
}
