/*
 * A clickable avatar that, on a click, opens either the buzz screen or the user info screen for
 * the shown user, chosen by showMode. Every constructor installs the click listener, and
 * setEventInterceptable can switch off touch handling so that touches are left unconsumed.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.manager.core.BuzzNavigator;

public class BBUserAvatarControl extends BBUserAvatarBasicControl {

    boolean eventInterceptable = true;
    AvatarShowMode showMode = AvatarShowMode.USER_INFO;

    void onAvatarClick() {
        // With the default userId of 0, a click does nothing.
        if (this.userId != 0) {
            switch (this.showMode) {
                case BUZZ:
                    BuzzNavigator.openBuzz(getContext(), this.userId);
                    break;
                case USER_INFO: {
                    Intent intent = new Intent();
                    // The user info screen is opened by activity name and receives the ID under
                    // the "userid" extra.
                    intent.putExtra("userid", this.userId);
                    ActivityRouter.getInstance().startActivityByName("BTUserInfoActivity", intent, getContext());
                    break;
                }
                default:
                    break;
            }
        }
    }

    public BBUserAvatarControl(Context context) {
        super(context);
        initClickListener();
    }

    public BBUserAvatarControl(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initClickListener();
    }

    public BBUserAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    private void initClickListener() {
        this.setClickable(true);
        this.setOnClickListener(new UserAvatarClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When interception is off, touches are not consumed and no click is triggered, so the
        // parent gets them instead.
        return eventInterceptable && super.onTouchEvent(event);
    }

    public void setEventInterceptable(boolean eventInterceptable) {
        this.eventInterceptable = eventInterceptable;
    }

    public void setShowMode(AvatarShowMode mode) {
        this.showMode = mode;
    }
}
