/*
 * Wraps the DAO so each read or write runs on the disk-IO executor from AppExecutors rather than
 * on the caller's thread. The two lookups by MAC address read a row in the background. They then
 * move to the main-thread executor to give the caller's callback either the row or a not-available
 * signal. The write methods give no result: an exception is logged and goes no further. One shared
 * instance keeps the executors and DAO passed when it was first created.
 */
package com.lorrovex.bluetooth_recorder.room;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.callback.WorkStateDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.room.entity.DevChan;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;

public class BtrDataBaseSource{

    /**
     * volatile, so that a thread seeing a non-null value from the first unlocked check in
     * getInstance also sees a fully constructed object.
     */
    private static volatile BtrDataBaseSource INSTANCE;

    private BtrDao mBtrDao;

    private AppExecutors mAppExecutors;

    private BtrDataBaseSource(AppExecutors appExecutors, BtrDao btrDao){
        mAppExecutors = appExecutors;
        mBtrDao = btrDao;
    }

    /**
     * Builds the instance on the first call only. Later calls return that same object and ignore
     * their arguments, so the executors and DAO from the first caller are used from then on.
     */
    public static BtrDataBaseSource getInstance(AppExecutors appExecutors,
                                                BtrDao btrDao){
        if (INSTANCE == null){
            synchronized (BtrDataBaseSource.class){
                if (INSTANCE == null){
                    INSTANCE = new BtrDataBaseSource(appExecutors, btrDao);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The DAO read runs on the disk-IO executor, and the callback runs on the main-thread
     * executor. The callback gets onDataNotAvailable when no row matches the MAC. If the read or
     * the hand-off throws, the error is only logged and neither callback method runs.
     */
    public void getBtrInfoByMac(final BtrDataCallback callback, String mac){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final BtrInfo btrInfo = mBtrDao.getBtrInfoByMac(mac);
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (btrInfo == null){
                                callback.onDataNotAvailable();
                            }else {
                                callback.getZeDaBtrData(btrInfo);
                            }

                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Works the same way as getBtrInfoByMac, but for the WorkState row keyed by the MAC, and it
     * reports through WorkStateDataCallback.
     */
    public void getWorkStateByMac(final WorkStateDataCallback callback, String mac){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final WorkState workState = mBtrDao.getWorkStateByMac(mac);
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {

                            if (workState == null){
                                callback.onDataNotAvailable();
                            }else {
                                callback.getData(workState);
                            }

                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Queues the update and returns at once. The caller gets no signal when the write finishes,
     * and an exception is only logged.
     */
    public void updateBtrInfo(final BtrInfo btrInfo){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mBtrDao.updateBtrInfo(btrInfo);
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void updateWorkState(final WorkState workState){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mBtrDao.updateWorkState(workState);
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * The DevChan row is addressed by its sn and chan_no key, and the write is queued the same way
     * as the other updates.
     */
    public void updateDevChan(final DevChan devChan){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mBtrDao.updateDevChan(devChan);
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Runs the DAO's WorkState delete in the background, logging and dropping any exception just
     * as the updates do.
     */
    public void deleteWorkState(){

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mBtrDao.deleteWorkState();
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }

            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Lets callers run their own work on the same disk-IO executor that this class uses for its
     * queries and writes.
     */
    public void executeIO(Runnable runnable){
        mAppExecutors.diskIO().execute(runnable);
    }
}
