/*
 * Draggable card container that overlays two centred, initially transparent labels, one for like
 * and one for dislike. moveBy clamps each drag offset to a third of the screen width. It then
 * either plays a FlipLabelAnimator when the drag crosses the fling distance in a new direction, or
 * fades the matching label and tilts the card in proportion to the offset. As the FlipDragListener
 * it replays the last faded offset once a label animation ends, and reset clears both offsets and
 * hides both labels.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.ViewUtils;

public class BTFlipDragView extends RelativeLayout implements FlipDragListener
{
    /**
     * Clamp bound for drag offsets, and also the divisor that maps an offset to alpha and
     * rotation.
     */
    private int swipeThreshold = AppConfig.screenWidth / 3;
    /**
     * Offset beyond which moveBy switches from proportional fading to the label animation.
     */
    private int flingDistance = Dimens.flingDistance;
    private ImageView likeLabel;
    private ImageView dislikeLabel;
    private FlipLabelAnimator likeAnimator;
    private FlipLabelAnimator dislikeAnimator;
    /**
     * Set only when DeviceUtil.isAnimationSupported() is true; otherwise both animators stay null
     * and moveBy never takes its animation branches.
     */
    private boolean animationsEnabled = false;

    /**
     * offsetX is the offset that last started a label animation, and its sign decides which
     * direction may start the next one. lastOffset is the last offset handled by the fading
     * branch, and onFlipLike replays it.
     */
    int offsetX = 0;
    int lastOffset = 0;

    public BTFlipDragView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initViews(context);
    }

    public BTFlipDragView(Context context)
    {
        super(context);
        initViews(context);
    }

    private void initViews(Context context)
    {
        RelativeLayout.LayoutParams likeLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        likeLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // NoOverlapImageView reports no overlapping rendering, so alpha changes on these labels
        // need no offscreen layer.
        likeLabel = new NoOverlapImageView(context);
        likeLabel.setVisibility(View.VISIBLE);
        ViewUtils.setImageAlpha(0, likeLabel);
        likeLabel.setImageResource(R.drawable.flip_like_btn_l_highlighted);

        RelativeLayout.LayoutParams dislikeLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dislikeLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dislikeLabel = new NoOverlapImageView(context);

        dislikeLabel.setImageResource(R.drawable.zalsabex_flip_dislike_label);
        dislikeLabel.setVisibility(View.VISIBLE);
        ViewUtils.setImageAlpha(0, dislikeLabel);
        this.addView(likeLabel, likeLabelParams);
        this.addView(dislikeLabel, dislikeLabelParams);

        likeLabel.setClickable(false);
        dislikeLabel.setClickable(false);
        // The labels are made non-clickable, so only the container itself handles clicks.
        this.setClickable(true);
        if(DeviceUtil.isAnimationSupported())
        {
            likeAnimator = new FlipLabelAnimator(false);
            dislikeAnimator = new FlipLabelAnimator(false);
            animationsEnabled = true;

            if(Build.MANUFACTURER.contains("samsung")){
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    protected final void reset()
    {
        // With offsetX at zero, both animation branches of moveBy can fire again.
        offsetX = 0;
        lastOffset = 0;
        clearAnimation();
        likeLabel.setVisibility(View.INVISIBLE);
        dislikeLabel.setVisibility(View.INVISIBLE);
    }

    protected final void moveBy(int offset)
    {
        // Example: on a 1080-pixel-wide screen the bound is 360, so 500 becomes 360 and -500
        // becomes -360.
        if (offset > swipeThreshold)
        {
            offset = swipeThreshold;
        }
        else if (offset < -swipeThreshold)
        {
            offset = -swipeThreshold;
        }

        // offsetX <= 0 means no like animation has fired since the last reset or dislike, so
        // crossing +flingDistance fires it once. While offsetX stays positive, further right drags
        // fall through to fading.
        if(animationsEnabled && offsetX <= 0 && offset > flingDistance)
        {
            offsetX = offset;
            likeLabel.setVisibility(View.VISIBLE);
            likeAnimator.animate(true, likeLabel, this);
            dislikeLabel.setVisibility(View.GONE);
        }
        else if(animationsEnabled && offsetX >= 0 && offset < -flingDistance)
        {
            offsetX = offset;
            dislikeLabel.setVisibility(View.VISIBLE);
            dislikeAnimator.animate(false, dislikeLabel, this);
            likeLabel.setVisibility(View.GONE);
        }
        else
        {
            lastOffset = offset;
            if(!animationsEnabled)
            {
                likeLabel.setVisibility(View.VISIBLE);
                dislikeLabel.setVisibility(View.VISIBLE);
            }
            // Example with a bound of 360: an offset of 180 gives alpha 200 * 180 / 360 = 100, and
            // the full bound gives 200. An offset of 0 takes the else path and leaves both labels
            // at alpha 0.
            int alpha = 200 * Math.abs(offset) / swipeThreshold;
            if(offset > 0)
            {
                ViewUtils.setImageAlpha(alpha, likeLabel);
                ViewUtils.setImageAlpha(0, dislikeLabel);
            }
            else
            {
                ViewUtils.setImageAlpha(alpha, dislikeLabel);
                ViewUtils.setImageAlpha(0, likeLabel);
            }

            if(DeviceUtil.isRotationSupported())
            {
                // Tilt goes up to ±20 degrees in whole-degree steps because of integer division;
                // for example, 180 of 360 gives 10.
                this.setRotation(20 * offset / swipeThreshold);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void onFlipLike(boolean like)
    {
        // Puts the animated label back at normal scale before reapplying lastOffset, so alpha and
        // tilt again match the position recorded before the animation.
        if(like)
        {
            likeLabel.setScaleX(1f);
            likeLabel.setScaleY(1f);
        }
        else
        {
            dislikeLabel.setScaleX(1f);
            dislikeLabel.setScaleY(1f);
        }

        moveBy(lastOffset);
    }

    /**
     * FlipLabelAnimator calls this when a request hits a running animation or an animation is
     * cancelled; this view ignores both.
     */
    @Override
    public final void onFlipDislike(boolean like)
    {
    }
}
