/*
 * Click handler that shows the popup's font slider when it is hidden and hides it when it is
 * visible.
 */
package com.zalsabex.video.doodle;

import android.view.View;

import com.zalsabex.video.VideoViewIds;

final class FontSliderToggleListener implements View.OnClickListener {
  final TextEditPopup popup;

  // Switches the font slider between visible (0) and invisible (4)
  @Override
  public final void onClick(View view) {
    View contentView = this.popup.getContentView();
    VerticalSeekBar fontSlider = (VerticalSeekBar)contentView.findViewById(VideoViewIds.changeFont);
    View currentContentView = this.popup.getContentView();
    VerticalSeekBar currentFontSlider = (VerticalSeekBar)currentContentView.findViewById(VideoViewIds.changeFont);
    boolean isVisible = currentFontSlider.getVisibility() == View.VISIBLE;
    // Any state other than VISIBLE, including GONE, counts as hidden, so the next click makes the
    // slider visible.
    boolean isHidden = !isVisible;
    Object visibility;
    if(isHidden) {
      visibility = Integer.valueOf(0);
    } else {
      visibility = null;
    }

    // A null marker means the slider was visible, so it is set to INVISIBLE, which still keeps its
    // layout space.
    if(visibility == null) {
      visibility = Integer.valueOf(4);
    }

    fontSlider.setVisibility(((Integer)visibility).intValue());
  }

  FontSliderToggleListener(TextEditPopup popup) {
    this.popup = popup;
  }
}
