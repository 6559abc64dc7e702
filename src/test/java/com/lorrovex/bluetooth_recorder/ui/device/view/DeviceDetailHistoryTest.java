package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.github.mikephil.charting.charts.LineChart;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.Recorder;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.ui.device.model.BlueDevice;
import com.lorrovex.bluetooth_recorder.view.dialog.TimeRangeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10 (stored history on the detail screen: calendar and charts) and J12 (one chart zoomed), for
 * the first recorder of the server's user zhangsan, with history stored as a download stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DeviceDetailHistoryTest {
    private static final String MAC = "C4:A1:B2:00:00:81";
    private static final String SN = "BT20230001";
    private static final String NAME = "冷库1号";

    @Before
    public void storeHistory() {
        StoredHistory.device(MAC, SN, NAME, Recorder.TYPE_4,
                new StoredHistory.Channel(StoredHistory.TEMPERATURE, 30f, -10f),
                new StoredHistory.Channel(StoredHistory.HUMIDITY, 80f, 20f));
        StoredHistory.record(MAC, "2025-03-10 08:00:00", 5.5f, 40f);
        StoredHistory.record(MAC, "2025-03-10 12:00:00", 6.5f, 45f);
        StoredHistory.record(MAC, "2025-03-10 18:00:00", 7f, 50f);
        StoredHistory.record(MAC, "2025-03-12 09:00:00", 3f, 60f);
        StoredHistory.record(MAC, "2025-03-12 10:00:00", 4f, 62f);
        StoredHistory.countRecords(MAC);
    }

    /** Started with the extra BLE_DEVICE as a tap on the device list's row starts it. */
    private DeviceDetailActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Recorder recorder = new Recorder(MAC, NAME);
        BlueDevice blueDevice = new BlueDevice();
        blueDevice.setBleDevice(new BleDevice(adapter.getRemoteDevice(MAC), recorder.rssi,
                recorder.advertisement(), SystemClock.elapsedRealtimeNanos()));
        blueDevice.setTime("2025-03-12 10:05:00");
        blueDevice.setName(NAME);
        blueDevice.setMac(MAC);
        blueDevice.setSn(SN);
        blueDevice.setWorkStatus(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BLE_DEVICE", blueDevice);
        Intent intent = new Intent(context, DeviceDetailActivity.class).putExtras(bundle);
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void zoomOneChart() {
        DeviceDetailActivity detail = open();
        row(detail, 1).findViewById(R.id.zoom_img_history_chart).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChartZoomActivity.class.getName(), intent.getComponent().getClassName());

        ChartZoomActivity zoom = Robolectric.buildActivity(ChartZoomActivity.class, intent).setup().get();
        settle();
        assertEquals("湿度", ((TextView) zoom.findViewById(R.id.name_text)).getText().toString());
        assertEquals("报警上下限：20.0%RH~80.0%RH", ((TextView) zoom.findViewById(R.id.range_text)).getText().toString());
        assertValues((LineChart) zoom.findViewById(R.id.lineChart), 60f, 62f);

        zoom.findViewById(R.id.zoom_img).performClick();
        assertTrue(zoom.isFinishing());
    }

    /** Lets the database thread and the main looper finish what the screen has set going. */
    private static void settle() {
        for (int i = 0; i < 4; i++) {
            boolean[] reached = {false};
            SqlInjection.get().executeIO(() -> reached[0] = true);
            StoredHistory.await(() -> reached[0]);
        }
    }

    private static String text(DeviceDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(DeviceDetailActivity activity, int position) {
        RecyclerView charts = activity.findViewById(R.id.infoRecycle);
        return charts.getChildAt(position);
    }

    private static String rowText(DeviceDetailActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    private static void assertCharts(DeviceDetailActivity activity, float[]... channels) {
        RecyclerView charts = activity.findViewById(R.id.infoRecycle);
        assertEquals(channels.length, charts.getChildCount());
        for (int i = 0; i < channels.length; i++) {
            assertValues(row(activity, i).findViewById(R.id.chart_history_chart), channels[i]);
        }
    }

    private static void assertValues(LineChart chart, float... values) {
        assertNotNull(chart.getData());
        assertEquals(values.length, chart.getData().getDataSetByIndex(0).getEntryCount());
        for (int j = 0; j < values.length; j++) {
            assertEquals(values[j], chart.getData().getDataSetByIndex(0).getEntryForIndex(j).getY(), 0.001f);
        }
    }

    /** Taps the day in the calendar's month grid (weeks start on Sunday). */
    private static void tapDay(DeviceDetailActivity activity, int year, int month, int day) {
        ViewGroup calendar = activity.findViewById(R.id.calendarView);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int index = day - 1 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        View week = calendar.getChildAt(1 + index / 7);
        week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = week.getPaddingLeft() + (index % 7 + 0.5f) * (week.getWidth() - week.getPaddingLeft() - week.getPaddingRight()) / 7f;
        long now = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, week.getHeight() / 2f, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, week.getHeight() / 2f, 0));
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Turns the date-time picker's wheels (year, month, day, hour, minute) and confirms. */
    private static void pick(int year, int month, int day, int hour, int minute) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 10;
        wheels.get(0).setValue(year - firstYear);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day - 1);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(minute);
        List<View> submit = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText((ArrayList<View>) submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        settle();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
