package com.veltenex.ui.base;

/**
 * An activity-result callback (see HostView.registerActivityForResultCallback), under the name
 * the buzz circle screens use.
 */
public interface ActivityResultCallback extends ResultCallback {
}
