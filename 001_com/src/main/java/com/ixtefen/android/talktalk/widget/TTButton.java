package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the live-show screens.
 */
public class TTButton extends Button {
    public TTButton(Context context) {
        super(context);
    }

    public TTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
