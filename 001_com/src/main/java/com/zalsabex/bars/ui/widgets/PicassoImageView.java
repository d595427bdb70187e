package com.zalsabex.bars.ui.widgets;

import android.content.Context;

/**
 * A thread thumbnail that Picasso loads, whose subclasses name the image shown while none is
 * loaded.
 */
public class PicassoImageView extends BTBarThreadThumbView {

    public PicassoImageView(Context context) {
        super(context);
        int resId = getDefaultResource();
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    /** The image shown before one loads; 0 for none. */
    public int getDefaultResource() {
        return 0;
    }
}
