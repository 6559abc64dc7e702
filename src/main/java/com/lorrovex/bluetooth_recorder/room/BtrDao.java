/*
 * Declares the Room operations on device, work-state and channel rows: three inserts that replace
 * a conflicting row, one delete that empties WorkState, and two lookups by mac.
 */
package com.lorrovex.bluetooth_recorder.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.room.entity.DevChan;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface BtrDao {
    @Insert(onConflict = REPLACE)
    void updateBtrInfo(BtrInfo zeDaBTR);

    @Insert(onConflict = REPLACE)
    void updateWorkState(WorkState workState);

    @Insert(onConflict = REPLACE)
    void updateDevChan(DevChan devChan);

    @Query("DELETE FROM WorkState")
    void deleteWorkState();

    /**
     * Returns null when no row has that mac.
     */
    @Query("SELECT * FROM BtrInfo WHERE mac = :mac")
    BtrInfo getBtrInfoByMac(String mac);

    @Query("SELECT * FROM WorkState WHERE mac = :mac")
    WorkState getWorkStateByMac(String mac);

}
