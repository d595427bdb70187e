package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A loading spinner: its image turns in steps, one full turn a second, while it is shown.
 */
public class BBProgressView extends ImageView {
    private static final int STEPS = 12;
    private static final long TURN_DURATION = 1000;

    private final RotateAnimation mAnimation;

    public BBProgressView(Context context) {
        this(context, null);
    }

    public BBProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(TURN_DURATION);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new ProgressInterpolator(this, STEPS));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            startAnimation(mAnimation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startAnimation(mAnimation);
        } else {
            clearAnimation();
        }
    }
}
