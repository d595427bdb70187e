/*
 * Receives the confirm box result: true for cancel and false for confirm.
 */
package com.veltenex.ui.control;

public interface ConfirmBoxCallback
{
    void onBBPopupConfirmBoxButtonClicked(boolean flag);
}
