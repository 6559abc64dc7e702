package com.lorrovex.bluetooth_recorder.ui.mine;

import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.dialogText;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.idle;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.login;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.pause;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.row;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.tapInDialog;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.texts;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.DeviceManagerActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.ShareDetailActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.ShareDeviceFragment;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.SharePeopleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The share details of one device or one user, reached from the device manager's two tabs,
 * and revoking the selected shares there.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDetailTest {

    private AppServer server;
    private RecyclerView devices;
    private RecyclerView people;

    @Before
    public void setUp() {
        server = AppServer.start();
        server.pointConfig();
        login("zhangsan", "123456");
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDeviceFragment) {
                devices = fragment.getView().findViewById(R.id.recycle_order_detail);
            } else if (fragment instanceof SharePeopleFragment) {
                people = fragment.getView().findViewById(R.id.recycle_order_detail);
            }
        }
        waitFor(() -> texts(devices, R.id.sn_text).size() == 3 && texts(people, R.id.name_text).size() == 2);
    }

    @Test
    public void aDevicesDetailListsItsUsersAndRevokesTheSelectedOne() {
        row(devices, R.id.sn_text, "SN：BT20230001").performClick();
        ShareDetailActivity detail = openDetail();
        RecyclerView users = detail.findViewById(R.id.recycle_order_detail);
        waitFor(() -> texts(users, R.id.name_text).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("李四", "wangwu")), new HashSet<>(texts(users, R.id.name_text)));
        assertEquals("SN：BT20230001", text(detail, R.id.sn_text));
        assertEquals("共享成员：2", text(detail, R.id.num_text));

        row(users, R.id.name_text, "李四").performLongClick();
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_layout).getVisibility());
        detail.findViewById(R.id.delete_btn).performClick();
        idle();
        assertEquals("请先选择待删除用户~", ShadowToast.getTextOfLatestToast());

        revoke(detail, row(users, R.id.name_text, "李四"), "确认删除选中用户？");
        waitFor(() -> !server.sharedWith("BT20230001").contains("lisi"));
        waitFor(() -> texts(users, R.id.name_text).equals(Arrays.asList("wangwu")));
        assertTrue(server.sharedWith("BT20230001").contains("wangwu"));
        assertEquals(View.GONE, detail.findViewById(R.id.delete_layout).getVisibility());
    }

    @Test
    public void aUsersDetailListsTheirDevicesAndRevokesTheSelectedOne() {
        row(people, R.id.name_text, "李四").performClick();
        ShareDetailActivity detail = openDetail();
        RecyclerView shared = detail.findViewById(R.id.recycle_order_detail);
        waitFor(() -> texts(shared, R.id.sn_text).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("SN：BT20230001", "SN：BT20230002")),
                new HashSet<>(texts(shared, R.id.sn_text)));
        assertEquals("李四", text(detail, R.id.name2_text));
        assertEquals("设备数量：2", text(detail, R.id.num2_text));

        row(shared, R.id.sn_text, "SN：BT20230002").performLongClick();
        idle();
        detail.findViewById(R.id.delete_btn).performClick();
        idle();
        assertEquals("请先选择待删除设备~", ShadowToast.getTextOfLatestToast());

        revoke(detail, row(shared, R.id.sn_text, "SN：BT20230002"), "确认删除选中设备？");
        waitFor(() -> !server.sharedWith("BT20230002").contains("lisi"));
        waitFor(() -> texts(shared, R.id.sn_text).equals(Arrays.asList("SN：BT20230001")));
        assertTrue(server.sharedWith("BT20230001").contains("lisi"));
    }

    /** The detail screen that the tapped row started. */
    private static ShareDetailActivity openDetail() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShareDetailActivity.class, next).setup().get();
    }

    /** Ticks the row (check mode is on), checks the question and confirms the delete. */
    private static void revoke(ShareDetailActivity detail, View row, String question) {
        row.performClick();
        pause();
        detail.findViewById(R.id.delete_btn).performClick();
        idle();
        assertTrue(dialogText().contains(question));
        tapInDialog("是");
    }

    private static String text(ShareDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
