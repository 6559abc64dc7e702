/*
 * Drives the detail, history and print screens under Robolectric to check that a report built from
 * stored recorder history reaches the paired Printer host. storeHistoryAndPairPrinter writes a
 * two-channel device, four records and the shipment fields into the app database, then pairs the
 * printer. Each test then walks openPrint's chain of screens. Every screen is started through
 * start, which records its controller in the static list opened so closeScreens can tear it down
 * afterwards. settle and StoredHistory.await drive the database thread and the main looper between
 * steps, because the screens load their data asynchronously.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.Printer;
import com.lorrovex.bluetooth_recorder.hosts.Recorder;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.model.BlueDevice;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The records loaded on the detail screen printed on a paired Bluetooth printer, reached from
 * the history screen's menu; with history stored as a download stores it and the company, waybill
 * and plate as the parameter screen stores them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PrintReportTest {
    /**
     * MAC keys the BtrInfo row and, through StoredHistory.table, names the history table
     * Info_C4A1B2000001.
     */
    private static final String MAC = "C4:A1:B2:00:00:01";
    private static final String SN = "BT20230001";
    private static final String NAME = "冷库1号";

    /**
     * Paired in setup; its name and address are what the printer list's row and the
     * connected-device field must show.
     */
    private final Printer printer = new Printer("00:11:22:33:44:55", "票据打印机");
    /** The screens a test opened, closed after it so that they leave the app's message bus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void storeHistoryAndPairPrinter() throws Exception {
        // Temperature alarms above 5 or below -10, humidity above 80 or below 61; the print test's
        // exceedance counts follow from these limits.
        StoredHistory.device(MAC, SN, NAME, Recorder.TYPE_4,
                new StoredHistory.Channel(StoredHistory.TEMPERATURE, 5f, -10f),
                new StoredHistory.Channel(StoredHistory.HUMIDITY, 80f, 61f));
        // The only record on an older day, so it must stay off a report that covers just the
        // newest day.
        StoredHistory.record(MAC, "2025-03-10 08:00:00", 9f, 40f);
        StoredHistory.record(MAC, "2025-03-12 09:00:00", 3f, 60f);
        StoredHistory.record(MAC, "2025-03-12 10:00:00", 4f, 62f);
        StoredHistory.record(MAC, "2025-03-12 11:00:00", 5.5f, 65f);
        // Sets data_num to 4 after the inserts, since the records are written straight to the
        // table and not through BtrInfo.
        StoredHistory.countRecords(MAC);
        boolean[] stored = {false};
        // The shipment fields are written onto the stored BtrInfo row so that the print screen's
        // three header fields and the paper header have values to show.
        SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
            @Override
            public void getZeDaBtrData(BtrInfo btrInfo) {
                btrInfo.setCompany("顺达冷链");
                btrInfo.setTransport_num("YD2025031201");
                btrInfo.setCar_num("沪A12345");
                SqlInjection.get().updateBtrInfo(btrInfo);
                stored[0] = true;
            }

            @Override
            public void onDataNotAvailable() {
            }
        }, MAC);
        // getBtrInfoByMac answers on the main looper, so the flag only turns true while await
        // idles it.
        StoredHistory.await(() -> stored[0]);
        settle();
        // Pairing comes last, after the database work has settled, so a test's first screen finds
        // the printer already paired.
        printer.pair();
    }

    @After
    public void closeScreens() {
        // Runs newest first, so each screen is destroyed before the screen that started it; the
        // list is static and shared across tests, so it must be cleared here or the next test
        // would destroy these controllers a second time.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    @Test
    public void printTheLoadedRecords() {
        PrintActivity print = openPrint();
        assertEquals("顺达冷链", text(print, R.id.name_value_text_print));
        assertEquals("YD2025031201", text(print, R.id.manifest_value_text_print));
        assertEquals("沪A12345", text(print, R.id.car_num_value_text_print));
        // The connection status row stays hidden until a printer has been chosen.
        assertEquals(View.INVISIBLE, print.findViewById(R.id.status_device_layout_print).getVisibility());

        choosePrinter(print);
        // The connection completes asynchronously, so the test polls the status text rather than
        // reading it once.
        StoredHistory.await(() -> "已连接".equals(text(print, R.id.status_device_value_text_print)));
        assertEquals(View.VISIBLE, print.findViewById(R.id.status_device_layout_print).getVisibility());
        assertEquals("票据打印机", text(print, R.id.connect_device_value_text_print));
        assertStatusImage(print, R.mipmap.ic_connected);

        print.findViewById(R.id.ok_btn_print).performClick();
        // The report is sent in pieces; the test waits until this label appears in the printer
        // output before reading the whole paper.
        StoredHistory.await(() -> printer.printed().contains("收货人"));
        assertEquals("开始打印", ShadowToast.getTextOfLatestToast());
        String paper = printer.printed();
        // Header order is company, SN, waybill and plate, each followed by a blank line.
        assertTrue(paper, paper.startsWith("公司名称：顺达冷链\n\n设备SN号：" + SN + "\n\n运 单 号：YD2025031201\n\n车 牌 号：沪A12345\n\n"));
        // the day loaded on the detail screen, newest first
        assertTrue(paper, paper.contains("2025-03-12 11:00:00  5.5 65.0\n"
                + "2025-03-12 10:00:00  4.0 62.0\n"
                + "2025-03-12 09:00:00  3.0 60.0\n"));
        // The 03-10 record at 9.0 would exceed the temperature top limit; leaving it out keeps the
        // counts below at 1 and 0.
        assertTrue(paper, !paper.contains("2025-03-10"));
        assertTrue(paper, paper.contains("\n最小值:  3.0 60.0 \n"));
        assertTrue(paper, paper.contains("最大值:  5.5 65.0 \n"));
        // Averages of the three printed records, rounded to one decimal: temperature (3+4+5.5)/3 =
        // 4.1667 prints as 4.2, humidity (60+62+65)/3 = 62.333 prints as 62.3.
        assertTrue(paper, paper.contains("平均值： 4.2 62.3 \n"));
        // Only 5.5 is above the temperature top of 5; no humidity value reaches 80.
        assertTrue(paper, paper.contains("上限超标点数： 1 0 \n"));
        // Only humidity 60 is below its floor of 61; no temperature is below -10.
        assertTrue(paper, paper.contains("下限超标点数： 0 1 \n"));
        // The print button can be tapped again once printing is done.
        assertTrue(print.findViewById(R.id.ok_btn_print).isClickable());
    }

    @Test
    public void okBeforeConnectingOpensThePrinterList() {
        PrintActivity print = openPrint();
        // With no printer connected, OK opens the printer list instead of printing.
        print.findViewById(R.id.ok_btn_print).performClick();
        settle();
        View list = printerList(print);
        RecyclerView paired = list.findViewById(R.id.paired_devices_recyle_device_list);
        assertEquals(1, paired.getChildCount());
        assertEquals("票据打印机", ((TextView) paired.getChildAt(0).findViewById(R.id.name_text_device_list)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) paired.getChildAt(0).findViewById(R.id.mac_text_device_list)).getText().toString());
        // Nothing may reach the printer from this path.
        assertEquals("", printer.printed());
    }

    @Test
    public void aPrinterThatIsOffFailsToConnect() throws Exception {
        // Switched off before the screen opens, so the first connection attempt fails.
        printer.switchOff();
        PrintActivity print = openPrint();
        choosePrinter(print);
        StoredHistory.await(() -> "连接失败".equals(text(print, R.id.status_device_value_text_print)));
        assertStatusImage(print, R.mipmap.ic_connection_err);
    }

    @Test
    public void aPrinterThatDropsIsReported() throws Exception {
        PrintActivity print = openPrint();
        choosePrinter(print);
        StoredHistory.await(() -> "已连接".equals(text(print, R.id.status_device_value_text_print)));
        // Dropping an established link has to move the status from the connected text to the
        // disconnected one and raise a toast.
        printer.drop();
        StoredHistory.await(() -> "未连接".equals(text(print, R.id.status_device_value_text_print)));
        assertEquals("打印机连接断开", ShadowToast.getTextOfLatestToast());
        assertStatusImage(print, R.mipmap.ic_disconnect);
    }

    /**
     * The detail screen with its newest day loaded, its chart row's list icon to the history
     * screen, then the history menu's print row, with location allowed.
     */
    private static PrintActivity openPrint() {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted before any screen opens so that no permission prompt interrupts the
        // chain.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceDetailActivity detail = openDetail();
        RecyclerView charts = detail.findViewById(R.id.infoRecycle);
        // Row 0 is the chart of the loaded day; its list icon starts the history screen.
        // Robolectric does not launch the started activity, so the intent is taken and started by
        // hand.
        charts.getChildAt(0).findViewById(R.id.list_img_history_chart).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        HistoryActivity history = start(HistoryActivity.class, intent);
        settle();
        ((AppBar) history.findViewById(R.id.appBar)).getAppbar_right().performClick();
        popup(history).findViewById(R.id.print_layout).performClick();
        settle();
        intent = shadowOf(history).getNextStartedActivity();
        // The history menu's print row must target PrintActivity; the intent is then used to start
        // it.
        assertEquals(PrintActivity.class.getName(), intent.getComponent().getClassName());
        PrintActivity print = start(PrintActivity.class, intent);
        settle();
        return print;
    }

    /** Started with the extra BLE_DEVICE as a tap on the device list's row starts it. */
    private static DeviceDetailActivity openDetail() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Recorder recorder = new Recorder(MAC, NAME);
        BlueDevice blueDevice = new BlueDevice();
        // Wraps a remote device at MAC with the Recorder's signal strength and advertisement, as a
        // scan result would carry them.
        blueDevice.setBleDevice(new BleDevice(adapter.getRemoteDevice(MAC), recorder.rssi,
                recorder.advertisement(), SystemClock.elapsedRealtimeNanos()));
        blueDevice.setTime("2025-03-12 11:05:00");
        blueDevice.setName(NAME);
        blueDevice.setMac(MAC);
        blueDevice.setSn(SN);
        blueDevice.setWorkStatus(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BLE_DEVICE", blueDevice);
        Intent intent = new Intent(context, DeviceDetailActivity.class).putExtras(bundle);
        DeviceDetailActivity activity = start(DeviceDetailActivity.class, intent);
        settle();
        return activity;
    }

    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Registered before setup runs, so closeScreens also reaches a screen whose setup failed
        // part way.
        opened.add(controller);
        return controller.setup().get();
    }

    /** The app bar's select icon opens the printer list; the paired printer's row is tapped. */
    private static void choosePrinter(PrintActivity print) {
        ((AppBar) print.findViewById(R.id.appBar)).getAppbar_right().performClick();
        settle();
        RecyclerView paired = printerList(print).findViewById(R.id.paired_devices_recyle_device_list);
        paired.getChildAt(0).performClick();
        settle();
    }

    private static View printerList(PrintActivity print) {
        // The printer list is the dialog fragment tagged PRINT; it must exist and be showing, or
        // the caller's lookups would fail less clearly.
        DialogFragment list = (DialogFragment) print.getSupportFragmentManager().findFragmentByTag("PRINT");
        assertNotNull(list);
        assertTrue(list.getDialog().isShowing());
        return list.getView();
    }

    private static String text(PrintActivity print, int id) {
        return ((TextView) print.findViewById(id)).getText().toString();
    }

    private static void assertStatusImage(PrintActivity print, int image) {
        ImageView status = print.findViewById(R.id.status_device_img_print);
        // Compares the resource the status drawable was created from, because the drawable objects
        // themselves cannot be compared.
        assertEquals(image, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    /** The last window the screen added: the open menu. */
    private static View popup(android.app.Activity activity) {
        // Settling first lets the menu's window be added before the list is read; the newest
        // window is taken to be the menu.
        settle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Lets the database thread and the main looper finish what the screens have set going. */
    private static void settle() {
        // Each round queues a marker task through executeIO and idles the main looper until it has
        // run; repeating four times lets work that a finished callback queues in turn also run
        // before the test continues.
        for (int i = 0; i < 4; i++) {
            boolean[] reached = {false};
            SqlInjection.get().executeIO(() -> reached[0] = true);
            StoredHistory.await(() -> reached[0]);
        }
    }
}
