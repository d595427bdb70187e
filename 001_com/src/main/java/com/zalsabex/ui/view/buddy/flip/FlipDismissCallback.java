/*
 * Notified by FlipDismissListener when a card's dismiss animation ends or is cancelled.
 */
package com.zalsabex.ui.view.buddy.flip;

public interface FlipDismissCallback
{
    public abstract void onDismissed();
}
