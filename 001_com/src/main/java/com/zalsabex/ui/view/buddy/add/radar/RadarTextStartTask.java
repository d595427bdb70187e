/*
 * Restarts the parent listener's animation set on its text view when run by the scheduler.
 */
package com.zalsabex.ui.view.buddy.add.radar;

final class RadarTextStartTask implements Runnable
{
    final RadarTextAnimationListener parent;

    RadarTextStartTask(RadarTextAnimationListener radartextanimationlistener)
    {
        parent = radartextanimationlistener;
    }

    public final void run()
    {
        parent.textView.startAnimation(parent.animationSet);
    }
}
