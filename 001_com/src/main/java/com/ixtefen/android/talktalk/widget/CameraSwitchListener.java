/*
 * Callback contract with one no-argument method, onSwitchCamera.
 */
package com.ixtefen.android.talktalk.widget;

public interface CameraSwitchListener {

 void onSwitchCamera();
}
