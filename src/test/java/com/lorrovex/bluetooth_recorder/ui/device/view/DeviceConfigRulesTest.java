/*
 * Checks the limits that the connected recorder's settings screens enforce on what the user
 * enters. Before each test, readConfiguration fills DeviceDetailVM's static fields as a read from
 * the recorder would leave them, with a BleDevice, record counts, intervals, start and stop modes
 * and one temperature channel. Each test then builds DeviceConfigActivity or DeviceParamActivity,
 * drives its dialogs, pickers or fields, and reads the latest toast or the static fields it
 * changed. The static fields are shared by all screens, so every test rebuilds them first and
 * destroys its activity at the end.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.Recorder;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0100Info;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.view.dialog.ChanSetDialog;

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

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the connected recorder's screens check before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DeviceConfigRulesTest {

    /**
     * The same MAC names both the adapter's remote device and the Recorder whose advertisement
     * fills the BleDevice.
     */
    private static final String MAC = "C4:7F:51:00:10:16";

    /** The recorder's configuration as a read leaves it in DeviceDetailVM's fields. */
    @Before
    public void readConfiguration() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Recorder recorder = new Recorder(MAC, "Cold room");
        // The BleDevice takes the recorder's rssi and advertisement bytes and the current elapsed
        // time as scan time.
        DeviceDetailVM.mBleDevice = new BleDevice(adapter.getRemoteDevice(MAC), recorder.rssi,
                recorder.advertisement(), SystemClock.elapsedRealtimeNanos());
        Device0x0000Info info0 = new Device0x0000Info();
        info0.setHistory_data_num(12);
        // The total record count; it is multiplied by the record interval when the stop time is
        // worked out for the stop-when-full mode.
        info0.setSum_num(16000);
        DeviceDetailVM.device0x0000Info = info0;
        Device0x0100Info info1 = new Device0x0100Info();
        // The interval the screen shows first; zeroIntervalIsRefused expects it unchanged after a
        // refused pick.
        info1.setData_record_interval("00:05:00");
        info1.setAlarm_record_interval("00:01:00");
        info1.setStart_model("按键启动");
        info1.setStart_model_Integer(0);
        info1.setStop_model("按键停止");
        info1.setStop_model_Integer(0);
        DeviceDetailVM.device0x0100Info = info1;
        Device0x1000Info chan = new Device0x1000Info();
        chan.setChan_name("温度");
        chan.setChan_switch(true);
        chan.setChan_warn_switch(true);
        // A range of -40 to 85 bounds the limits that the channel dialog accepts; the alarm limits
        // start at -10 and 30.
        chan.setLower_range(-40);
        chan.setUpper_range(85);
        chan.setLower_alarm_limit(-10f);
        chan.setUpper_alarm_limit(30f);
        // A new list each time, so a limit saved by one test cannot carry over into the next.
        DeviceDetailVM.device0x1000InfoList = new ArrayList<>();
        DeviceDetailVM.device0x1000InfoList.add(chan);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search in child order that returns the first view of the type, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String okWith(ChanSetDialog dialog, String lower, String upper) {
        dialog.getLowerEdit().setText(lower);
        dialog.getUpperEdit().setText(upper);
        dialog.getView().findViewById(R.id.ok_text_dialog_chan_set).performClick();
        idle();
        // If this click shows no toast, the text returned is still the last one shown, which is
        // why the swap case below ignores it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void chanSetDialogRefusesBadLimitsAndSwapsReversedOnes() {
        ActivityController<DeviceConfigActivity> controller = Robolectric.buildActivity(DeviceConfigActivity.class).setup();
        DeviceConfigActivity activity = controller.get();
        idle();
        RecyclerView chans = find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Measuring and laying out the list gives it child views, so getChildAt(0) is the channel
        // row.
        chans.measure(0, 0);
        chans.layout(0, 0, 400, 1000);
        chans.getChildAt(0).performClick();
        idle();
        // The channel dialog is the fragment under the tag "DisconnectDialog".
        ChanSetDialog dialog = (ChanSetDialog) activity.getSupportFragmentManager().findFragmentByTag("DisconnectDialog");

        // A lower limit that is not a number is refused first.
        assertEquals(activity.getString(R.string.prompt_onlower_err), okWith(dialog, "abc", "30"));
        // -50 lies below the channel's lower range of -40.
        assertEquals(activity.getString(R.string.up_down_space), okWith(dialog, "-50", "30"));
        // "20" and "20.0" are equal as numbers, so the limits are refused as equal.
        assertEquals(activity.getString(R.string.up_down_space_equals), okWith(dialog, "20", "20.0"));
        // Reversed limits are accepted, the dialog closes, and the saved values are swapped: lower
        // 2, upper 35.5.
        okWith(dialog, "35.5", "2");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DisconnectDialog"));
        assertEquals(2f, DeviceDetailVM.device0x1000InfoList.get(0).getLower_alarm_limit(), 0f);
        assertEquals(35.5f, DeviceDetailVM.device0x1000InfoList.get(0).getUpper_alarm_limit(), 0f);
        controller.pause().stop().destroy();
    }

    /** Opens the picker of the row holding the given view, sets its wheel n and confirms it. */
    private static void pick(DeviceConfigActivity activity, int rowView, int n, int value) {
        ((View) activity.findViewById(rowView).getParent()).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels share a parent, and n picks one of them by its position.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(n)).setValue(value);
        // Clicks every touchable TextView whose caption is the confirm text, which closes the
        // picker with the wheels as set.
        for (View view : picker.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        idle();
    }

    @Test
    public void zeroIntervalIsRefused() {
        ActivityController<DeviceConfigActivity> controller = Robolectric.buildActivity(DeviceConfigActivity.class).setup();
        DeviceConfigActivity activity = controller.get();
        idle();
        TextView interval = activity.findViewById(R.id.recorder_interval_normal);
        pick(activity, R.id.recorder_interval_normal, 2, 0); // the seconds wheel of type 4
        assertEquals("间隔不能为0", ShadowToast.getTextOfLatestToast());
        // A refused pick leaves the shown interval as it was.
        assertEquals("00:05:00", interval.getText().toString());
        pick(activity, R.id.recorder_interval_normal, 2, 30);
        assertEquals("00:00:30", interval.getText().toString());
        // An accepted pick is written both to the text view and to device0x0100Info.
        assertEquals("00:00:30", DeviceDetailVM.device0x0100Info.getData_record_interval());
        controller.pause().stop().destroy();
    }

    @Test
    public void timedStartBeforeNowIsRefused() {
        // A timed start set in the past, which the screen must refuse when the settings are sent.
        DeviceDetailVM.device0x0100Info.setStart_model("定时启动");
        DeviceDetailVM.device0x0100Info.setStart_model_Integer(1);
        DeviceDetailVM.device0x0100Info.setStart_time("2020-01-01 08:00");
        ActivityController<DeviceConfigActivity> controller = Robolectric.buildActivity(DeviceConfigActivity.class).setup();
        idle();
        // The first Button in the view tree is the one clicked to send the settings.
        find(controller.get().getWindow().getDecorView(), Button.class).performClick();
        idle();
        assertEquals(controller.get().getString(R.string.prompt_start_time_after), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void fullStopPickedAfterAnotherStopModeStopsWhenTheMemoryIsFull() {
        Device0x0100Info info = DeviceDetailVM.device0x0100Info;
        // A timed start in the future, with work status 0, gives the stop time a base to count
        // from.
        info.setStart_model_Integer(1);
        info.setStart_time("2030-01-01 08:00");
        info.setWork_status_Integer(0);
        ActivityController<DeviceConfigActivity> controller = Robolectric.buildActivity(DeviceConfigActivity.class).setup();
        idle();
        pick(controller.get(), R.id.recorde_model, 0, 2); // 存满停止
        // The stop model becomes 1, and its time is the start plus 16000 records at 5 minutes
        // each: 80000 minutes, or 1333 hours and 20 minutes.
        assertEquals(1, (int) info.getStop_model_Integer());
        // 16000 records every 5 minutes: 55 days, 13 hours and 20 minutes after the start
        assertEquals("2030-02-25 21:20", info.getStop_time());
        controller.pause().stop().destroy();
    }

    @Test
    public void paramFieldsHoldTenAndFortyHalfWidthCharacters() {
        DeviceDetailVM.mBleDevice = null; // the parameter read would pass BleUtils' blank UUIDs
        ActivityController<DeviceParamActivity> controller = Robolectric.buildActivity(DeviceParamActivity.class).setup();
        idle();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The length limit counts widths: "abcdefghijklmnop" is cut to its first 10 letters, and 5
        // Chinese characters at width 2 also fill 10.
        EditText name = find(content, EditText.class); // 名称, the first field
        name.setText("abcdefghijklmnop");
        assertEquals("abcdefghij", name.getText().toString());
        // Cleared first, so the Chinese text is measured on its own and not appended to the
        // letters.
        name.setText("");
        name.setText("冷库一号温度记录");
        assertEquals("冷库一号温", name.getText().toString());
        // The field below the name field is the company field.
        EditText company = (EditText) name.focusSearch(View.FOCUS_DOWN); // 公司, the next field
        company.setText("0123456789012345678901234567890123456789XYZ");
        // The company field keeps 40 half-width characters, so the last 3 of the 43 typed are cut.
        assertEquals("0123456789012345678901234567890123456789", company.getText().toString());
        controller.pause().stop().destroy();
    }
}
