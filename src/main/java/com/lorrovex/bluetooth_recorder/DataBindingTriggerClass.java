/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.lorrovex.bluetooth_recorder;

public class DataBindingTriggerClass {
}
