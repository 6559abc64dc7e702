/*
 * Checks that the default uncaught-exception handler, once the app is running with a screen open,
 * answers a main-thread crash by starting LoginActivity with its task cleared.
 */
package com.lorrovex.bluetooth_recorder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorrovex.bluetooth_recorder.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An uncaught exception while the app is in front restarts it into LoginActivity, through the
 * crash catcher that AppApplication sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest {

    @Test
    public void aCrashRestartsIntoLogin() {
        // The login screen is set up and left resumed, so the crash happens while the app has a
        // screen showing.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Drops the starts recorded while that screen came up, so the next started activity read
        // below can only come from the crash handler.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Calls the installed handler directly with the main looper's thread rather than throwing,
        // so the test thread lives on to check the result.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash"));

        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // A bitwise test: FLAG_ACTIVITY_CLEAR_TASK must be set, whatever other flags the restart
        // intent carries.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
