/*
 * Callback through which a WorkState lookup hands back either the stored row or the fact that
 * there is none.
 */
package com.lorrovex.bluetooth_recorder.room.callback;

import com.lorrovex.bluetooth_recorder.room.entity.WorkState;

public interface WorkStateDataCallback{

    /**
     * 获取到数据库中的数据
     * @param workState 数据
     */
    void getData(WorkState workState);

    /**
     * 没有数据
     */
    void onDataNotAvailable();
}
