/*
 * Implements BtrDao directly on a RoomDatabase. The constructor builds one insertion adapter per
 * entity, each pairing an INSERT OR REPLACE statement with a bind method that writes the object's
 * fields to positional parameters, and builds a shared DELETE statement. Each write method runs
 * its single statement in its own transaction, which commits only if the statement returns
 * normally. The two lookups bind mac to a pooled query and map only the first matching row into a
 * new entity. They close the cursor and release the query in a finally block.
 */
package com.lorrovex.bluetooth_recorder.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.room.entity.DevChan;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BtrDao_Impl implements BtrDao {
  /**
   * Every statement and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert of that entity type.
   */
  private final EntityInsertionAdapter<BtrInfo> __insertionAdapterOfBtrInfo;

  private final EntityInsertionAdapter<WorkState> __insertionAdapterOfWorkState;

  private final EntityInsertionAdapter<DevChan> __insertionAdapterOfDevChan;

  /**
   * Holds the fixed DELETE so one compiled statement can be acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkState;

  /**
   * Builds every adapter and statement up front; none of them touches the database until a DAO
   * method uses it.
   */
  public BtrDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBtrInfo = new EntityInsertionAdapter<BtrInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind: 1 is mac, 4 is type and
        // 10 is transport_num.
        return "INSERT OR REPLACE INTO `BtrInfo` (`mac`,`name`,`sn_num`,`type`,`info_table`,`data_num`,`chan_num`,`company`,`car_num`,`transport_num`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BtrInfo value) {
        // Each nullable String field is written as SQL NULL when absent, because bindString does
        // not accept null.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSn_num() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSn_num());
        }
        // int fields are primitives, so they are bound with bindLong and need no null check.
        stmt.bindLong(4, value.getType());
        if (value.getInfo_table() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInfo_table());
        }
        stmt.bindLong(6, value.getData_num());
        stmt.bindLong(7, value.getChan_num());
        if (value.getCompany() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompany());
        }
        if (value.getCar_num() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCar_num());
        }
        if (value.getTransport_num() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransport_num());
        }
      }
    };
    this.__insertionAdapterOfWorkState = new EntityInsertionAdapter<WorkState>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the card_name column, filled from getName, so the Java property name and
        // column name differ here.
        return "INSERT OR REPLACE INTO `WorkState` (`card_name`,`mac`,`work_status`,`chan1`,`chan2`,`type`,`lastTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkState value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getWork_status() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWork_status());
        }
        if (value.getChan1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChan1());
        }
        if (value.getChan2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChan2());
        }
        stmt.bindLong(6, value.getType());
        if (value.getLastTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastTime());
        }
      }
    };
    this.__insertionAdapterOfDevChan = new EntityInsertionAdapter<DevChan>(__db) {
      @Override
      public String createQuery() {
        // warn_top and warn_floor (parameters 7 and 8) are bound with bindDouble; the other
        // numeric fields use bindLong.
        return "INSERT OR REPLACE INTO `DevChan` (`sn`,`chan_no`,`chan_name`,`channel`,`chan_switch`,`warn_switch`,`warn_top`,`warn_floor`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevChan value) {
        if (value.getSn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSn());
        }
        stmt.bindLong(2, value.getChan_no());
        if (value.getChan_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChan_name());
        }
        stmt.bindLong(4, value.getChannel());
        stmt.bindLong(5, value.getChan_switch());
        stmt.bindLong(6, value.getWarn_switch());
        stmt.bindDouble(7, value.getWarn_top());
        stmt.bindDouble(8, value.getWarn_floor());
      }
    };
    this.__preparedStmtOfDeleteWorkState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorkState";
        return _query;
      }
    };
  }

  @Override
  public void updateBtrInfo(final BtrInfo zeDaBTR) {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when insert returns normally. endTransaction in
    // finally then commits, or rolls back if insert threw.
    __db.beginTransaction();
    try {
      // With REPLACE, a row that clashes with this one on its primary key or a unique constraint
      // is deleted first and this one inserted, so the call acts as an upsert.
      __insertionAdapterOfBtrInfo.insert(zeDaBTR);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkState(final WorkState workState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as updateBtrInfo, with the WorkState adapter.
      __insertionAdapterOfWorkState.insert(workState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevChan(final DevChan devChan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern again, with the DevChan adapter.
      __insertionAdapterOfDevChan.insert(devChan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWorkState() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared holder whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkState.acquire();
    __db.beginTransaction();
    try {
      // Removes every WorkState row, since the statement has no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorkState.release(_stmt);
    }
  }

  @Override
  public BtrInfo getBtrInfoByMac(final String mac) {
    final String _sql = "SELECT * FROM BtrInfo WHERE mac = ?";
    // Takes a pooled query sized for one bound argument; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL, and mac = NULL is never true in SQL, so the lookup then returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction; false skips copying the cursor, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sn_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInfoTable = CursorUtil.getColumnIndexOrThrow(_cursor, "info_table");
      final int _cursorIndexOfDataNum = CursorUtil.getColumnIndexOrThrow(_cursor, "data_num");
      final int _cursorIndexOfChanNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chan_num");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfCarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "car_num");
      final int _cursorIndexOfTransportNum = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_num");
      final BtrInfo _result;
      // Only the first row is mapped. Further rows with the same mac are ignored, and no row gives
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpSn_num;
        if (_cursor.isNull(_cursorIndexOfSnNum)) {
          _tmpSn_num = null;
        } else {
          _tmpSn_num = _cursor.getString(_cursorIndexOfSnNum);
        }
        // mac and sn_num go through the constructor; every other column is set through a setter
        // after it.
        _result = new BtrInfo(_tmpMac,_tmpSn_num);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        // Integer columns are read without a null check, matching bind, which always writes them
        // with bindLong.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpInfo_table;
        if (_cursor.isNull(_cursorIndexOfInfoTable)) {
          _tmpInfo_table = null;
        } else {
          _tmpInfo_table = _cursor.getString(_cursorIndexOfInfoTable);
        }
        _result.setInfo_table(_tmpInfo_table);
        final int _tmpData_num;
        _tmpData_num = _cursor.getInt(_cursorIndexOfDataNum);
        _result.setData_num(_tmpData_num);
        final int _tmpChan_num;
        _tmpChan_num = _cursor.getInt(_cursorIndexOfChanNum);
        _result.setChan_num(_tmpChan_num);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _result.setCompany(_tmpCompany);
        final String _tmpCar_num;
        if (_cursor.isNull(_cursorIndexOfCarNum)) {
          _tmpCar_num = null;
        } else {
          _tmpCar_num = _cursor.getString(_cursorIndexOfCarNum);
        }
        _result.setCar_num(_tmpCar_num);
        final String _tmpTransport_num;
        if (_cursor.isNull(_cursorIndexOfTransportNum)) {
          _tmpTransport_num = null;
        } else {
          _tmpTransport_num = _cursor.getString(_cursorIndexOfTransportNum);
        }
        _result.setTransport_num(_tmpTransport_num);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkState getWorkStateByMac(final String mac) {
    // Same shape as getBtrInfoByMac: one bound mac, first row only, null when none matches.
    final String _sql = "SELECT * FROM WorkState WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The card_name column feeds setName, mirroring parameter 1 of the WorkState insert.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "card_name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfWorkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "work_status");
      final int _cursorIndexOfChan1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chan1");
      final int _cursorIndexOfChan2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chan2");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final WorkState _result;
      if(_cursor.moveToFirst()) {
        // WorkState is built with its no-argument constructor and filled entirely through setters.
        _result = new WorkState();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpWork_status;
        if (_cursor.isNull(_cursorIndexOfWorkStatus)) {
          _tmpWork_status = null;
        } else {
          _tmpWork_status = _cursor.getString(_cursorIndexOfWorkStatus);
        }
        _result.setWork_status(_tmpWork_status);
        final String _tmpChan1;
        if (_cursor.isNull(_cursorIndexOfChan1)) {
          _tmpChan1 = null;
        } else {
          _tmpChan1 = _cursor.getString(_cursorIndexOfChan1);
        }
        _result.setChan1(_tmpChan1);
        final String _tmpChan2;
        if (_cursor.isNull(_cursorIndexOfChan2)) {
          _tmpChan2 = null;
        } else {
          _tmpChan2 = _cursor.getString(_cursorIndexOfChan2);
        }
        _result.setChan2(_tmpChan2);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpLastTime;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLastTime = null;
        } else {
          _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        }
        _result.setLastTime(_tmpLastTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list: the entities and queries here need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
