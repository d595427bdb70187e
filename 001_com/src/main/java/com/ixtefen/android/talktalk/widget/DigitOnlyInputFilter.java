/*
 * Input filter that rejects any insertion containing a non-digit and tells the number view whether
 * digits were accepted.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.InputFilter;
import android.text.Spanned;

final class DigitOnlyInputFilter implements InputFilter {
  final TTInputNumberView view;

  DigitOnlyInputFilter(TTInputNumberView view) {
    this.view = view;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
      int dstart, int dend) {
    for (int i = start; i < end; ++i) {
      if (!Character.isDigit(source.charAt(i))) {
        // A single non-digit drops the whole insertion.
        view.digit(false);
        return "";
      }
    }

    // Deletions have start == end, so they report false.
    view.digit(start < end);
    return null; // keep original
  }
}
