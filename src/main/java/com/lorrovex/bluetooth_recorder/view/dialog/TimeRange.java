/*
 * Carries either a picker type or a start and end time string; @Data generates its accessors.
 */
package com.lorrovex.bluetooth_recorder.view.dialog;

import lombok.Data;

@Data
public class TimeRange {

    public static final int TYPE_SELECT_START_TIME = 1;
    public static final int TYPE_SELECT_END_TIME = 2;

    private Integer type;

    private String startTime;
    private String endTime;

}
