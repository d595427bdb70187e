/*
 * Callback handed to the doodle canvas to receive a clicked DoodleText.
 */
package com.zalsabex.video.doodle;

public interface DoodleTextClickListener {
  void onDoodleTextClicked(DoodleText text);
}
