// Stands in for MVVMHabit's me.goldze.mvvmhabit.utils.KLog (no registry serves that library): the app
// only switches its logging off with it.
package me.goldze.mvvmhabit.utils;

public final class KLog {

    private static boolean isShowLog = true;

    private KLog() {
    }

    public static void init(boolean showLog) {
        isShowLog = showLog;
    }
}
