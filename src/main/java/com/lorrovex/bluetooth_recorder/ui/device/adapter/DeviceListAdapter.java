/*
 * Lists Bluetooth devices by name and hardware address, and shows a placeholder row for any item
 * that is not a BluetoothDevice. A placeholder row takes the item's text when it is a String.
 * getItemViewType chooses the row kind from the item's class, and both onCreateViewHolder and
 * onBindViewHolder branch on it.
 */
package com.lorrovex.bluetooth_recorder.ui.device.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseAdapter;

/**
 * 设备列表页RecyclerView-Adapter
 */
public class DeviceListAdapter extends BaseAdapter<RecyclerView.ViewHolder, Object> {

    /**
     * View type codes: INFO is returned for BluetoothDevice items and EMPTY for everything else.
     */
    public static final int EMPTY = 0;
    public static final int INFO = 11;

    public DeviceListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view_item;
        switch (viewType) {
            case INFO:
                view_item = inflate(R.layout.recycle_item_device_list, viewGroup);
                viewHolder = new InfoViewHolder(view_item);
                // Only device rows are handed to the base adapter's registerClick; placeholder
                // rows are not.
                registerClick(view_item);
                break;
            case EMPTY:
                view_item = inflate(R.layout.recycle_item_device_list_empty, viewGroup);
                viewHolder = new EmptyViewHolder(view_item);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case INFO:
                if (viewHolder instanceof InfoViewHolder && get(position) instanceof BluetoothDevice) {
                    InfoViewHolder infoViewHolder = (InfoViewHolder) viewHolder;
                    BluetoothDevice device = (BluetoothDevice) get(position);

                    // A null or empty name falls back to a fixed placeholder string, so the row
                    // never shows a blank name.
                    infoViewHolder.nameText.setText(
                            MyUtils.isEmptyString(device.getName()) ? "未知" : device.getName()
                    );
                    // getAddress gives the device's hardware address in colon-separated form.
                    infoViewHolder.macText.setText(device.getAddress());
                }
                break;
            case EMPTY:
                // Only a String item sets the text. For any other non-device item the view keeps
                // whatever text it already had, which may come from an earlier bind of a recycled
                // holder.
                if (viewHolder instanceof EmptyViewHolder && get(position) instanceof String) {
                    EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
                    emptyViewHolder.nameText.setText((String) get(position));
                }
                break;
        }
        // Stores the holder on the row view so code that only has the view can reach its holder.
        viewHolder.itemView.setTag(viewHolder);
    }

    @Override
    public int getItemViewType(int position) {

        if (get(position) instanceof BluetoothDevice) {
            return INFO;
        } else {
            return EMPTY;
        }
    }

    /**
     * 信息类布局
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView macText;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text_device_list);
            macText = itemView.findViewById(R.id.mac_text_device_list);
        }
    }

    /**
     * 空数据布局
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text_device_list_empty);
        }

        TextView nameText;
    }
}
