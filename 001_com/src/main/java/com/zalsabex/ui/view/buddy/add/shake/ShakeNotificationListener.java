package com.zalsabex.ui.view.buddy.add.shake;

import com.veltenex.loop.MainLoop;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * The shake answer is in: the result poll is dropped and the users are listed.
 */
final class ShakeNotificationListener extends MainThreadListener
{
    private final BTBuddyShakeView shakeView;

    ShakeNotificationListener(BTBuddyShakeView view)
    {
        shakeView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        MainLoop.getInstance().remove(shakeView.locationPollTask);
        BTBuddyShakeView.clearLocating(shakeView, false);
        shakeView.showUsers();
    }
}
