package com.lorrovex.bluetooth_recorder.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The footer every list's SmartRefreshLayout holds below its list.
 */
public class MyClassicsFooter extends ClassicsFooter {

    /**
     * Adds nothing to ClassicsFooter; the two constructors serve building in code and inflation
     * from XML.
     */
    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
