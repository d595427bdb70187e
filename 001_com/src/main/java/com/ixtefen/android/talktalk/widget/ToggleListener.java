/*
 * Callback that reports the new on or off state after a toggle.
 */
package com.ixtefen.android.talktalk.widget;

public interface ToggleListener {
  void onToggled(boolean toggled);
}
