/*
 * Turns every progress change of the popup's font slider into a font size update on the popup,
 * using progress divided by 100. The start and stop tracking callbacks do nothing.
 */
package com.zalsabex.video.doodle;

import android.view.View;
import android.widget.SeekBar;

import com.zalsabex.video.VideoViewIds;

public final class FontScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
  final TextEditPopup popup;

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    TextEditPopup popup = this.popup;
    View contentView = this.popup.getContentView();
    VerticalSeekBar fontSlider = (VerticalSeekBar)contentView.findViewById(VideoViewIds.changeFont);
    // Reads progress from the slider in the content view rather than from the event arguments; a
    // progress of 80 gives 0.8.
    TextEditPopup.updateFontSize(popup, (float)fontSlider.getProgress() / 100.0F);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }

  FontScaleSeekListener(TextEditPopup popup) {
    this.popup = popup;
  }
}
