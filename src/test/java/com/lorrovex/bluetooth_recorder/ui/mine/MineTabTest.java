package com.lorrovex.bluetooth_recorder.ui.mine;

import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.find;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.idle;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.login;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.tapInDialog;
import static com.lorrovex.bluetooth_recorder.ui.mine.MineTabSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.ui.home.view.HomeActivity;
import com.lorrovex.bluetooth_recorder.ui.login.activity.LoginActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.MineFragment;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The Mine tab of the home screen: the export format and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
        server.pointConfig();
        login("zhangsan", "123456");
    }

    @Test
    public void pickingPdfStoresItAndTheRowShowsIt() {
        View mine = openMineTab();
        mine.findViewById(R.id.share_layout).performClick();
        idle();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        assertEquals("PDF", wheel.getDisplayedValues()[2]);
        wheel.setValue(2);
        tapInDialog("确定");

        assertEquals("PDF", SPUtils.getInstance().getString("SHARE_FORMAT"));
        assertEquals("PDF", ((TextView) mine.findViewById(R.id.share_text)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() {
        String sessid = AppApplication.mLoginResponse.getSessid();
        assertTrue(server.sessionOpen(sessid));
        View mine = openMineTab();
        find(mine, "退出登录").performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertFalse(server.sessionOpen(sessid));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // Laid out at the layout's 280dp, so the message and both buttons can be read and tapped.
        View content = (View) hint.findViewById(R.id.info_text_hint_dialog).getParent();
        assertEquals(Math.round(280 * content.getResources().getDisplayMetrics().density), content.getWidth());
        tapInDialog(R.id.ok_text_hint_dialog);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the home screen after the login and taps its 我的 tab. */
    private static View openMineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A tab is the title with its icon; the tab takes the tap.
        ((View) find(home.findViewById(R.id.tab_layout), "我的").getParent()).performClick();
        idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
