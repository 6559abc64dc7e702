// Stands in for MPAndroidChart's Description: a chart's description label. None of the app's charts shows one.
package com.github.mikephil.charting.components;

/**
 * Never drawn; MPAndroidChart shows "Description Label" by default.
 */
public class Description extends ComponentBase {
}
