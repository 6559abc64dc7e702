/*
 * Drives a TableFixHeaders grid of history readings, with one column per DataInfo channel and one
 * body row per timestamp in the first channel's time list. Row and column -1 are the fixed header
 * row and left column. getItemViewType sorts each cell into one of four kinds, and getView builds
 * it through the matching helper. Body rows run newest first, since each helper reads its list
 * from the end.
 */
package com.lorrovex.bluetooth_recorder.ui.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;

import java.util.List;

public class TableLayoutAdapter extends BaseTableAdapter {

    private Context mContext;
    /**
     * Every channel's data list is read with row indices taken from the first channel's time list,
     * so each must be at least that long.
     */
    private List<DataInfo> mDataInfo;
    /**
     * Screen density, used to turn the dp sizes in getWidth and getHeight into pixels.
     */
    private final float density;

    private TableFixHeaders tableFixHeaders;

    public TableFixHeaders getTableFixHeaders() {
        return tableFixHeaders;
    }

    public void setTableFixHeaders(TableFixHeaders tableFixHeaders) {
        this.tableFixHeaders = tableFixHeaders;
    }

    private int[] widths = {100, 70};

    public TableLayoutAdapter(Context context) {
        this.mContext = context;

        density = context.getResources().getDisplayMetrics().density;
    }

    public List<DataInfo> getmDataInfo() {
        return mDataInfo;
    }

    /**
     * Setting new data does not redraw the table by itself.
     */
    public void setmDataInfo(List<DataInfo> mDataInfo) {
        this.mDataInfo = mDataInfo;
    }

    public int[] getWidths() {
        return widths;
    }

    public void setWidths(int[] widths) {
        this.widths = widths;
    }

    @Override
    public int getRowCount() {
        // Example: three channels whose first time list has 120 entries give 120 body rows, plus
        // the fixed header row at -1.
        return mDataInfo != null && mDataInfo.size() > 0 ? mDataInfo.get(0).getHistoryData().getTime_list().size() : 0;
    }

    @Override
    public int getColumnCount() {
        return mDataInfo != null ? mDataInfo.size() : 0;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        final View view;
        switch (getItemViewType(row, column)) {
            case 0:
                view = getFirstHeader(row, column, convertView, parent);
                break;
            case 1:
                view = getHeader(row, column, convertView, parent);
                break;
            case 2:
                view = getFirstBody(row, column, convertView, parent);
                break;
            case 3:
                view = getBody(row, column, convertView, parent);
                break;
            default:
                // Not reached while getItemViewType only returns 0 to 3.
                throw new RuntimeException("未知类型");
        }
        return view;
    }

    private View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_header_first, parent, false);
        }
        // The header layouts must contain the platform ids text1 and text2 that these lookups use.
        TextView textView1 = convertView.findViewById(android.R.id.text1);
        textView1.setText(mContext.getResources().getString(R.string.time));
        TextView textView2 = convertView.findViewById(android.R.id.text2);
        textView2.setText(mContext.getResources().getString(R.string.number));
        return convertView;
    }

    private View getHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_header, parent, false);
        }
        TextView textView1 = convertView.findViewById(android.R.id.text1);
        // The column index selects the channel, so headers follow the order of mDataInfo.
        textView1.setText(mDataInfo.get(column).getChan_name());
        return convertView;
    }

    private View getFirstBody(final int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_first, parent, false);
        }
        TextView textView1 = convertView.findViewById(android.R.id.text1);
        TextView textView2 = convertView.findViewById(android.R.id.text2);
        // Reads from the end of the list. With 5 timestamps, row 0 shows index 4 and number 5, and
        // row 4 shows index 0 and number 1, so the number column counts down from the total.
        textView1.setText(mDataInfo.get(0).getHistoryData().getTime_list().get(mDataInfo.get(0).getHistoryData().getTime_list().size() - row - 1));
        textView2.setText(String.valueOf(mDataInfo.get(0).getHistoryData().getTime_list().size() - row));
        final LinearLayout linearLayout = convertView.findViewById(R.id.item_table_first);
        return convertView;
    }

    private View getBody(final int row, final int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table, parent, false);
        }
        TextView textView1 = convertView.findViewById(android.R.id.text1);
        // Uses the same reverse indexing as the left column, but against this channel's own data
        // list size; %s prints the value's toString.
        textView1.setText(String.format("%s", mDataInfo.get(column).getHistoryData().getData_list().get(mDataInfo.get(column).getHistoryData().getData_list().size() - row - 1)));
        final LinearLayout linearLayout = convertView.findViewById(R.id.item_table);
        return convertView;
    }

    @Override
    public int getWidth(int column) {
        // Column -1 is the fixed left column at 100 dp, and every channel column is 70 dp; at
        // density 2.0 that is 200 and 140 pixels.
        if (column == -1) {
            return Math.round(100 * density);
        }

        return Math.round(70 * density);
    }

    @Override
    public int getHeight(int row) {
        // All rows, the header row included, are 45 dp high.
        return Math.round(45 * density);
    }

    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1 && column == -1) {
            return 0; // left-top view
        }
        if (row == -1) {
            return 1; // header view
        }
        if (column == -1) {
            return 2; // left view
        }
        return 3; // body view
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct codes getItemViewType returns, so converted views are
        // reused only within the same cell kind.
        return 4; // left-top, header, left & body
    }
}
