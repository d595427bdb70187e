package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * only basic information of the user will be display in this control
 */
public class BBUserAvatarMiniControl extends BBUserAvatarBasicControl {

    /**
     * Adds nothing to the basic control, so it stays non-clickable.
     */
    public BBUserAvatarMiniControl(Context context) {
        super(context);
    }

    public BBUserAvatarMiniControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BBUserAvatarMiniControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
