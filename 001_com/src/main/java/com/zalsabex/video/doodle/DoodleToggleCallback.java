/*
 * Single-method callback that reports an on or off state as a boolean.
 */
package com.zalsabex.video.doodle;

public interface DoodleToggleCallback {
  void onToggle(boolean enabled);
}
