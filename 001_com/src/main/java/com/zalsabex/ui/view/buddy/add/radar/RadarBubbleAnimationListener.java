/*
 * Listens to the radar's text bubble animation and keeps the radar view's animating flag in step
 * with it. When the animation ends it hides the text, may post a radar-stop event, and always
 * posts a bubble-animation-end event on the network bus.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.ixtefen.android.widget.BTextView;

final class RadarBubbleAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final boolean notifyStop;
    final BBRadarAnimationView radarView;
    final BTextView textView;

    RadarBubbleAnimationListener(BBRadarAnimationView bbradaranimationview, BTextView btextview, boolean flag)
    {
        radarView = bbradaranimationview;
        textView = btextview;
        notifyStop = flag;
    }

    public final void onAnimationEnd(Animation animation)
    {
        textView.setVisibility(View.GONE);
        // The stop event is sent only when this listener was created with notifyStop and the radar
        // view is not already stopped, so a radar that has already stopped is not told again.
        if(!radarView.stopped && notifyStop)
        {
            EventBus2.getNetworkBus().postEvent("on_radar_stop", new BusEvent(Boolean.valueOf(true)));
        }
        EventBus2.getNetworkBus().postEvent("on_radar_bubble_animation_end", (BusEvent)null);
        // The flag is cleared after both events are posted, so listeners reacting to those events
        // still see the animation as running.
        radarView.animating = false;
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        radarView.animating = true;
    }
}
