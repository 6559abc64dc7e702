package com.lorrovex.bluetooth_recorder.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.room.entity.DevChan;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app's database (tables BtrInfo, WorkState and DevChan; the per-device history tables
 * Info_<mac> are made with raw SQL on the same database). Room builds BtrDataBase_Impl.
 */
@Database(entities = {BtrInfo.class, WorkState.class, DevChan.class}, version = 1)
public abstract class BtrDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "btr_database.db";

    // volatile so that the second thread through getDatabase never sees a half-built instance
    // written by the first.
    private static volatile BtrDataBase INSTANCE;

    public abstract BtrDao btrDao();

    /**
     * The one shared instance, opened on the application context.
     */
    public static BtrDataBase getDatabase() {
        if (INSTANCE == null) {
            synchronized (BtrDataBase.class) {
                // Checked again under the lock, because two threads can both pass the first check
                // before either builds.
                if (INSTANCE == null) {
                    // Built on the application context, so the shared instance holds on to no
                    // activity.
                    INSTANCE = Room.databaseBuilder(BaseApplication.getInstance(),
                            BtrDataBase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
