// Stands in for MVVMHabit's me.goldze.mvvmhabit.crash.CaocConfig (no registry serves that library): the
// set-up of the app-wide crash catcher. Once applied, an uncaught exception on any thread restarts the
// app into the restart activity, in a fresh task, and ends the crashed process. It hands the crash on to
// the previous handler instead when the catcher is disabled or the last crash was less than
// minTimeBetweenCrashesMs ago; with BACKGROUND_MODE_SILENT a crash while no activity is started ends
// the process without a restart. This replacement restarts at once: it has no error screen, so
// showErrorDetails, showRestartButton, trackActivities and errorDrawable are only kept.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;

import me.goldze.mvvmhabit.base.BaseApplication;

public class CaocConfig {

    public static final int BACKGROUND_MODE_SILENT = 0;

    private static final String PREFS = "caoc_crash";
    private static final String LAST_CRASH = "last_crash_timestamp";

    /**
     * Silent is the default here. MVVMHabit's CaocConfig defaults to BACKGROUND_MODE_SHOW_CUSTOM.
     */
    private int backgroundMode = BACKGROUND_MODE_SILENT;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    private Integer errorDrawable;
    private Class<? extends Activity> restartActivityClass;

    public static class Builder {

        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /** Installs the crash catcher with these settings (replacing one applied before). */
        public void apply() {
            Application application = BaseApplication.getInstance();
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            if (previous instanceof CrashHandler) {
                previous = ((CrashHandler) previous).previous;
            }
            CrashHandler handler = new CrashHandler(application, config, previous);
            application.registerActivityLifecycleCallbacks(handler);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler,
            Application.ActivityLifecycleCallbacks {

        private final Application application;
        private final CaocConfig config;
        private final Thread.UncaughtExceptionHandler previous;
        /** Activities started and not yet stopped: the app is in the foreground while above 0. */
        private int startedActivities;

        CrashHandler(Application application, CaocConfig config, Thread.UncaughtExceptionHandler previous) {
            this.application = application;
            this.config = config;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            boolean crashedRecently = now - prefs.getLong(LAST_CRASH, 0) < config.minTimeBetweenCrashesMs;
            // With no restart activity set, this stub hands the crash on. MVVMHabit's crash
            // catcher instead falls back to the app's launcher activity.
            if (!config.enabled || config.restartActivityClass == null || crashedRecently) {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                return;
            }
            // Written at once: the process ends right after.
            prefs.edit().putLong(LAST_CRASH, now).commit();
            boolean inBackground;
            synchronized (this) {
                inBackground = startedActivities == 0;
            }
            if (!(inBackground && config.backgroundMode == BACKGROUND_MODE_SILENT)) {
                Intent intent = new Intent(application, config.restartActivityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            }
            Process.killProcess(Process.myPid());
        }

        @Override
        public synchronized void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public synchronized void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
