// Stands in for MVVMHabit's me.goldze.mvvmhabit.base.BaseApplication (no registry serves that library):
// the application base class that keeps the Application for ToastUtils and SPUtils.
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {

    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(Application application) {
        sInstance = application;
    }

    /** The running application, as set in onCreate. */
    public static synchronized Application getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("BaseApplication.onCreate has not run");
        }
        return sInstance;
    }
}
