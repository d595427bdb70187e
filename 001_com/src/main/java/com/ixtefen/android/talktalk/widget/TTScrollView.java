/*
 * A ScrollView subclass with no behaviour of its own; its three constructors pass their arguments
 * straight to the matching ScrollView constructors.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TTScrollView extends ScrollView {

    public TTScrollView(Context context) {
        super(context);
    }

    public TTScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
