/*
 * Checks the launcher's login screen against an AppServer started per test: a valid pair opens
 * home, opens a server session and is filled into the next login screen; an empty field is refused
 * with a toast and no started screen; a refused pair shows the server's message; the eye icon
 * toggles the password's visibility. The login call answers off the main thread, so waitFor idles
 * the main looper and polls a condition with a ten-second deadline.
 */
package com.lorrovex.bluetooth_recorder.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.hosts.AppServer;
import com.lorrovex.bluetooth_recorder.ui.home.view.HomeActivity;
import com.lorrovex.bluetooth_recorder.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Logging in on the launcher screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
        // Called before any screen opens, so that the first request already goes to this server.
        server.pointConfig();
    }

    @Test
    public void logsInOpensHomeAndRemembersTheAccount() {
        LoginActivity activity = open();
        login(activity, "zhangsan", "123456");

        // Login ends by finishing the screen once the response has arrived.
        waitFor(activity::isFinishing);
        assertTrue(started(activity).contains(HomeActivity.class.getName()));
        // The session id the app kept from the response must be one the server holds as open.
        assertTrue(server.sessionOpen(AppApplication.mLoginResponse.getSessid()));

        // The next start of the login screen shows the account that logged in.
        LoginActivity again = open();
        assertEquals("zhangsan", text(again, R.id.user_edit));
        assertEquals("123456", text(again, R.id.pwd_edit));
    }

    @Test
    public void emptyNameOrPasswordIsRefusedBeforeAnyCall() {
        LoginActivity activity = open();
        login(activity, "", "123456");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty name is refused with a toast before any request is sent.
        assertEquals("请先输入用户名", ShadowToast.getTextOfLatestToast());

        // The login button takes one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        login(activity, "zhangsan", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a screen.
        assertTrue(started(activity).isEmpty());
    }

    @Test
    public void aPairTheServerRefusesShowsItsMessageAndStays() {
        LoginActivity activity = open();
        login(activity, "zhangsan", "wrong");

        // The toast text comes from the server's reply to the wrong password.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(started(activity).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        LoginActivity activity = open();
        EditText pwd = activity.findViewById(R.id.pwd_edit);
        ImageView eye = activity.findViewById(R.id.iv_swich_passwrod);

        eye.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.show_psw, shadowOf(eye.getDrawable()).getCreatedFromResId());

        // Advances the clock past a second before the second tap, as with the login button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        eye.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The hidden state shows the pressed eye image.
        assertEquals(R.mipmap.show_psw_press, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the pair into the two fields and taps the login button. */
    private static void login(LoginActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.user_edit)).setText(name);
        ((EditText) activity.findViewById(R.id.pwd_edit)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
    }

    /** The app's activities that the screen started (the system's permission screen left out). */
    private static List<String> started(LoginActivity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        // Drains every queued start, so a second call returns only screens started since the
        // first; an intent without a component, such as the system permission screen, is skipped.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                names.add(intent.getComponent().getClassName());
            }
        }
        return names;
    }

    private static String text(LoginActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds: the server call answers on another thread. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each pass, so a condition that never holds fails
            // after about ten seconds.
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
