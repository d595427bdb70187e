package com.veltenex.ui.control;

/**
 * The callback of a confirm popup's buttons, under the name the chat screens use.
 */
public interface PopupCallback extends ConfirmBoxCallback {
}
