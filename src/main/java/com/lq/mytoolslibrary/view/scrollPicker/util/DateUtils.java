package com.lq.mytoolslibrary.view.scrollPicker.util;

/**
 * Date helpers of the pickers.
 */
public class DateUtils {

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    public static String fillZero(int number) {
        // Only 0 to 9 get the zero; 100 stays "100".
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
