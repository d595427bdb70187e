package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class BCheckBox extends CheckBox {

    public BCheckBox(Context context) {
        super(context);
    }

    public BCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
