/*
 * Extends LinearLayout without changing any of its behaviour; each of the three constructors
 * passes its arguments straight to the matching LinearLayout constructor.
 */
package com.lq.mytoolslibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClickLinearLayout extends LinearLayout {
    public ClickLinearLayout(Context context) {
        super(context);
    }

    public ClickLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClickLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
