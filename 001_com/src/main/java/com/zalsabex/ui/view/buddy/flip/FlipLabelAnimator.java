/*
 * Plays a 400 ms pop-in for a like or dislike label. A float runs from 0 to 200 and serves both as
 * the label's image alpha and to shrink its scale from 1.4 to 1.0. Each instance runs one
 * animation at a time; a request made while busy is refused and reported through onFlipDislike. On
 * end the listener gets onFlipLike and on cancel onFlipDislike, and both paths release the label.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class FlipLabelAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener
{
    /**
     * Static upper bound of the animated value, which is also the label's alpha when the animation
     * ends.
     */
    private static float animationRange = 200.0f;
    private boolean running = false;
    private boolean isLike;
    /**
     * When true, the label is made invisible after the animation ends or is cancelled.
     * BTFlipDragView passes false, so its labels stay visible.
     */
    private boolean hideOnEnd;
    private FlipDragListener listener;
    private ImageView label;

    public FlipLabelAnimator(boolean hide)
    {
        hideOnEnd = hide;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void animate(boolean like, ImageView imageView, FlipDragListener dragListener)
    {
        // A refused request keeps the current label and listener; it only notifies the new
        // listener.
        if(running)
        {
            if(dragListener != null)
            {
                dragListener.onFlipDislike(like);
            }
            return;
        }

        isLike = like;
        listener = dragListener;
        label = imageView;
        running = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, animationRange);
        animator.setStartDelay(0L);
        animator.setDuration(400L);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        Float alpha = (Float)valueAnimator.getAnimatedValue();
        if(alpha != null && label != null)
        {
            ViewUtils.setImageAlpha(alpha.intValue(), label);
            // Example: at value 0 the scale is 1 + 0.002 * 200 = 1.4, at 100 it is 1.2, and at 200
            // it is back to 1.0.
            label.setScaleX(1.0f + 0.002f * (animationRange - alpha));
            label.setScaleY(1.0f + 0.002f * (animationRange - alpha));
        }
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        if(label != null)
        {
            label.setVisibility(View.VISIBLE);
            label.bringToFront();
            ViewUtils.setImageAlpha(0, label);
            // The drawable is set again from isLike, so the label shows the right image whatever
            // it showed before.
            if(isLike)
            {
                label.setImageResource(R.drawable.flip_like_btn_l_highlighted);
            }
            else
            {
                label.setImageResource(R.drawable.zalsabex_flip_dislike_label);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        if(label != null && hideOnEnd)
        {
            label.setVisibility(View.INVISIBLE);
        }
        running = false;
        if(listener != null)
        {
            // Only a completed animation reports onFlipLike; a cancelled one reports onFlipDislike
            // instead.
            listener.onFlipLike(isLike);
        }
        label = null;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
        if(label != null && hideOnEnd)
        {
            label.setVisibility(View.INVISIBLE);
        }
        running = false;
        if(listener != null)
        {
            listener.onFlipDislike(isLike);
        }
        label = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {
    }
}
