/*
 * Callback contract with one no-argument method, onClose.
 */
package com.ixtefen.android.talktalk.widget;

public interface ClosableCallback {

 void onClose();
}
