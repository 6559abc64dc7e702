/*
 * Drives the logged-in home screen end to end under Robolectric: each test starts an AppServer,
 * logs in through the login screen, opens HomeActivity and has Recorder objects advertise so the
 * app's scan hears them. The helpers then read rows, status tiles, the refresh header, toasts and
 * posted notifications straight from the views. The server and the database answer on other
 * threads, so every wait polls the main looper through waitFor instead of idling once. Each
 * activity built through open is remembered in opened, and tearDown takes all of them down so no
 * timers run into the next test.
 */
package com.lorrovex.bluetooth_recorder.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.hosts.BluetoothSwitch;
import com.lorrovex.bluetooth_recorder.hosts.Recorder;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceFragment;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceListActivity;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListFmVM;
import com.lorrovex.bluetooth_recorder.ui.home.view.HomeActivity;
import com.lorrovex.bluetooth_recorder.ui.login.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home device list merges the account's devices from the server stand-in with the
 * recorders its Bluetooth scan hears, the tiles count and filter them, the search list narrows
 * them, and an alarm posts a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class HomeDeviceListTest {

    /**
     * setUp starts a new one for every test and calls pointConfig on it before any screen opens;
     * post sends its requests to this server's url.
     */
    private AppServer server;
    /** zhangsan's BT20230001 and BT20230002 are in range; his BT20230003 is never heard. */
    private final Recorder cold = new Recorder("C4:A1:B2:00:00:01", "COLD-01");
    /**
     * Its state is filled in by setUp: a stopped recorder, so the home screen should show its stop
     * image and count it as stopped.
     */
    private final Recorder truck = new Recorder("C4:A1:B2:00:00:02", "TRUCK-02");
    /**
     * The account's third device, which no Recorder here advertises: its row keeps no heard name
     * and is found by MAC, never by name.
     */
    private static final String UNHEARD_MAC = "C4:A1:B2:00:00:03";
    /**
     * Every controller built through open, in the order opened, so tearDown can finish each one's
     * lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppServer.start();
        // Both calls run before any activity is built, so the very first login request already
        // reaches this server.
        server.pointConfig();
        Application app = RuntimeEnvironment.getApplication();
        // Location and both Bluetooth permissions are granted up front, so nothing is missing when
        // the home screen starts its scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Starts every test with the adapter on; withBluetoothOffTheListLoadsWithoutAScan switches
        // it off again before it opens anything.
        bluetooth().setEnabled(true);

        // cold is running with -18.5 and 45.0, which the first test expects to see as "-18.5℃" and
        // "45.0%RH" on its row.
        cold.type = Recorder.TYPE_4;
        cold.running = true;
        cold.value1 = -18.5;
        cold.value2 = 45.0;
        cold.battery = 4.1;

        truck.type = Recorder.TYPE_1;
        truck.running = false;
        truck.value1 = 4.2;
        truck.value2 = 60.5;
        truck.battery = 3.0;
    }

    @After
    public void tearDown() {
        // Destroying stops the list's rescan timer.
        for (ActivityController<?> c : opened) {
            // setup left each screen resumed, so it is paused and stopped before it is destroyed,
            // in the order Android would use.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void listShowsHeardRecordersAndTheTilesCountThem() {
        HomeActivity home = homeWithBothHeard();

        View coldRow = row(home, "COLD-01");
        assertEquals("C4:A1:B2:00:00:01", text(coldRow, R.id.mac_text));
        assertEquals("-18.5℃", text(coldRow, R.id.chan1_text));
        assertEquals("45.0%RH", text(coldRow, R.id.chan2_text));
        // A running recorder that the scan has heard shows neither the stop image nor the offline
        // overlay.
        assertEquals(View.GONE, coldRow.findViewById(R.id.stop_img).getVisibility());
        assertEquals(View.GONE, coldRow.findViewById(R.id.offline_view).getVisibility());

        View truckRow = row(home, "TRUCK-02");
        assertEquals("4.2℃", text(truckRow, R.id.chan1_text));
        assertEquals("60.5%RH", text(truckRow, R.id.chan2_text));
        assertEquals(View.VISIBLE, truckRow.findViewById(R.id.stop_img).getVisibility());

        // The unheard device has no name on its row, so the row is looked up by its MAC.
        View unheard = rowByMac(home, UNHEARD_MAC);
        assertEquals(View.VISIBLE, unheard.findViewById(R.id.offline_view).getVisibility());

        // running, stopped, offline
        assertEquals(List.of("1", "1", "1"), tileCounts(home));
    }

    @Test
    public void tilesFilterToTheirStateAndSearchKeepsTheMatches() {
        HomeActivity home = homeWithBothHeard();

        // A click on each tile starts DeviceListActivity, and each list should hold only the one
        // device in that tile's state: 0 running, 1 stopped, 2 offline.
        DeviceListActivity running = openList(home, tile(home, 0));
        assertEquals(List.of("C4:A1:B2:00:00:01"), macs(running));
        DeviceListActivity stopped = openList(home, tile(home, 1));
        assertEquals(List.of("C4:A1:B2:00:00:02"), macs(stopped));
        DeviceListActivity offline = openList(home, tile(home, 2));
        assertEquals(List.of(UNHEARD_MAC), macs(offline));

        // The search entry opens the same list screen with no filter, so all three devices are
        // listed.
        DeviceListActivity search = openList(home, home.findViewById(R.id.search));
        assertEquals(3, macs(search).size());
        type(search, "TRUCK");
        // The server device the app has never heard has no name to compare, so the list keeps it.
        assertEquals(List.of("C4:A1:B2:00:00:02", UNHEARD_MAC), macs(search));
        // The filter also matches MACs: "00:00:01" keeps cold but drops truck, whose MAC ends in
        // 00:00:02.
        type(search, "00:00:01");
        assertEquals(List.of("C4:A1:B2:00:00:01", UNHEARD_MAC), macs(search));
    }

    @Test
    public void anAlarmTurningOnPostsANotification() {
        HomeActivity home = homeWithBothHeard();

        // The alarm bit is set before the rescan, so the advertisement that the new scan hears
        // carries it.
        cold.ch1High = true;
        rescanAndHear(home, cold);
        // alarmInfo reads the notification under the id given by the MAC's hash, so the second
        // wait below only passes once the new alarm has replaced the first under the same id.
        waitFor(() -> "具体信息：\n\t\t温度上限超标 ".equals(alarmInfo(cold)));

        cold.ch1High = false;
        cold.ch2Low = true;
        rescanAndHear(home, cold);
        waitFor(() -> "具体信息：\n\t\t湿度下限超标 ".equals(alarmInfo(cold)));
    }

    @Test
    public void aScanThatStartsWithAClearedListListsTheAccountsRecordersItHears() {
        HomeActivity home = homeWithBothHeard();
        // The device list is a child fragment, tagged "deviceList", of the DeviceFragment among
        // home's fragments; get throws if there is no DeviceFragment.
        Fragment devices = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get()
                .getChildFragmentManager().findFragmentByTag("deviceList");
        // Starts a refresh on the list's own view model, which should first empty the adapter.
        ViewModelProviders.of(devices).get(DeviceListFmVM.class).onRefresh(false);
        waitFor(() -> list(home).getAdapter().getItemCount() == 0);
        hear(home, cold, truck);
        assertEquals(2, list(home).getAdapter().getItemCount());
        // After the clear, only heard recorders come back, so the unheard device has no row and
        // the offline tile reads 0 instead of the 1 shown after a normal load.
        assertEquals(List.of("1", "1", "0"), tileCounts(home));
    }

    @Test
    public void aServerThatRefusesEndsTheRefreshWithNoRows() {
        // The login runs first so that AppApplication.mLoginResponse holds a session id for the
        // logout request to end.
        Intent toHome = login();
        // The session ends on the server before the device list is asked for.
        post("logout", "{\"sessid\":\"" + AppApplication.mLoginResponse.getSessid() + "\"}");
        HomeActivity home = open(HomeActivity.class, toHome);

        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // One more idle lets any work queued after the toast run before the refresh header and the
        // list are read.
        idle();
        assertFalse(refreshing(home));
        assertEquals(0, list(home).getAdapter().getItemCount());
        // With the list request refused, no Bluetooth scan may be running afterwards.
        assertFalse(Recorder.scanning());
    }

    @Test
    @Config(shadows = BluetoothSwitch.class)
    public void withBluetoothOffTheListLoadsWithoutAScan() {
        bluetooth().setEnabled(false);
        HomeActivity home = open(HomeActivity.class, login());

        // The server's three devices are listed even though no scan can start.
        waitFor(() -> list(home).getAdapter().getItemCount() == 3);
        idle();
        assertFalse(Recorder.scanning());
        assertFalse(refreshing(home));
        // With nothing heard, none of the three rows is counted in any tile, the offline tile
        // included.
        assertEquals(List.of("0", "0", "0"), tileCounts(home));
    }

    // ---- the steps ----

    /** Logs in on the launcher screen as zhangsan; returns the intent that opens the home screen. */
    private Intent login() {
        // A null intent builds the screen the way a launcher start would.
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.user_edit)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes itself once the server has accepted the login; the reply
        // arrives on another thread, hence the poll.
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The only start a successful login should leave behind is the home screen, and its intent
        // is handed to the caller to build HomeActivity.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Home with the account's three devices listed, and both recorders heard by its scan. */
    private HomeActivity homeWithBothHeard() {
        HomeActivity home = open(HomeActivity.class, login());
        // Advertising waits for the scan to be running, because hear asserts that each
        // advertisement returns 1.
        waitFor(() -> list(home).getAdapter().getItemCount() == 3 && Recorder.scanning());
        hear(home, cold, truck);
        return home;
    }

    private void hear(HomeActivity home, Recorder... recorders) {
        for (Recorder r : recorders) {
            // Each recorder's advertise must return 1; if the scan has not started yet, this
            // assertion fails.
            assertEquals(1, r.advertise());
        }
        waitFor(() -> {
            for (Recorder r : recorders) {
                // A row only counts as heard once its name_text shows the recorder's name; the
                // server's rows exist before that, with the MAC but without the name.
                if (findRow(home, r.mac) == null || !r.name.equals(text(findRow(home, r.mac), R.id.name_text))) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * The scan ends after its 10 s, and the refresh with it; then the user pulls the list down
     * again: the server list is read again and the new scan hears the recorder.
     */
    private void rescanAndHear(HomeActivity home, Recorder recorder) {
        // Moves the main looper's clock on by 10 s and runs what falls due, which ends the scan
        // and the refresh that came with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(Recorder.scanning());
        assertFalse(refreshing(home));
        // autoRefresh returns true when it starts a refresh, which here plays the part of the user
        // pulling the list down.
        assertTrue(refreshLayout(home).autoRefresh());
        waitFor(() -> list(home).getAdapter().getItemCount() == 3 && Recorder.scanning());
        hear(home, recorder);
    }

    /** The "具体信息" line of the alarm notification posted for the recorder, or null. */
    private static String alarmInfo(Recorder recorder) {
        // The alarm is looked up under the recorder MAC's hashCode as notification id; it is null
        // until the app has posted one.
        Notification n = shadowOf(notificationManager()).getNotification(recorder.mac.hashCode());
        if (n == null) {
            return null;
        }
        assertEquals("数据超标提醒", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The expanded RemoteViews are inflated against the application so their text views can be
        // read.
        View v = n.bigContentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("设备名称：\n\t\t" + recorder.name, text(v, R.id.name_notification_custom));
        return text(v, R.id.info_notification_custom);
    }

    private DeviceListActivity openList(HomeActivity home, View click) {
        click.performClick();
        // Runs the click's posted work before reading which activity was started.
        idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), intent.getComponent().getClassName());
        DeviceListActivity list = open(DeviceListActivity.class, intent);
        // Lets the new screen fill its list before the caller reads it.
        idle();
        return list;
    }

    private void type(DeviceListActivity list, String filter) {
        ((EditText) list.findViewById(R.id.search_edit)).setText(filter);
        // The filter runs as the text changes; idling applies its adapter updates before macs
        // reads the rows.
        idle();
    }

    // ---- what the user sees ----

    private static RecyclerView list(Activity activity) {
        // The home screen and the device list screen both use this id for their list, so every row
        // helper works on either.
        return activity.findViewById(R.id.recycle_order_detail);
    }

    private static SmartRefreshLayout refreshLayout(Activity activity) {
        return activity.findViewById(R.id.refreshLayout);
    }

    /** Whether the list's refresh header says it is refreshing. */
    private static boolean refreshing(Activity activity) {
        SmartRefreshLayout layout = refreshLayout(activity);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Only the caption of a direct child TextView is compared, so any other header state
            // reads as not refreshing.
            if (child instanceof TextView && "正在刷新...".contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }

    private static View findRow(Activity activity, String mac) {
        RecyclerView rv = list(activity);
        // getChildCount covers only the rows that are laid out, which is why the class configures
        // a screen 1000dp tall.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Children without a mac_text view are skipped, so only device rows are compared.
            if (row.findViewById(R.id.mac_text) != null && mac.equals(text(row, R.id.mac_text))) {
                return row;
            }
        }
        // Returning null rather than failing lets hear call this inside waitFor while the rows are
        // still arriving.
        return null;
    }

    private static View rowByMac(Activity activity, String mac) {
        View row = findRow(activity, mac);
        assertTrue("no row " + mac, row != null);
        return row;
    }

    private static View row(Activity activity, String name) {
        RecyclerView rv = list(activity);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.name_text) != null && name.equals(text(row, R.id.name_text))) {
                return row;
            }
        }
        // Unlike findRow, a missing name fails the test at once.
        throw new AssertionError("no row " + name);
    }

    private static List<String> macs(Activity activity) {
        // Idles first so that a filter or a tile click that was just made is already applied to
        // the rows.
        idle();
        List<String> macs = new ArrayList<>();
        RecyclerView rv = list(activity);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.mac_text) != null) {
                macs.add(text(row, R.id.mac_text));
            }
        }
        return macs;
    }

    /** The status tiles: 0 running, 1 stopped, 2 offline. */
    private static View tile(HomeActivity home, int i) {
        // The tiles are the children of type_recycle in display order.
        return ((ViewGroup) home.findViewById(R.id.type_recycle)).getChildAt(i);
    }

    private static List<String> tileCounts(HomeActivity home) {
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The second child of each tile is its count, read as the text shown.
            counts.add(((TextView) ((ViewGroup) tile(home, i)).getChildAt(1)).getText().toString());
        }
        return counts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // ---- the host ----

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup drives the activity to resumed; the controller is kept so tearDown can finish it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static org.robolectric.shadows.ShadowBluetoothAdapter bluetooth() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow of the system adapter, used to turn Bluetooth on or off before any screen
        // asks for it.
        return shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void post(String path, String json) {
        try {
            // The path is appended directly to server.url(), so it must not begin with a slash
            // when the url ends with one.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode sends the request and reads the status; anything other than 200
            // fails the test.
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        } catch (java.io.IOException e) {
            // I/O failures become assertion errors, so the test fails instead of the method having
            // to declare the exception.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // The looper is paused under Robolectric; idle runs only what is already due and does not
        // move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the server and the database answer on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The 10 s limit is measured on the wall clock, because the other threads run in real time
        // and not on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets results posted from other threads run before the
            // condition is read.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep hands time to the server and database threads between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
