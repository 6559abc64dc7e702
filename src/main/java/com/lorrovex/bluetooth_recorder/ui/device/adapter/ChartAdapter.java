/*
 * Shows one history line chart per channel in a RecyclerView, with placeholder rows for anything
 * else in the list. getItemViewType picks the row kind from the item's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder redoes the whole chart setup on every bind
 * because holders are recycled between channels. A chart row's zoom icon opens ChartZoomActivity
 * with the row index, and its list icon posts a message on the Messenger bus. The showList flag
 * decides whether that list icon is visible.
 */
package com.lorrovex.bluetooth_recorder.ui.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;
import com.lorrovex.bluetooth_recorder.ui.device.view.ChartZoomActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * Items are typed as Object so one list can hold DataInfo channels next to placeholder values such
 * as a String message.
 */
public class ChartAdapter extends BaseAdapter<RecyclerView.ViewHolder, Object> {

    /**
     * View type codes: getItemViewType returns INFO for DataInfo items and EMPTY for every other
     * item.
     */
    public static final int EMPTY = 0;
    public static final int INFO = 11;

    /**
     * Both fonts are read from assets once here rather than on every bind; tfRegular is applied to
     * the lower limit-line label.
     */
    private Typeface tfRegular;
    private Typeface tfLight;

    /**
     * Read only while binding, so a change reaches rows already on screen only after they are
     * rebound.
     */
    private boolean showList = true;

    public void setShowList(boolean showList) {
        this.showList = showList;
    }

    public ChartAdapter(Context context) {
        super(context);
        // Typeface.createFromAsset throws if the named asset is missing, so construction fails
        // unless these fonts are in assets.
        tfRegular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Light.ttf");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Stays null only for a view type other than INFO or EMPTY, which getItemViewType never
        // produces.
        RecyclerView.ViewHolder viewHolder = null;
        View view_item;
        switch (viewType) {
            case INFO:
                view_item = inflate(R.layout.recycle_item_history_chart, viewGroup);
                viewHolder = new InfoViewHolder(view_item);
                // Only chart rows are handed to the base adapter's registerClick; placeholder rows
                // are not.
                registerClick(view_item);
                break;
            case EMPTY:
                view_item = inflate(R.layout.recycle_item_empty, viewGroup);
                viewHolder = new EmptyViewHolder(view_item);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case INFO:

                // If either check fails, nothing in the row is rebound and it keeps whatever the
                // recycled holder showed before.
                if (viewHolder instanceof InfoViewHolder && get(position) instanceof DataInfo) {
                    InfoViewHolder infoViewHolder = (InfoViewHolder) viewHolder;
                    DataInfo dataInfo = (DataInfo) get(position);

                    // The listener captures the bind-time position, so the zoom screen gets the
                    // index the row had when it was bound, not its current adapter position.
                    infoViewHolder.zoomImg.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ChartZoomActivity.class);
                        intent.putExtra("DATA", position);
                        mContext.startActivity(intent);
                    });


                    // Both branches set visibility because a recycled holder may carry the other
                    // state from an earlier bind.
                    if (showList) {
                        infoViewHolder.listImg.setVisibility(View.VISIBLE);
                    } else {
                        infoViewHolder.listImg.setVisibility(View.GONE);
                    }
                    infoViewHolder.listImg.setOnClickListener(v -> {
                        // Sends a token-only message with no payload; whatever registered for that
                        // token on the Messenger bus reacts, not this adapter.
                        Messenger.getDefault().sendNoMsg("TOKEN_DEVICE_DETAIL_LIST");
                    });

                    infoViewHolder.nameText.setText(dataInfo.getChan_name());

                    Description description = new Description();
                    // Passing null removes the chart's description label.
                    infoViewHolder.chartHistory.setDescription(null);
                    // This text is drawn only when the chart has no data, which happens when
                    // setData(null) runs below for a channel with an empty history.
                    infoViewHolder.chartHistory.setNoDataText(mContext.getString(R.string.暂无) + " " + dataInfo.getChan_name() + " " + mContext.getString(R.string.数据));
                    infoViewHolder.chartHistory.setNoDataTextColor(Color.parseColor("#999999"));
                    // Touch, drag and scale are switched off so each row chart is static and
                    // swipes go to the list; zooming is left to the zoom screen.
                    infoViewHolder.chartHistory.setTouchEnabled(false);
                    infoViewHolder.chartHistory.setDragEnabled(false);
                    infoViewHolder.chartHistory.setScaleEnabled(false);
                    infoViewHolder.chartHistory.setDrawGridBackground(false);
                    infoViewHolder.chartHistory.setDoubleTapToZoomEnabled(false);
                    infoViewHolder.chartHistory.setHighlightPerDragEnabled(true);
                    infoViewHolder.chartHistory.setPinchZoom(true);
                    infoViewHolder.chartHistory.setBackgroundColor(Color.WHITE);

                    XAxis xAxis = infoViewHolder.chartHistory.getXAxis();
                    xAxis.enableGridDashedLine(10f, 10f, 0f);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawAxisLine(true);
                    // Every x label is blank because x values are just sample indices 0, 1, 2 and
                    // so on, not times.
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return "";
                        }
                    });

                    YAxis yAxis = infoViewHolder.chartHistory.getAxisLeft();
                    // Only the left axis is used, so it alone carries the grid and the alarm limit
                    // lines.
                    infoViewHolder.chartHistory.getAxisRight().setEnabled(false);
                    yAxis.enableGridDashedLine(10f, 10f, 0f);
                    // 复用的图表可能残留上一次绑定的报警线
                    yAxis.removeAllLimitLines();

                    // Both bounds must be present; if only one is set, no limit line is drawn and
                    // the range text is hidden.
                    if (dataInfo.getWarn_top() != null && dataInfo.getWarn_floor() != null) {

                        LimitLine ll1 = new LimitLine(dataInfo.getWarn_top().floatValue(), mContext.getString(R.string.报警上限));
                        ll1.setLineWidth(1f);
                        ll1.enableDashedLine(30f, 10f, 0f);
                        // The upper label sits above its line and the lower label below its line,
                        // so the two stay apart when the bounds are close.
                        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                        ll1.setTextSize(8f);
                        ll1.setTextColor(mContext.getResources().getColor(R.color.black_33));

                        LimitLine ll2 = new LimitLine(dataInfo.getWarn_floor().floatValue(), mContext.getString(R.string.报警下限));
                        ll2.setLineWidth(1f);
                        ll2.enableDashedLine(30f, 10f, 0f);
                        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                        ll2.setTextColor(mContext.getResources().getColor(R.color.black_33));
                        ll2.setTextSize(8f);
                        ll2.setTypeface(tfRegular);

                        yAxis.setDrawLimitLinesBehindData(true);
                        xAxis.setDrawLimitLinesBehindData(true);
                        yAxis.addLimitLine(ll1);
                        yAxis.addLimitLine(ll2);

                        // Example: floor 10, top 50 and unit C give the resource label followed by
                        // ：10C~50C; each value is printed with its own toString.
                        infoViewHolder.rangeText.setVisibility(View.VISIBLE);
                        infoViewHolder.rangeText.setText(
                                String.format(
                                        mContext.getResources().getString(R.string.报警上下限) + "：%s%s~%s%s",
                                        dataInfo.getWarn_floor(),
                                        dataInfo.getUnit(),
                                        dataInfo.getWarn_top(),
                                        dataInfo.getUnit()
                                ));
                    } else {
                        infoViewHolder.rangeText.setVisibility(View.GONE);
                    }

                    // getHistoryData() and its data list must not be null here, since neither is
                    // checked. Example: a list of 3.2, 4.1, 5.0 becomes entries (0, 3.2), (1, 4.1)
                    // and (2, 5.0).
                    if (dataInfo.getHistoryData().getData_list().size() != 0) {
                        ArrayList<Entry> values = new ArrayList<>();
                        for (int j = 0; j < dataInfo.getHistoryData().getData_list().size(); j++) {
                            values.add(new Entry(j, dataInfo.getHistoryData().getData_list().get(j)));
                        }

                        LineDataSet set1;
                        // The set has no label; the legend form is set to NONE further down.
                        set1 = new LineDataSet(values, null);
                        set1.setDrawIcons(false);

                        set1.setColor(mContext.getResources().getColor(R.color.theme_blue));
                        set1.setLineWidth(1f);
                        set1.setDrawCircleHole(false);
                        set1.setDrawCircles(false);
                        // A zero text size keeps point values from being drawn over the line.
                        set1.setValueTextSize(0f);

                        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1); // add the data sets

                        LineData data = new LineData(dataSets);

                        infoViewHolder.chartHistory.setData(data);
                        // The zoom icon is shown only when there is data, so the zoom screen is
                        // opened only for channels with history.
                        infoViewHolder.zoomImg.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing data is needed because a recycled chart would otherwise keep
                        // the previous channel's line.
                        infoViewHolder.chartHistory.setData(null);
                        infoViewHolder.zoomImg.setVisibility(View.GONE);
                    }

                    // Runs a 1500 ms left-to-right draw animation on every bind, including rebinds
                    // caused by scrolling.
                    infoViewHolder.chartHistory.animateX(1500);

                    Legend legend = infoViewHolder.chartHistory.getLegend();
                    legend.setForm(Legend.LegendForm.NONE);
                }
                break;
            case EMPTY:
                // The cast holds because EMPTY rows are always created with EmptyViewHolder in
                // onCreateViewHolder.
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
                // The default text is set first so a recycled row never shows an old message. A
                // String item then replaces it, while any other non-DataInfo item keeps the
                // default.
                emptyViewHolder.emptyText.setText(R.string.暂无相关信息);
                if (get(position) instanceof String) {
                    emptyViewHolder.emptyText.setText((String) get(position));
                }
                break;
        }
        // Stores the holder on the row view so code that only has the view can get back to its
        // holder.
        viewHolder.itemView.setTag(viewHolder);
    }

    /**
     * 用随机数据填充折线图
     */
    private void setData(final LineChart chart, int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            // Math.random() is in [0, 1), so each value is uniform from -30 up to range minus 30;
            // with range 100, values fall from -30 up to just under 70.
            float val = (float) (Math.random() * range) - 30;
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "通道名称");
            set1.setDrawIcons(false);

            set1.setColor(mContext.getResources().getColor(R.color.theme_blue));
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(0f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only DataInfo items become chart rows; every other item, the single "0" list included,
        // maps to EMPTY.
        if (get(position) instanceof DataInfo) {
            return INFO;
        } else {
            if (getList().size() == 1 && getList().get(0).toString().equals("0")) {
                return EMPTY;
            } else {
                return EMPTY;
            }
        }
    }

    /**
     * 信息类布局
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused across binds.
         */
        LineChart chartHistory;
        TextView nameText;
        ImageView zoomImg;
        TextView rangeText;
        ImageView listImg;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            chartHistory = itemView.findViewById(R.id.chart_history_chart);
            nameText = itemView.findViewById(R.id.name_text_history_chart);
            zoomImg = itemView.findViewById(R.id.zoom_img_history_chart);
            rangeText = itemView.findViewById(R.id.range_text_history_chart);
            listImg = itemView.findViewById(R.id.list_img_history_chart);
        }
    }

    /**
     * 空数据布局
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created and reused on every bind.
            emptyText = itemView.findViewById(R.id.empty_hint_text);
            emptyImg = itemView.findViewById(R.id.empty_hint_img);
        }

        public TextView emptyText;
        public ImageView emptyImg;
    }
}
