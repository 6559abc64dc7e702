package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.BtrDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.room.entity.DevChan;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts a recorder's history into the phone's database the way DeviceDetailVM.insertBTR stores a
 * download: BtrInfo and one DevChan per channel through BtrDataBaseSource, the table
 * Info_<MAC without colons> with insertBTR's statement, one row per record, then data_num.
 */
final class StoredHistory {
    static final String TEMPERATURE = "Temperature";
    static final String HUMIDITY = "Humidity";

    private StoredHistory() {
    }

    /** A channel as insertBTR stores it: name Temperature or Humidity, alarm limits. */
    static final class Channel {
        final String name;
        final float warnTop;
        final float warnFloor;

        Channel(String name, float warnTop, float warnFloor) {
            this.name = name;
            this.warnTop = warnTop;
            this.warnFloor = warnFloor;
        }
    }

    static SupportSQLiteDatabase db() {
        return SqlInjection.getDatabase().getOpenHelper().getWritableDatabase();
    }

    static String table(String mac) {
        // Example: C4:A1:B2:00:00:01 gives Info_C4A1B2000001.
        return "Info_" + mac.replace(":", "");
    }

    /** BtrInfo, DevChan rows 1..n and the history table; returns once the rows are stored. */
    static void device(String mac, String sn, String name, int type, Channel... channels) {
        BtrInfo btrInfo = new BtrInfo(mac, sn);
        btrInfo.setName(name);
        btrInfo.setInfo_table(table(mac));
        btrInfo.setData_num(0);
        btrInfo.setChan_num(channels.length);
        btrInfo.setType(type);
        SqlInjection.get().updateBtrInfo(btrInfo);
        // chan_no counts from 1, while the history columns below count from chan0.
        for (int i = 1; i < channels.length + 1; i++) {
            DevChan devChan = new DevChan();
            devChan.setSn(sn);
            devChan.setChan_no(i);
            devChan.setChan_name(channels[i - 1].name);
            // Channel code 1 is temperature, 2 is humidity, and 0 is any other name.
            devChan.setChannel(TEMPERATURE.equals(channels[i - 1].name) ? 1 : HUMIDITY.equals(channels[i - 1].name) ? 2 : 0);
            devChan.setWarn_top(channels[i - 1].warnTop);
            devChan.setWarn_floor(channels[i - 1].warnFloor);
            SqlInjection.get().updateDevChan(devChan);
        }
        StringBuilder create = new StringBuilder();
        // The unique time is what makes a repeated record fail with SQLiteConstraintException.
        create.append("create table if not exists ").append(table(mac)).append(" (time varchar not null unique,is_uploaded boolean not null default 'false',");
        for (int i = 0; i < channels.length; i++) {
            // One not-null float column per channel, with the statement closed after the last one.
            // At least one channel is needed, or the statement ends in a comma.
            create.append("chan").append(i).append(" float not null").append(i == channels.length - 1 ? ")" : ",");
        }
        db().execSQL(create.toString());
        // The updates are written off the test thread, so the row counts are polled until they
        // show up.
        await(() -> count("select count(*) from DevChan where sn = ?", sn) == channels.length
                && count("select count(*) from BtrInfo where mac = ?", mac) == 1);
    }

    /** One record, time "yyyy-MM-dd HH:mm:ss", one value per channel; a time already stored is skipped. */
    static void record(String mac, String time, float... values) {
        StringBuilder insert = new StringBuilder("INSERT INTO ").append(table(mac)).append("(time");
        StringBuilder marks = new StringBuilder("?");
        // Pass exactly one value per channel. A missing chan column breaks its not-null
        // constraint, which is caught below like a repeated time, and the record is not stored.
        Object[] args = new Object[values.length + 1];
        args[0] = time;
        for (int j = 0; j < values.length; j++) {
            insert.append(",chan").append(j);
            marks.append(",?");
            args[j + 1] = values[j];
        }
        try {
            db().execSQL(insert.append(") VALUES (").append(marks).append(")").toString(), args);
        } catch (SQLiteConstraintException e) {
            // insertBTR skips a time it has already stored in the same way
        }
    }

    /** data_num = count(*) of the history table, through getBtrInfoByMac and updateBtrInfo. */
    static void countRecords(String mac) {
        // Counted before the callback, so every record must already be stored.
        int num = count("select count(*) from " + table(mac));
        boolean[] done = {false};
        SqlInjection.get().getBtrInfoByMac(new BtrDataCallback() {
            @Override
            public void getZeDaBtrData(BtrInfo btrInfo) {
                btrInfo.setData_num(num);
                SqlInjection.get().updateBtrInfo(btrInfo);
                done[0] = true;
            }

            @Override
            public void onDataNotAvailable() {
            }
        }, mac);
        // Waits for both the callback and the stored value, because updateBtrInfo itself runs
        // later.
        await(() -> done[0] && count("select count(*) from BtrInfo where mac = ? and data_num = ?", mac, num) == 1);
    }

    private static int count(String sql, Object... args) {
        try (Cursor cursor = db().query(sql, args)) {
            // A query that returns no row counts as 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    interface Condition {
        boolean met();
    }

    /** Runs the main looper, where BtrDataBaseSource answers, until the condition holds (10 s at most). */
    static void await(Condition condition) {
        // 1000 rounds of 10 ms gives about 10 s, plus the time spent idling.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }
}
