/*
 * Holds two time strings, timeForm and timeTo, with a Lombok-generated constructor and accessors.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CalendarTime {
    private String timeForm;
    private String timeTo;
}
