/*
 * Routes taps on the three cover picker buttons to a TTCoverCallback. The generated subclass
 * TTCoverButtonLayout_ inflates the buttons and attaches their click listeners.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TTCoverButtonLayout extends LinearLayout {
    TTButton takePhotoButton;
    private TTCoverCallback callback;

    public TTCoverButtonLayout(Context context) {
        super(context);
    }

    public TTCoverButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCoverButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(TTCoverCallback callback) {
        this.callback = callback;
    }

    /** One of the three cover buttons was tapped: 0 take photo, 1 album, 2 cancel. */
    final void onButton(int which) {
        // With no callback set, taps are ignored. Any index other than 0 or 1 is treated as
        // cancel.
        if (callback != null) {
            if (which == 0) {
                callback.onTakePhoto();
            } else if (which == 1) {
                callback.onPickFromAlbum();
            } else {
                callback.onCancel();
            }
        }
    }
}
