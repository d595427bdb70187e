/*
 * Receives true after cancel and false after confirm from LikePopup's buttons.
 */
package com.veltenex.ui.control;

public abstract interface LikeResultListener
{
    public abstract void onResult(boolean currentLike);
}
