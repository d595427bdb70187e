/*
 * Notified by FlipReturnListener when a return animation ends or is cancelled.
 */
package com.zalsabex.ui.view.buddy.flip;

public interface FlipReturnCallback
{
    public abstract void onReturned();
}
