// Stands in for MVVMHabit's me.goldze.mvvmhabit.utils.ToastUtils (no registry serves that library):
// short toasts on the application context, each replacing the one before.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    /** Shows the text as it is (no formatting). */
    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(@StringRes int resId) {
        show(BaseApplication.getInstance().getText(resId));
    }

    private static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
