package com.lorrovex.bluetooth_recorder.room;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where BtrDataBaseSource runs its work: database calls one after another on a single background
 * thread, their callbacks on the main thread.
 */
public class AppExecutors {

    /**
     * A single thread, so database tasks run in submission order and never overlap.
     */
    private final Executor diskIO;

    private final Executor mainThread;

    public AppExecutors() {
        // The thread is only started with the first task.
        this.diskIO = Executors.newSingleThreadExecutor();
        this.mainThread = new MainThreadExecutor();
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so commands run on the main thread whichever thread calls
         * execute.
         */
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always posted, even from the main thread, so the command runs after the current
            // message.
            mainThreadHandler.post(command);
        }
    }
}
