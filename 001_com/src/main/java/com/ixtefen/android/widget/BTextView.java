package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BTextView extends TextView {

    public BTextView(Context context) {
        super(context);
    }

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
