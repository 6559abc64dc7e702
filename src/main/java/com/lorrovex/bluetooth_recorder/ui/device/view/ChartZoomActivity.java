/*
 * Shows one channel's history as a full-screen, landscape line chart that can be zoomed and
 * dragged. initParam hides the status and navigation bars before the layout is built. initData
 * then picks a record from the static DeviceDetailActivity.mDataInfo, using the index passed in
 * the intent. It sets up the axes, adds the optional alarm limit lines and loads the readings. The
 * chart, the x-axis label formatter and the marker view all read that same mDataInfo record.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityChartZoomBinding;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.ChartZoomVM;
import com.lorrovex.bluetooth_recorder.view.MyMarkerView;

import java.util.ArrayList;

public class ChartZoomActivity extends BaseActivity<ActivityChartZoomBinding, ChartZoomVM> {
    /**
     * Set in initData before the x-axis formatter and the marker are created, because both read it
     * each time the chart draws.
     */
    private DataInfo mDataInfo;

    //全屏显示
    @Override
    public void initParam() {
        super.initParam();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //获取本窗口的WindowManager.LayoutParams对象
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // From KITKAT on, SYSTEM_UI_FLAG_IMMERSIVE keeps the navigation bar hidden while the user
        // touches the chart; it comes back only after an edge swipe. Without the flag, the first
        // touch would bring the bar back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置导航栏不显示
            params.systemUiVisibility =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE ;
        } else {
            params.systemUiVisibility =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        super.initData();
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The "DATA" extra is the index into DeviceDetailActivity.mDataInfo. A missing extra falls
        // back to 0, the first channel.
        int chan_id = getIntent().getIntExtra("DATA",0);
        binding.nameText.setText(String.format("%s", DeviceDetailActivity.mDataInfo.get(chan_id).getChan_name()));
        mDataInfo = DeviceDetailActivity.mDataInfo.get(chan_id);

        //折线描述
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setNoDataText(getResources().getString(R.string.暂无) + " " + mDataInfo.getChan_name() +
                " " + getResources().getString(R.string.数据));   //没有数据显示文字
        binding.lineChart.setNoDataTextColor(Color.parseColor("#999999"));  //没有数据显示的文字颜色

        //是否支持触控
        binding.lineChart.setTouchEnabled(true);
        //设置拖动
        binding.lineChart.setDragEnabled(true);
        //设置缩放
        binding.lineChart.setScaleEnabled(true);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setDragDecelerationFrictionCoef(0.9f);
        //设置双击缩放
        binding.lineChart.setDoubleTapToZoomEnabled(true);
        // Kept off here and turned on only in the branch that loads data, so an empty chart never
        // highlights while dragging.
        binding.lineChart.setHighlightPerDragEnabled(false);
        //图标背景设置
        binding.lineChart.setBackgroundColor(Color.WHITE);
        // 设置x,y轴同时缩放；
        binding.lineChart.setPinchZoom(true);
        //获取x轴
        XAxis xAxis = binding.lineChart.getXAxis();

        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置x轴显示坐标数
        xAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置x轴样式
        xAxis.setDrawAxisLine(true);
        //设置X轴坐标是自己构建的字符串数组
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entry x values are list indices, so the label is looked up by index. For
                // example, 2.0 gives time_list[2], 2.5 gives an empty label, and -1 or any value
                // past the end gives time_list[0]. As a result, only whole-number positions show a
                // time.
                int index = (int) value;
                if (index < 0 || index >= mDataInfo.getHistoryData().getData_list().size()) {
                    return mDataInfo.getHistoryData().getTime_list().get(0);
                } else {
                    return index == value ? mDataInfo.getHistoryData().getTime_list().get(index) : "";
                }
            }
        });


        //获取y轴
        YAxis leftAxis = binding.lineChart.getAxisLeft();
        YAxis rightAxis = binding.lineChart.getAxisRight();

        rightAxis.setEnabled(false);    //关闭右轴线

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Limit lines and the range text need both bounds; if either one is null, the range text
        // is hidden and no lines are drawn.
        if (mDataInfo.getWarn_top() != null && mDataInfo.getWarn_floor() != null) {
            //报警上下限的制定
            LimitLine ll1 = new LimitLine(mDataInfo.getWarn_top().floatValue(), getResources().getString(R.string.报警上限));
            ll1.setLineWidth(1f);
            ll1.enableDashedLine(30f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll1.setTextSize(8f);
            LimitLine ll2 = new LimitLine(mDataInfo.getWarn_floor().floatValue(), getResources().getString(R.string.报警下限));
            ll2.setLineWidth(1f);
            ll2.enableDashedLine(30f, 10f, 0f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll2.setTextSize(8f);

            leftAxis.setDrawLimitLinesBehindData(true);
            xAxis.setDrawLimitLinesBehindData(true);
            leftAxis.addLimitLine(ll1);
            leftAxis.addLimitLine(ll2);
            binding.rangeText.setVisibility(View.VISIBLE);
            // With floor 2, top 8 and unit V, the text after the label reads "2V~8V", floor first.
            binding.rangeText.setText(String.format(getResources().getString(R.string.报警上下限) + "：%s%s~%s%s",mDataInfo.getWarn_floor(),mDataInfo.getUnit(),
                    mDataInfo.getWarn_top(),mDataInfo.getUnit()));
        } else {
            binding.rangeText.setVisibility(View.GONE);
        }

        // A null history or an empty data_list clears the chart data, so the no-data text and
        // colour set above are shown.
        if (mDataInfo.getHistoryData() == null || mDataInfo.getHistoryData().getData_list().size() == 0) {
            binding.lineChart.setData(null);
        } else {
            //设置数据
            ArrayList<Entry> values = new ArrayList<>();

            for (int i = 0; i < mDataInfo.getHistoryData().getData_list().size(); i++) {
                // The loop index becomes the x value, which the formatter maps back to the
                // matching time_list entry.
                values.add(new Entry(i, mDataInfo.getHistoryData().getData_list().get(i)));
            }


            LineDataSet set1;
            // The label is null and the legend form is set to NONE at the end, so no legend entry
            // is shown.
            set1 = new LineDataSet(values, null);
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.theme_blue));  //设置“线”的颜色
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(false);//内空心
            set1.setDrawCircles(false);//外空心
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            binding.lineChart.setData(data);

            // 设置markerView
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(binding.lineChart); // For bounds control
            // The marker gets the same record, so its popup can describe the highlighted point
            // with this channel's details.
            mv.setmDataInfo(mDataInfo);
            binding.lineChart.setMarker(mv); // Set the marker to the chart
            //设置点击图表时显示值
            binding.lineChart.setHighlightPerDragEnabled(true);
        }



        //设置动画效果
        binding.lineChart.animateX(1500);
        Legend l = binding.lineChart.getLegend();
        //标签
        l.setForm(Legend.LegendForm.NONE);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_zoom;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which ChartZoomVM is exposed to the layout.
        return BR.viewModel;
    }
}
