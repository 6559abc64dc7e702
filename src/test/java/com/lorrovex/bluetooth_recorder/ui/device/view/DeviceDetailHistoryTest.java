/*
 * Robolectric tests that start the device detail screen over history written through
 * StoredHistory, then check what the screen shows or stores after taps, dialog picks and Messenger
 * messages. Each test calls open() to start the screen with a BLE_DEVICE extra built from a
 * Recorder, and close() tears the screen down afterwards. After each action the helpers call
 * settle(), which waits on the database executor through StoredHistory.await before views are
 * read. Some tests write DeviceDetailVM's static fields directly to reach the states a connected
 * recorder's replies leave, then send the screen the tokens the view model sends. Chart helpers
 * read the RecyclerView's children by position.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.github.mikephil.charting.charts.LineChart;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.Recorder;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.ui.device.model.BlueDevice;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0100Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.DownHistoryData;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.view.SwitchView;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;
import com.lorrovex.bluetooth_recorder.view.dialog.TimeRangeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stored history on the detail screen (calendar and charts), one chart zoomed, and the rules for
 * the work switch, for
 * the first recorder of the server's user zhangsan, with history stored as a download stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DeviceDetailHistoryTest {
    /**
     * The MAC names the remote device handed to the screen and also selects the table that
     * StoredHistory writes and records() counts.
     */
    private static final String MAC = "C4:A1:B2:00:00:81";
    private static final String SN = "BT20230001";
    private static final String NAME = "冷库1号";

    /**
     * Kept so close() can destroy the screen; it stays null when a test fails before open() runs,
     * which close() checks.
     */
    private ActivityController<DeviceDetailActivity> detail;

    @Before
    public void storeHistory() {
        // Channels are stored in this order, so temperature becomes the first chart row and
        // humidity the second; each carries its upper and lower alarm limit, which the row's range
        // text shows.
        StoredHistory.device(MAC, SN, NAME, Recorder.TYPE_4,
                new StoredHistory.Channel(StoredHistory.TEMPERATURE, 30f, -10f),
                new StoredHistory.Channel(StoredHistory.HUMIDITY, 80f, 20f));
        // Values follow the channel order above, a temperature then a humidity reading. Three
        // records fall on one day and two on a later day, with none on the day between, so the
        // calendar has a loaded day, another day with records and an empty day.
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
        // Bluetooth is switched on in the shadow adapter so the screen finds it enabled when it
        // starts connecting.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        // Bluetooth as the device list (DeviceListFmVM) has set it up
        BleManager.getInstance().init((Application) context);
        // The 20000 ms connect timeout and one reconnect after 5000 ms bound how long the status
        // text stays at connecting, which the two-minute idle in storedHistoryByDayAndRange relies
        // on.
        BleManager.getInstance().enableLog(false).setReConnectCount(1, 5000).setConnectOverTime(20000).setOperateTimeout(5000);
        Recorder recorder = new Recorder(MAC, NAME);
        BlueDevice blueDevice = new BlueDevice();
        // The scan result pairs the adapter's remote device with the Recorder's rssi and
        // advertisement bytes, stamped with the current elapsed time.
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
        // setup() takes the activity through create, start and resume; settle() then lets the
        // first database load finish, so the newest day is on screen when open() returns.
        detail = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup();
        settle();
        return detail.get();
    }

    /** The screen's Messenger and EventBus registrations must not outlive the test. */
    @After
    public void close() {
        if (detail != null) {
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void storedHistoryByDayAndRange() {
        DeviceDetailActivity activity = open();
        // the newest stored day, one chart per channel
        assertEquals("2025年3月12日", text(activity, R.id.current_text));
        assertCharts(activity, new float[]{3f, 4f}, new float[]{60f, 62f});
        assertEquals("温度", rowText(activity, 0, R.id.name_text_history_chart));
        assertEquals("报警上下限：-10.0℃~30.0℃", rowText(activity, 0, R.id.range_text_history_chart));
        assertEquals("湿度", rowText(activity, 1, R.id.name_text_history_chart));
        assertEquals("报警上下限：20.0%RH~80.0%RH", rowText(activity, 1, R.id.range_text_history_chart));
        // the screen connects to the recorder, which takes no connection
        assertEquals("连接中", text(activity, R.id.status_text));
        // Two minutes of looper time outlast the attempts set in open(): one 20 s timeout, a retry
        // 5 s later and a second 20 s timeout add up to 45 s, so the status has moved on to the
        // failure text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("连接失败，点击重连", text(activity, R.id.status_text));

        // another day with records
        tapDay(activity, 2025, 3, 10);
        assertEquals("2025年3月10日", text(activity, R.id.current_text));
        assertCharts(activity, new float[]{5.5f, 6.5f, 7f}, new float[]{40f, 45f, 50f});

        // a day without records
        tapDay(activity, 2025, 3, 11);
        // A day without records gives a single row holding the empty hint in place of the two
        // chart rows.
        RecyclerView charts = activity.findViewById(R.id.infoRecycle);
        assertEquals(1, charts.getChildCount());
        assertEquals("暂无相关信息", rowText(activity, 0, R.id.empty_hint_text));

        // a range from the time range dialog; an empty start or end is refused
        activity.findViewById(R.id.more_img).performClick();
        TimeRangeDialog dialog = shown(TimeRangeDialog.class);
        // OK with neither time picked gives the start-time toast and leaves the dialog open for
        // the picks that follow.
        dialog.findViewById(R.id.ok_btn).performClick();
        settle();
        assertEquals("开始时间不能为空~", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.start_time_text).performClick();
        pick(2025, 3, 10, 0, 0);
        dialog.findViewById(R.id.ok_btn).performClick();
        settle();
        assertEquals("结束时间不能为空~", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.end_time_text).performClick();
        pick(2025, 3, 12, 23, 59);
        dialog.findViewById(R.id.ok_btn).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("开始时间：2025-03-10 00:00:00", text(activity, R.id.start_text));
        assertEquals("结束时间：2025-03-12 23:59:00", text(activity, R.id.end_text));
        // The range spans both record days, so each chart holds all five readings in time order,
        // the earlier day's first.
        assertCharts(activity, new float[]{5.5f, 6.5f, 7f, 3f, 4f}, new float[]{40f, 45f, 50f, 60f, 62f});
    }

    /**
     * A channel as the recorder's channel list describes it; only the name and the switch vary,
     * and the limits are fixed at 30 and -10.
     */
    private static Device0x1000Info channel(String name, boolean on) {
        Device0x1000Info chan = new Device0x1000Info();
        chan.setChan_name(name);
        chan.setChan_switch(on);
        chan.setUpper_alarm_limit(30f);
        chan.setLower_alarm_limit(-10f);
        return chan;
    }

    /**
     * Reads the row count straight from the recorder's table, so it counts what was actually
     * stored; 0 comes back if the cursor has no row.
     */
    private static int records() {
        try (Cursor cursor = StoredHistory.db().query("select count(*) from " + StoredHistory.table(MAC))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * The download's steps after the recorder's replies: the start time is asked for only while
     * connected, and a finished download is said to be done only once its records are stored.
     */
    @Test
    public void downloadStepsTellWhatHappened() {
        open();
        // Cleared so the latest toast is the one this message causes.
        ShadowToast.reset();
        // With no connected device set yet, the request for the start time is answered with the
        // not-connected toast.
        Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_DOWNLOAD_TIME);
        assertEquals("未连接设备", ShadowToast.getTextOfLatestToast());

        Recorder recorder = new Recorder(MAC, NAME);
        // From here the static device makes the view model treat the recorder as connected.
        DeviceDetailVM.mBleDevice = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC),
                recorder.rssi, recorder.advertisement(), SystemClock.elapsedRealtimeNanos());
        DeviceDetailVM.device0x0000Info.setSn(SN);
        // No channel list (the table can't be made), the humidity channel switched off, both on.
        String[] said = {"更新失败", "更新完成", "更新完成"};
        // Run 0 has no channel list, so storing fails with the failure toast; run 1 stores one
        // value with humidity switched off; run 2 stores both values.
        for (int run = 0; run < 3; run++) {
            DeviceDetailVM.device0x1000InfoList.clear();
            if (run > 0) {
                DeviceDetailVM.device0x1000InfoList.add(channel("温度", true));
                DeviceDetailVM.device0x1000InfoList.add(channel("湿度", run == 2));
            }
            DeviceDetailVM.downHistoryData = new DownHistoryData();
            // The time ends in the run number, so each run writes a distinct 14-digit time.
            DeviceDetailVM.downHistoryData.getTime_list().add("2025031211000" + run);
            // One value per switched-on channel: a single temperature value, or temperature and
            // humidity when both are on.
            DeviceDetailVM.downHistoryData.getData_list().add(run == 2 ? new float[]{5f, 64f} : new float[]{4.5f});
            Messenger.getDefault().sendNoMsg(DeviceDetailVM.TOKEN_DEVICEDETAILVM_DOWNLOAD_NEED_DATA_SUCCESS);
            settle();
            assertEquals(said[run], ShadowToast.getTextOfLatestToast());
        }
        // The five records stored before the test plus one each from runs 1 and 2 make 7; the
        // failed run 0 adds none.
        assertEquals(7, records());
    }

    @Test
    public void zoomOneChart() {
        DeviceDetailActivity screen = open();
        // Row 1 is the humidity chart.
        row(screen, 1).findViewById(R.id.zoom_img_history_chart).performClick();
        // The zoom icon's start is only recorded; the intent is built into a real screen below so
        // its extras carry the tapped chart.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChartZoomActivity.class.getName(), intent.getComponent().getClassName());

        ChartZoomActivity zoom = Robolectric.buildActivity(ChartZoomActivity.class, intent).setup().get();
        settle();
        assertEquals("湿度", ((TextView) zoom.findViewById(R.id.name_text)).getText().toString());
        assertEquals("报警上下限：20.0%RH~80.0%RH", ((TextView) zoom.findViewById(R.id.range_text)).getText().toString());
        // The zoomed chart holds the newest day's two humidity readings.
        assertValues((LineChart) zoom.findViewById(R.id.lineChart), 60f, 62f);

        // The zoom icon on the zoom screen finishes it.
        zoom.findViewById(R.id.zoom_img).performClick();
        assertTrue(zoom.isFinishing());
    }

    /**
     * The recorder's state as a read leaves it, then a tap on the work switch: the modes that
     * can't be changed by hand give their toast, the others ask first; the switch stays as it was.
     */
    private static String toggle(SwitchView workSwitch, int workState, int startModel, int stopModel,
                                 String startTime, int memoryFull) {
        // The memory-full flag feeds the full-memory refusal in the second case of
        // workSwitchByStartAndStopMode.
        DeviceDetailVM.device0x0000Info.setIs_max_record(memoryFull);
        Device0x0100Info config = DeviceDetailVM.device0x0100Info;
        // Text and number are set together so both describe one mode: 0 button start, 1 timed
        // start; stop mode 1 is the full-memory stop, any other the timed stop.
        config.setStart_model(startModel == 0 ? "按键启动" : "定时启动");
        config.setStart_model_Integer(startModel);
        config.setStop_model(stopModel == 1 ? "存满停止" : "定时停止");
        config.setStop_model_Integer(stopModel);
        config.setStart_time(startTime);
        // The first channel's work state is the running state the switch checks: 0 stopped, 1
        // running. The list must hold a channel, added before the first call.
        DeviceDetailVM.device0x1000InfoList.get(0).setWorkState(workState);
        ShadowToast.reset();
        // The switch's state before the tap, so the check after it shows a refused or asked tap
        // leaves it unchanged.
        boolean shown = workSwitch.isOpened();
        workSwitch.performClick();
        settle();
        assertEquals(shown, workSwitch.isOpened());
        // Null when no toast appeared, which is the case where the confirmation dialog opens
        // instead.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void workSwitchByStartAndStopMode() {
        DeviceDetailActivity activity = open();
        SwitchView workSwitch = activity.findViewById(R.id.work_switch);
        // Tapped before any connection: the not-connected toast, and the switch stays closed.
        workSwitch.performClick();
        assertEquals("未连接设备", ShadowToast.getTextOfLatestToast());
        assertFalse(workSwitch.isOpened());

        Recorder recorder = new Recorder(MAC, NAME);
        DeviceDetailVM.mBleDevice = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC),
                recorder.rssi, recorder.advertisement(), SystemClock.elapsedRealtimeNanos());
        // Fresh info objects so each toggle() call sets the only values the screen can read.
        DeviceDetailVM.device0x0000Info = new Device0x0000Info();
        DeviceDetailVM.device0x0100Info = new Device0x0100Info();
        DeviceDetailVM.device0x1000InfoList.add(new Device0x1000Info());
        assertEquals("按键启动模式下无法手动启动", toggle(workSwitch, 0, 0, 0, "", 0));
        assertEquals("已存满停止，无法启动", toggle(workSwitch, 0, 1, 1, "2030-01-01 08:00", 1));
        assertEquals("已定时停止，无法启动", toggle(workSwitch, 0, 1, 2, "2020-01-01 08:00", 0));
        assertEquals("按键停止模式下无法手动停止", toggle(workSwitch, 1, 0, 3, "", 0));
        // Timed start with a start time in the future, timed stop and memory not full: no toast,
        // and the HintDialog asks before starting.
        assertNull(toggle(workSwitch, 0, 1, 2, "2030-01-01 08:00", 0));
        assertEquals("启动记录将清除设备中的历史数据，是否继续？",
                ((TextView) shown(HintDialog.class).findViewById(R.id.info_text_hint_dialog)).getText().toString());
    }

    /** Lets the database thread and the main looper finish what the screen has set going. */
    private static void settle() {
        // Four rounds let work that hops between the database executor and the main looper a few
        // times finish; each round queues a marker task through executeIO and waits until it has
        // run.
        for (int i = 0; i < 4; i++) {
            boolean[] reached = {false};
            SqlInjection.get().executeIO(() -> reached[0] = true);
            StoredHistory.await(() -> reached[0]);
        }
    }

    private static String text(DeviceDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Child index is taken as the adapter position, which holds while no row has scrolled off the
     * tall test screen.
     */
    private static View row(DeviceDetailActivity activity, int position) {
        RecyclerView charts = activity.findViewById(R.id.infoRecycle);
        return charts.getChildAt(position);
    }

    private static String rowText(DeviceDetailActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    /**
     * One expected array per chart row in row order; the row count must equal the number of
     * arrays.
     */
    private static void assertCharts(DeviceDetailActivity activity, float[]... channels) {
        RecyclerView charts = activity.findViewById(R.id.infoRecycle);
        assertEquals(channels.length, charts.getChildCount());
        for (int i = 0; i < channels.length; i++) {
            assertValues(row(activity, i).findViewById(R.id.chart_history_chart), channels[i]);
        }
    }

    /**
     * Only the first data set is read; its Y values are compared in entry order within 0.001.
     */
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
        // DAY_OF_WEEK is 1 for Sunday, so for a month starting on a Wednesday (4) day 10 gives
        // index 9 + 4 - 1 = 12, the week view at child 1 + 12 / 7 = 2 and column 12 % 7 = 5.
        int index = day - 1 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Week rows start at child 1 of the calendar view.
        View week = calendar.getChildAt(1 + index / 7);
        // Middle of the column: the width inside the padding is split into seven columns, and half
        // a column is added to the column's left edge.
        float x = week.getPaddingLeft() + (index % 7 + 0.5f) * (week.getWidth() - week.getPaddingLeft() - week.getPaddingRight()) / 7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, at mid-height, make a tap on that day.
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, week.getHeight() / 2f, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, week.getHeight() / 2f, 0));
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        // Only dialogs still showing count, so an earlier closed dialog of the same type is
        // skipped; none found throws an AssertionError naming the type.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Turns the date-time picker's wheels (year, month, day, hour, minute) and confirms. */
    private static void pick(int year, int month, int day, int hour, int minute) {
        // The latest dialog is the picker the tap on a time field has just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth first in view order, taken here as year, month, day, hour,
        // minute.
        collect(picker.getWindow().getDecorView(), wheels);
        // The year wheel's value 0 is taken as ten years before the current year, so picking
        // firstYear + 3 sets value 3; month and day wheels count from 0, hour and minute as given.
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 10;
        wheels.get(0).setValue(year - firstYear);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day - 1);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(minute);
        List<View> submit = new ArrayList<>();
        // The confirm button is found by its label and the first match is clicked.
        picker.getWindow().getDecorView().findViewsWithText((ArrayList<View>) submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        settle();
    }

    /**
     * Depth-first walk that adds a NumberPicker without looking inside it and descends into any
     * other ViewGroup.
     */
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
