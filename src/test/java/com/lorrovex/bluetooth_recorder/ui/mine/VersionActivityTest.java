package com.lorrovex.bluetooth_recorder.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.Config;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.ui.mine.view.VersionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The update check that VersionActivity's button starts, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

    private AppServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppServer.start();
        server.pointConfig();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private VersionActivity tapCheck() {
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        activity.findViewById(R.id.ok_btn).performClick();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog versionDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.versionchecklib_version_dialog_commit) != null ? d : null;
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsApk() throws Exception {
        server.setVersion("1.1.0");
        VersionActivity activity = tapCheck();
        waitFor(() -> versionDialog() != null);
        Dialog dialog = versionDialog();
        assertTrue(dialog != null);

        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        File apk = new File(activity.getFilesDir(), "ZeDaDownload/" + activity.getString(R.string.app_name));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        byte[] served = Files.readAllBytes(new File("stubs/hosts/update.apk").toPath());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lorrovex.bluetooth_recorder.versionProvider", install.getData().getAuthority());
    }

    @Test
    public void sameVersionIsCurrentAndUnreachableServerFails() throws Exception {
        tapCheck();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(versionDialog() == null);

        Config.getNewVersionUrl = "http://127.0.0.1:1/?upgrade=zdyl&action=0";
        tapCheck();
        waitFor(() -> "获取更新信息失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取更新信息失败", ShadowToast.getTextOfLatestToast());
        assertTrue(versionDialog() == null);
    }

    @Test
    public void versionTextWithSpacesAndNameWithSuffixStillCompare() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0-debug";
        server.setVersion(" 1.0.1\n");
        tapCheck();
        waitFor(() -> versionDialog() != null);
        assertTrue(versionDialog() != null);
    }
}
