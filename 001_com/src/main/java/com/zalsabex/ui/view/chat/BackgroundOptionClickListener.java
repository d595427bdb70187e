/*
 * Click handler for the background choices. It looks up the file path for the clicked view,
 * applies it, clears every check mark and then shows only the mark for the clicked option.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class BackgroundOptionClickListener implements View.OnClickListener {
  final BBBackgroundSelectView backgroundView;

  private BackgroundOptionClickListener(BBBackgroundSelectView view) {
    this.backgroundView = view;
  }

  BackgroundOptionClickListener(BBBackgroundSelectView view, byte unused) {
    this(view);
  }

  @Override
  public void onClick(View v) {
    String bgFilePath = backgroundView.backgroundPaths.get(v);
    // A view with no entry in backgroundPaths is ignored completely, so the current background and
    // marks stay as they are.
    if (bgFilePath != null) {
      BBBackgroundSelectView.applyBackground(backgroundView, bgFilePath);
      backgroundView.clearSelectionMarks();

      if (v == backgroundView.firstOptionView) {
        backgroundView.firstCheckMark.setVisibility(View.VISIBLE);
      } else if (v == backgroundView.secondOptionView) {
        backgroundView.secondCheckMark.setVisibility(View.VISIBLE);
      } else if (v == backgroundView.thirdOptionView) {
        backgroundView.thirdCheckMark.setVisibility(View.VISIBLE);
      } else {
        backgroundView.fourthCheckMark.setVisibility(View.VISIBLE);
      }
    }
  }
}
