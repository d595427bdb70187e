package com.zalsabex.ui.view.buddy.add.shake;

/**
 * Runs when no shake answer came in time: the shake ends and the screen shows what it has.
 */
final class ShakeLocationPollTask implements Runnable
{
    private final BTBuddyShakeView shakeView;

    ShakeLocationPollTask(BTBuddyShakeView view)
    {
        shakeView = view;
    }

    @Override
    public void run()
    {
        BTBuddyShakeView.clearLocating(shakeView, false);
        shakeView.showUsers();
    }
}
