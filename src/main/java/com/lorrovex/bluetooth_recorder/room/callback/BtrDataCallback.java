/*
 * Callback that delivers one BtrInfo row, or signals that none exists.
 */
package com.lorrovex.bluetooth_recorder.room.callback;

import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;

public interface BtrDataCallback{

    void getZeDaBtrData(BtrInfo btrInfo);

    void onDataNotAvailable();
}
