package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar image of the live-show screens.
 */
public class TTCircleImageView extends CircleImageView {
    public TTCircleImageView(Context context) {
        super(context);
    }

    public TTCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
