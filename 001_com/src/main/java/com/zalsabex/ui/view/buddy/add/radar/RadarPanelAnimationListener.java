/*
 * Drives the result panel's slide animation on the radar view. At the start it resets the panel
 * and sets panelAnimating; at the end it shows the panel, records the time, pins the panel to the
 * parent's bottom and clears panelAnimating.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.veltenex.log.TimeUtils;

final class RadarPanelAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final BTBuddyRadarView radarView;

    RadarPanelAnimationListener(BTBuddyRadarView btbuddyradarview)
    {
        radarView = btbuddyradarview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        radarView.resultPanel.clearAnimation();
        // The time is stored in Unix seconds, set before show so the panel counts as shown from
        // this moment.
        radarView.resultShownTime = TimeUtils.currentUnixSeconds();
        radarView.resultPanel.show();
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)radarView.resultPanel.getLayoutParams();
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, which anchors the panel to the bottom
        // edge once the animation is done.
        layoutparams.addRule(12);
        // The negative bottom padding is half the panel height; for example, a 200 px panel gets
        // -100 px.
        radarView.resultPanel.setPadding(0, 0, 0, (-radarView.resultPanel.getHeight()) / 2);
        radarView.resultPanel.setLayoutParams(layoutparams);
        radarView.resultPanel.requestLayout();
        // panelAnimating is cleared last, after layout has been requested, so the whole end
        // sequence runs while the flag is still set.
        radarView.panelAnimating = false;
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        radarView.resultPanel.reset();
        radarView.panelAnimating = true;
    }
}
