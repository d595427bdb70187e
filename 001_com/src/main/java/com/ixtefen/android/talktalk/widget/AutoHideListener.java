/*
 * Callbacks to show a view and to schedule or cancel hiding it later.
 */
package com.ixtefen.android.talktalk.widget;

public interface AutoHideListener {
  void show();
  void scheduleHide();
  void cancelHide();
}
