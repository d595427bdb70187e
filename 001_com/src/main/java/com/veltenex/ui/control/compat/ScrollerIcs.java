package com.veltenex.ui.control.compat;

import android.content.Context;

/**
 * ScrollerApi for API 14 and later: OverScroller, whose computeScrollOffset also runs the fling
 * to its end.
 */
public class ScrollerIcs extends ScrollerGingerbread {

    public ScrollerIcs(Context context) {
        super(context);
    }
}
