/*
 * Exercises the device tab of the device manager against an AppServer whose account zhangsan owns
 * three devices. setUp logs in through MineTabSupport, opens the screen, picks out the
 * ShareDeviceFragment's view and waits until the list has loaded all three rows. The tests then
 * filter the list, enter check mode with a long press, tick a row and confirm delete or share in a
 * dialog, checking both the server's records and the list after it reloads.
 */
package com.lorrovex.bluetooth_recorder.ui.mine;

import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.dialogText;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.idle;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.login;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.pause;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.row;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.rows;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.tapInDialog;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.texts;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.DeviceManagerActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.ShareDeviceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The device manager's device tab: list, search, delete, and share over WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    private AppServer server;
    private View devices;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = AppServer.start();
        server.pointConfig();
        login("zhangsan", "123456");
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        // The tab is found by its fragment type, because the screen holds more than one fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDeviceFragment) {
                devices = fragment.getView();
            }
        }
        list = devices.findViewById(R.id.recycle_order_detail);
        // Rows arrive from the server asynchronously; the tests start only once three are shown.
        waitFor(() -> texts(list, R.id.sn_text).size() == 3);
    }

    @Test
    public void listsSearchesAndDeletesTheAccountsDevices() {
        // Compared as sets because the server's order of devices is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("SN：BT20230001", "SN：BT20230002", "SN：BT20230003")),
                new HashSet<>(texts(list, R.id.sn_text)));
        assertEquals(new HashSet<>(Arrays.asList("冷库1号", "冷藏车", "药品柜")),
                new HashSet<>(texts(list, R.id.name_text)));

        EditText search = devices.findViewById(R.id.search_edit);
        // Typing part of an SN narrows the list to matching rows; clearing the field brings all
        // three back.
        search.setText("0002");
        idle();
        assertEquals(Arrays.asList("SN：BT20230002"), texts(list, R.id.sn_text));
        search.setText("");
        idle();
        assertEquals(3, texts(list, R.id.sn_text).size());

        // A long press turns on check mode; deleting with nothing ticked only warns.
        row(list, R.id.sn_text, "SN：BT20230003").performLongClick();
        idle();
        assertEquals(View.VISIBLE, devices.findViewById(R.id.delete_layout).getVisibility());
        for (View row : rows(list)) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.check_box).getVisibility());
        }
        devices.findViewById(R.id.delete_btn).performClick();
        idle();
        assertEquals("请先选择设备~", ShadowToast.getTextOfLatestToast());

        // In check mode a tap ticks the row rather than opening it.
        row(list, R.id.sn_text, "SN：BT20230003").performClick();
        pause();
        devices.findViewById(R.id.delete_btn).performClick();
        idle();
        assertTrue(dialogText().contains("确认删除选中设备？"));
        tapInDialog("是");

        // The server must lose the device before the list, once reloaded, shows two rows.
        waitFor(() -> !server.deviceSns("zhangsan").contains("BT20230003"));
        waitFor(() -> texts(list, R.id.sn_text).size() == 2);
        assertFalse(texts(list, R.id.sn_text).contains("SN：BT20230003"));
        // A finished delete leaves check mode and hides the delete bar.
        assertEquals(View.GONE, devices.findViewById(R.id.delete_layout).getVisibility());
    }

    /**
     * Real bitmaps (native graphics) give the WeChat SDK a real PNG thumbnail, as on a phone; it
     * then answers as it does where WeChat isn't installed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingSelectedDevicesRecordsTheShareAndRefreshesTheList() {
        View row = row(list, R.id.sn_text, "SN：BT20230002");
        row.performLongClick();
        idle();
        row.performClick();
        idle();
        // In check mode this button asks to share the ticked devices.
        devices.findViewById(R.id.search_btn_device_list).performClick();
        idle();
        assertTrue(dialogText().contains("确认分享选中设备？"));
        tapInDialog("是");

        // The share-success path: the delete bar hides and the list loads again, out of check mode.
        waitFor(() -> devices.findViewById(R.id.delete_layout).getVisibility() == View.GONE);
        assertFalse(server.shareLinks("BT20230002").isEmpty());
        // The SDK has handed the link to WeChat's entry screen (no app answers it here).
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The SDK's start is read from the application, because it is not started from the
        // activity.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The list reloads with all three devices and no check boxes showing, which means check
        // mode has ended.
        waitFor(() -> {
            if (texts(list, R.id.sn_text).size() != 3) {
                return false;
            }
            for (View each : rows(list)) {
                if (each.findViewById(R.id.check_box).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return true;
        });
        assertTrue(server.shareLinks("BT20230001").isEmpty());
    }
}
