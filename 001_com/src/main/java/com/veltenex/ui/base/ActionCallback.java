/*
 * Single-method callback that PopupHelper installs as a popup window's dismiss listener.
 */
package com.veltenex.ui.base;

public interface ActionCallback {
    void onAction();
}
