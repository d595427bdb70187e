package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BEditText extends EditText {

    public BEditText(Context context) {
        super(context);
    }

    public BEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
