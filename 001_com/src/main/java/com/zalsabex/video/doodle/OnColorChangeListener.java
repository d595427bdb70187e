/*
 * Callback receiving a color index, as ColorItemClickListener sends its position.
 */
package com.zalsabex.video.doodle;

public interface OnColorChangeListener {
    void onColorChanged(int colorId);
}
