/*
 * Image view that cannot be clicked while an animation runs. When the animation ends it clears the
 * animation, becomes clickable again and shows one of four tab-bar "more" drawables, chosen by the
 * two flags stored through setReset.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.ResourceUtil;

public class AnimateMediaButton extends AppCompatImageView {

    private boolean inactive;
    private boolean privacy;

    public AnimateMediaButton(Context context) {
        super(context);
    }

    public AnimateMediaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimateMediaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        this.setClickable(false);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        this.clearAnimation();
        this.setClickable(true);

        // inactive chooses the plain icon over the active one, and privacy chooses the privacy
        // variant. For example, inactive=true and privacy=false gives tabbar_more, and false/true
        // gives tabbar_more_active_privacy.
        if (inactive) {
            this.setImageDrawable(privacy ? ResourceUtil.getDrawable(DrawableRes.tabbar_more_privacy) : ResourceUtil.getDrawable(DrawableRes.tabbar_more));
        } else {
            this.setImageDrawable(privacy ? ResourceUtil.getDrawable(DrawableRes.tabbar_more_active_privacy) : ResourceUtil.getDrawable(DrawableRes.tabbar_more_active));
        }
    }

    /**
     * Only stores the flags; they take effect at the next animation end, so call this before the
     * animation finishes.
     */
    public void setReset(boolean inactive, boolean privacy) {
        this.inactive = inactive;
        this.privacy = privacy;
    }
}
