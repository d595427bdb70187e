/*
 * Callback contract with one no-argument method, onOpen.
 */
package com.ixtefen.android.talktalk.widget;

public interface OpenableCallback {

 void onOpen();
}
