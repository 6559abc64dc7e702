/*
 * Binds a list of CheckInfo items to checkable text cells. Each item's number is both the cell's
 * text and, through getItemId, its id. Clicks are wired through the base adapter's registerClick,
 * and each cell carries its holder as its tag.
 */
package com.lorrovex.bluetooth_recorder.view.calendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseAdapter;
import com.lorrovex.bluetooth_recorder.databinding.RecycleItemTimeBinding;

import lombok.Data;

/**
 * The calendar's row of months or years; the checked item is the chosen one.
 */
public class TimeAdapter extends BaseAdapter<RecyclerView.ViewHolder, Object> {

    public TimeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecycleItemTimeBinding binding = RecycleItemTimeBinding.bind(inflate(R.layout.recycle_item_time, parent));
        registerClick(binding.getRoot());
        return new TimeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items are stored as Object, so anything other than a CheckInfo fails here with a
        // ClassCastException.
        CheckInfo checkInfo = (CheckInfo) get(position);
        TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
        // The number is shown as plain text, for example "7" for a month.
        timeViewHolder.binding.tiemCheckItemTime.setText(String.valueOf(checkInfo.getInfo()));
        timeViewHolder.binding.tiemCheckItemTime.setChecked(checkInfo.getCheck());
        // The tag is reset on every bind, so a recycled view always points to its current holder.
        holder.itemView.setTag(holder);
    }

    @Override
    public long getItemId(int position) {
        // The id is the shown number itself, so two items with the same number share an id.
        return ((CheckInfo) get(position)).getInfo();
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        final RecycleItemTimeBinding binding;

        TimeViewHolder(RecycleItemTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A month (1 to 12) or a year, and whether it is the chosen one.
     */
    @Data
    public static class CheckInfo {
        private Integer info;
        private Boolean check = false;
    }
}
