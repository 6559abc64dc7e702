/*
 * Declares Event as an empty class with no fields or methods.
 */
package com.lorrovex.bluetooth_recorder.entity;

public class Event {

}
