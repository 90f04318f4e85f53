/*
 * Android RadioGroup usable from layouts. setCheckedStateForView is another name for check, which
 * selects the button with that id and unchecks the others.
 */
package com.wrq.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RadioGroup extends android.widget.RadioGroup {

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedStateForView(int id) {
        check(id);
    }
}
