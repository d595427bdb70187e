package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view of the live-show screens.
 */
public class TTTextView extends TextView {
    public TTTextView(Context context) {
        super(context);
    }

    public TTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
