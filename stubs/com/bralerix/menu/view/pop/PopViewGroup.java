// Stand-in for the keyboard host's popup layer view (host program, not in this tree).
package com.bralerix.menu.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PopViewGroup extends FrameLayout {
    public PopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
