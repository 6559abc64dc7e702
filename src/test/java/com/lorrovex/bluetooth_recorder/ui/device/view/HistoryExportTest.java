/*
 * Robolectric tests that open the device detail screen over history written through StoredHistory,
 * follow its first chart row into the history screen, and check the curve and table tabs and the
 * files the share action writes. Two @Before methods prepare the run: external storage is pointed
 * at the parent of public Downloads and FileProvider's cached roots are cleared, then storage
 * permissions are granted and a recorder with two channels and three records is stored. Each
 * screen started goes into the static opened list, and closeScreens destroys them newest first.
 * One test calls FileManager's export methods directly with a three-channel list to check how a
 * channel without readings is written.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.github.mikephil.charting.charts.LineChart;
import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.Recorder;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.model.BlueDevice;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;
import com.lorrovex.bluetooth_recorder.utils.FileManager;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jxl.Sheet;
import jxl.Workbook;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history screen's curve and table tabs, and export as CSV, Excel or PDF and share,
 * for the first recorder of the server's user zhangsan, with history stored as a download stores
 * it; the detail screen loads its newest day, 2025-03-12, and its chart row opens the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HistoryExportTest {
    private static final String MAC = "C4:A1:B2:00:00:01";
    private static final String SN = "BT20230001";
    private static final String NAME = "冷库1号";

    /** The screens each test opens, closed after it so that none of them hears the next test's messages. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Newest first, so the history screen is destroyed before the detail screen that started
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * Storage as a phone has it: public Downloads inside the external storage that the app's
     * FileProvider paths cover (Robolectric keeps them apart by default). FileProvider keeps the
     * roots it first read for the whole run, while each test gets new folders, so they are read anew.
     */
    @Before
    public void phoneStorage() throws Exception {
        // The Downloads folder's parent becomes external storage, so files written to Downloads
        // fall under the roots FileProvider resolves.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider's private static cache is reached by reflection and emptied, so the next
        // URI request reads the roots again from this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void storeHistory() {
        // Storage permissions are granted before any screen starts, so writing the export to
        // Downloads is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StoredHistory.device(MAC, SN, NAME, Recorder.TYPE_4,
                new StoredHistory.Channel(StoredHistory.TEMPERATURE, 30f, -10f),
                new StoredHistory.Channel(StoredHistory.HUMIDITY, 80f, 20f));
        // One record on an earlier day and two on the newest day; the detail screen loads only the
        // newest day, so the history screen and every export hold the two later records.
        StoredHistory.record(MAC, "2025-03-10 08:00:00", 5.5f, 40f);
        StoredHistory.record(MAC, "2025-03-12 09:00:00", 3f, 60f);
        StoredHistory.record(MAC, "2025-03-12 10:00:00", 4f, 62f);
        StoredHistory.countRecords(MAC);
    }

    @Test
    public void bothTabsShowTheLoadedRecords() {
        HistoryActivity history = openHistory();

        // curve tab: one chart per channel, without the list icon
        RecyclerView charts = history.findViewById(R.id.info_recycle);
        // Two channels give two chart rows.
        assertEquals(2, charts.getChildCount());
        assertValues(charts.getChildAt(0).findViewById(R.id.chart_history_chart), 3f, 4f);
        assertValues(charts.getChildAt(1).findViewById(R.id.chart_history_chart), 60f, 62f);
        assertEquals("湿度", ((TextView) charts.getChildAt(1).findViewById(R.id.name_text_history_chart)).getText().toString());
        assertTrue(charts.getChildAt(0).findViewById(R.id.list_img_history_chart).getVisibility() != View.VISIBLE);

        // table tab: the newest record first
        ((ViewGroup) history.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        settle();
        assertEquals(View.GONE, history.findViewById(R.id.emptyLayout).getVisibility());
        // The header, then the rows newest first, each with its number: 2 for the later record and
        // 1 for the earlier.
        assertEquals(Arrays.asList(
                Arrays.asList("时间", "序号", "温度", "湿度"),
                Arrays.asList("2025-03-12 10:00:00", "2", "4.0", "62.0"),
                Arrays.asList("2025-03-12 09:00:00", "1", "3.0", "60.0")),
                table(history.findViewById(R.id.tableFixHeaders)));
    }

    @Test
    public void exportEachFormatAndShare() throws Exception {
        HistoryActivity history = openHistory();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The file name joins the SN with the first and last loaded record times, separators
        // removed.
        String name = SN + "_20250312090000_20250312100000";

        // the format as the Mine tab stores it
        SPUtils.getInstance().put("SHARE_FORMAT", "CSV");
        File csv = shared(history, new File(downloads, name + ".csv"));
        // The file is decoded as GBK so the Chinese header compares; the CSV lists the records in
        // time order, unlike the table tab.
        String text = new String(Files.readAllBytes(csv.toPath()), "GBK");
        assertTrue(text, text.contains("时间,温度,湿度\n2025-03-12 09:00:00,3.0,60.0\n2025-03-12 10:00:00,4.0,62.0"));

        SPUtils.getInstance().put("SHARE_FORMAT", "EXCEL");
        File xls = shared(history, new File(downloads, name + ".xls"));
        Workbook workbook = Workbook.getWorkbook(xls);
        // jxl's getCell takes column then row, both from 0: the SN sits in column 1 of row 0, and
        // the records start at row 13.
        Sheet sheet = workbook.getSheet("DATA");
        assertEquals(SN, sheet.getCell(1, 0).getContents());
        assertEquals(Arrays.asList("1", "2025-03-12 09:00:00", "3.0", "60.0"), row(sheet, 13));
        assertEquals(Arrays.asList("2", "2025-03-12 10:00:00", "4.0", "62.0"), row(sheet, 14));
        workbook.close();

        SPUtils.getInstance().put("SHARE_FORMAT", "PDF");
        File pdf = shared(history, new File(downloads, name + ".pdf"));
        PdfReader reader = new PdfReader(pdf.getPath());
        // The extracted page text joins a table row's cells with spaces, so each record reads as
        // one line.
        String page = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(page, page.contains(SN));
        assertTrue(page, page.contains("1 2025-03-12 09:00:00 3.0 60.0"));
        assertTrue(page, page.contains("2 2025-03-12 10:00:00 4.0 62.0"));
        reader.close();
    }

    @Test
    public void aPeriodWithoutRecordsIsNotShared() {
        // a recorder with its channel stored but no record: the detail screen loads an empty period
        StoredHistory.device("C4:A1:B2:00:00:02", "BT20230002", NAME, Recorder.TYPE_4,
                new StoredHistory.Channel(StoredHistory.TEMPERATURE, 30f, -10f));
        // The single stored channel is loaded even without records, so mDataInfo holds one entry.
        DeviceDetailActivity detail = open("C4:A1:B2:00:00:02", "BT20230002");
        assertEquals(1, DeviceDetailActivity.mDataInfo.size());
        ((AppBar) detail.findViewById(R.id.appbar)).getAppbar_right().performClick();
        popup(detail).findViewById(R.id.share_layout).performClick();
        settle();
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
        // No chooser was started for the empty period.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Started with the extra BLE_DEVICE as a tap on the device list's row starts it. */
    private static DeviceDetailActivity open(String mac, String sn) {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Recorder recorder = new Recorder(mac, NAME);
        BlueDevice blueDevice = new BlueDevice();
        blueDevice.setBleDevice(new BleDevice(adapter.getRemoteDevice(mac), recorder.rssi,
                recorder.advertisement(), SystemClock.elapsedRealtimeNanos()));
        blueDevice.setTime("2025-03-12 10:05:00");
        blueDevice.setName(NAME);
        blueDevice.setMac(mac);
        blueDevice.setSn(sn);
        blueDevice.setWorkStatus(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BLE_DEVICE", blueDevice);
        Intent intent = new Intent(context, DeviceDetailActivity.class).putExtras(bundle);
        ActivityController<DeviceDetailActivity> controller = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** The detail screen with its newest day loaded, then its first chart row's list icon. */
    private static HistoryActivity openHistory() {
        DeviceDetailActivity detail = open(MAC, SN);
        RecyclerView charts = detail.findViewById(R.id.infoRecycle);
        // The list icon on the detail screen's first chart row starts the history screen.
        charts.getChildAt(0).findViewById(R.id.list_img_history_chart).performClick();
        // The start is only recorded; the intent is built into a real screen below so it carries
        // the detail screen's extras.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /**
     * The app bar's menu, its share row, then the chooser: its stream is the FileProvider's
     * content URI of the file in Downloads, which is returned.
     */
    private static File shared(HistoryActivity history, File file) {
        ((AppBar) history.findViewById(R.id.appBar)).getAppbar_right().performClick();
        popup(history).findViewById(R.id.share_layout).performClick();
        // A one-element array so the lambda can hand the found intent back.
        Intent[] started = {null};
        // The export may take several rounds, so await polls until the share has started an
        // activity.
        StoredHistory.await(() -> (started[0] = shadowOf(history).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        assertEquals("请选择分享方式", started[0].getStringExtra(Intent.EXTRA_TITLE));
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority of the app's FileProvider.
        assertEquals("com.lorrovex.bluetooth_recorder.versionProvider", uri.getAuthority());
        assertTrue(file.exists());
        // The provider's answer for the URI must name the file in Downloads and give its size,
        // which ties the shared stream to that file.
        try (Cursor cursor = history.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        // Waits for the screen's dialog to close so the next format's share starts with it hidden.
        StoredHistory.await(() -> !history.getDialog().isShowing());
        return file;
    }

    /** The last window the screen added: the open menu. */
    private static View popup(android.app.Activity activity) {
        settle();
        // The shadow window manager lists the views added to this activity's windows; the popup
        // opened last is at the end.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * The first four cells of a row; getCell takes column then row.
     */
    private static List<String> row(Sheet sheet, int row) {
        List<String> cells = new ArrayList<>();
        for (int column = 0; column < 4; column++) {
            cells.add(sheet.getCell(column, row).getContents());
        }
        return cells;
    }

    /** The table's cells in the order the user reads them: rows top down, each left to right. */
    private static List<List<String>> table(TableFixHeaders table) {
        // Outer map keyed by a cell's top, inner by its left, both sorted, so iterating gives rows
        // top down and cells left to right; cells with the same top share a row.
        TreeMap<Integer, TreeMap<Integer, List<String>>> rows = new TreeMap<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            View cell = table.getChildAt(i);
            List<String> texts = new ArrayList<>();
            // A cell may hold one or both of the two text views; each present one adds its text.
            for (int id : new int[]{android.R.id.text1, android.R.id.text2}) {
                TextView text = cell.findViewById(id);
                if (text != null) {
                    texts.add(text.getText().toString());
                }
            }
            rows.computeIfAbsent(cell.getTop(), k -> new TreeMap<>()).put(cell.getLeft(), texts);
        }
        List<List<String>> result = new ArrayList<>();
        for (TreeMap<Integer, List<String>> row : rows.values()) {
            List<String> texts = new ArrayList<>();
            row.values().forEach(texts::addAll);
            result.add(texts);
        }
        return result;
    }

    private static void assertValues(LineChart chart, float... values) {
        assertNotNull(chart.getData());
        assertEquals(values.length, chart.getData().getDataSetByIndex(0).getEntryCount());
        for (int j = 0; j < values.length; j++) {
            assertEquals(values[j], chart.getData().getDataSetByIndex(0).getEntryForIndex(j).getY(), 0.001f);
        }
    }

    /** Lets the database thread and the main looper finish what the screen has set going. */
    private static void settle() {
        for (int i = 0; i < 4; i++) {
            boolean[] reached = {false};
            SqlInjection.get().executeIO(() -> reached[0] = true);
            StoredHistory.await(() -> reached[0]);
        }
    }

    /**
     * The exports as the history screen calls them, for three channels where the second has no
     * readings in the period: a dash or an empty cell stands for the missing values.
     */
    @Test
    public void exportsOfThreeChannelsOneWithoutReadings() throws Exception {
        BtrInfo btrInfo = new BtrInfo(MAC, SN);
        // Humidity has no readings, so its value and time lists are empty while the other two
        // channels have two each.
        ArrayList<DataInfo> channels = new ArrayList<>(Arrays.asList(
                channel("温度", "℃", 3f, 4f), channel("湿度", "%RH"), channel("压力", "kPa", 101f, 102f)));

        File csv = FileManager.ExportToCSV(btrInfo, channels);
        String text = new String(Files.readAllBytes(csv.toPath()), "GBK");
        // The CSV writes 0 where humidity has no reading.
        assertTrue(text, text.contains("时间,温度,湿度,压力\n2025-03-12 09:00:00,3.0,0,101.0\n2025-03-12 10:00:00,4.0,0,102.0"));

        Workbook workbook = Workbook.getWorkbook(FileManager.ExportToExcel(btrInfo, channels));
        Sheet sheet = workbook.getSheet("DATA");
        // Row 11 is the pressure summary: name with unit, the readings 101 and 102, and their mean
        // (101 + 102) / 2 = 101.5.
        assertEquals(Arrays.asList("压力(kPa)", "101", "102", "101.5"), row(sheet, 11));
        // The Excel cell for missing humidity is empty, and pressure follows in column 4.
        assertEquals(Arrays.asList("1", "2025-03-12 09:00:00", "3.0", ""), row(sheet, 14));
        assertEquals("101.0", sheet.getCell(4, 14).getContents());
        workbook.close();

        PdfReader reader = new PdfReader(FileManager.ExportToPDF(btrInfo, channels).getPath());
        String page = PdfTextExtractor.getTextFromPage(reader, 1);
        // The PDF fills humidity's summary line and its reading cells with dashes.
        assertTrue(page, page.contains("湿度(%RH) - - -"));
        assertTrue(page, page.contains("2 2025-03-12 10:00:00 4.0 - 102.0"));
        reader.close();
    }

    /** A channel as DeviceDetailActivity loads it: its readings with their times, in order. */
    private static DataInfo channel(String name, String unit, Float... values) {
        DataInfo.HistoryData data = new DataInfo.HistoryData();
        data.setData_list(new ArrayList<>(Arrays.asList(values)));
        // The times are cut to the number of values: two values keep both times, none keeps none.
        data.setTime_list(new ArrayList<>(Arrays.asList("2025-03-12 09:00:00", "2025-03-12 10:00:00").subList(0, values.length)));
        DataInfo info = new DataInfo();
        info.setChan_name(name);
        info.setUnit(unit);
        info.setHistoryData(data);
        return info;
    }
}
