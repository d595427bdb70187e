/*
 * Callbacks for when the soft keyboard appears and disappears.
 */
package com.ixtefen.android.talktalk.widget;

public interface KeyboardStateListener {
  void onKeyboardShown();
  void onKeyboardHidden();
}
