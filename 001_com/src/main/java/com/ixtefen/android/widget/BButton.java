package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BButton extends Button {

    public BButton(Context context) {
        super(context);
    }

    public BButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
