/*
 * Returns the shared database or BtrDataBaseSource, always creating a new AppExecutors that
 * getInstance ignores once the singleton exists.
 */
package com.lorrovex.bluetooth_recorder.room;

public class SqlInjection {
    public static BtrDataBaseSource get(){
        BtrDataBase btrDataBase = BtrDataBase.getDatabase();
        return BtrDataBaseSource.getInstance(new AppExecutors(),
                btrDataBase.btrDao());
    }

    public static BtrDataBase getDatabase(){
        return BtrDataBase.getDatabase();
    }
}
