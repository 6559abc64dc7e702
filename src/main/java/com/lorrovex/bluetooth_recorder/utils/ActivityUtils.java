package com.lorrovex.bluetooth_recorder.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (fed by TRACKER, which AppApplication registers) so that they can
 * all be closed at once.
 */
public class ActivityUtils {

    /**
     * Added on create and removed on destroy, so it holds every activity not yet destroyed, in
     * creation order.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    /**
     * Finishes every activity open now; the process keeps running, so an activity started just
     * before (as reLogin starts LoginActivity) still comes up.
     */
    public static void onExit() {
        // A copy is walked, so removals by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once; the later destroy callbacks then find nothing to remove.
        activities.clear();
    }
}
