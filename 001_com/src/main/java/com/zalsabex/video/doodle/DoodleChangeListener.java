/*
 * Callback that takes a StickerDrawable; the test activity adds it to its canvas.
 */
package com.zalsabex.video.doodle;

public interface DoodleChangeListener {
  void onDoodleChanged(StickerDrawable drawable);
}
