/*
 * Callback contract with one no-argument method, onShow.
 */
package com.ixtefen.android.talktalk.widget;

public interface ShowListener {

 void onShow();
}
