/*
 * Loads the radar images when its animation starts and drops their background drawables when it
 * ends. On API levels below 21 only the background image is set, to a mini radar drawable; on
 * newer levels the background, frame and front images each get their own drawable.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;

import com.zalsabex.R;

final class RadarImageAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final BBRadarAnimationView radarView;

    RadarImageAnimationListener(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    public final void onAnimationEnd(Animation animation)
    {
            // Only the backgrounds are cleared; the image resources set in onAnimationStart stay
            // on the three views.
            radarView.backgroundImage.setBackground(null);
            radarView.frameImage.setBackground(null);
            radarView.frontImage.setBackground(null);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        // SDK_INT 21 is Android 5.0; on older levels the frame and front images are left
        // untouched.
        if(android.os.Build.VERSION.SDK_INT < 21)
        {
            radarView.backgroundImage.setImageResource(R.drawable.radar_mini);
            return;
        } else
        {
            radarView.backgroundImage.setImageResource(R.drawable.radar_bg);
            radarView.frameImage.setImageResource(R.drawable.radar_frame);
            radarView.frontImage.setImageResource(R.drawable.radar_front);
            return;
        }
    }
}
