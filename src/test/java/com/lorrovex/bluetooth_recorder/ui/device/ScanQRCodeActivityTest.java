/*
 * Tests the scan-to-add path: setUp starts an AppServer and logs in through the login screen, then
 * each test opens ScanQRCodeActivity and shows a code to the camera through CameraStandIn. A code
 * in the accepted form vibrates and opens a confirm dialog; confirming sends the add request, and
 * the result is read from the latest toast and from the server's device list for the account.
 * Toasts and dialogs are reset after the login, so each check only sees what the scan screen
 * produced.
 */
package com.lorrovex.bluetooth_recorder.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.hosts.CameraStandIn;
import com.lorrovex.bluetooth_recorder.ui.device.view.scan.ScanQRCodeActivity;
import com.lorrovex.bluetooth_recorder.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Adding a device by scanning its QR code, with the camera and the server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class ScanQRCodeActivityTest {

    /**
     * A code in the accepted form; after an add, the server's list holds SN0001, the part between
     * the leading "1:" and "MAC:".
     */
    private static final String CODE = "1:SN0001MAC:A1B2C3D4E5F6";

    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
        // Both calls run before the login screen is built, so its request reaches this server.
        server.pointConfig();
        // Log in on the login screen, which keeps the session in AppApplication.mLoginResponse.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_edit)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes once the server's reply has been handled on the main looper.
        waitFor(login::isFinishing);
        // The login may leave a toast or a dialog behind, and these resets keep the getLatest
        // checks from seeing them.
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    @Test
    public void aDeviceCodeAsksAndYesAddsTheDevice() {
        ScanQRCodeActivity activity = scan(CODE);
        // A recognised code vibrates for 500 ms before it asks.
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否添加设备：" + CODE, text(dialog, R.id.info_text_hint_dialog));

        dialog.findViewById(R.id.ok_text_hint_dialog).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm dialog closes once the add has succeeded.
        assertFalse(dialog.isShowing());
        assertTrue(server.deviceSns("zhangsan").contains("SN0001"));
    }

    @Test
    public void aCodeInAnotherFormIsRefusedAndNoAddsNothing() {
        scan("SN0001-A1B2C3D4E5F6");
        // A code in another form is echoed back in a toast, and no dialog opens.
        assertEquals("请扫描正确的二维码：SN0001-A1B2C3D4E5F6", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Cleared so that the null check below proves that cancelling shows no toast at all.
        ShadowToast.reset();
        scan(CODE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_text_hint_dialog).performClick();
        // Runs the dismissal posted by the cancel click before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(server.deviceSns("zhangsan").contains("SN0001"));
    }

    @Test
    public void aDeviceTheServerRefusesShowsItsMessage() {
        // BT20230004 is lisi's.
        scan("1:BT20230004MAC:C4A1B2000004");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text_hint_dialog).performClick();
        // The server's refusal reaches the user as a toast that names the serial number, and the
        // device stays off this account's list.
        waitFor(() -> "设备已被添加：BT20230004".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.deviceSns("zhangsan").contains("BT20230004"));
    }

    /** Opens the scan screen and holds a QR code of the text in front of the camera. */
    private static ScanQRCodeActivity scan(String text) {
        ScanQRCodeActivity activity = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        // The code is shown only after setup, so the screen's camera is already open to receive
        // it.
        CameraStandIn.pointAt(activity).show(text);
        return activity;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds: the server answers on another thread. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the first idle, so a result that is already there
        // returns without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
