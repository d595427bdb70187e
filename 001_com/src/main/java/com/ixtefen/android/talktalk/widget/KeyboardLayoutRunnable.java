/*
 * Deferred step that hides the layout's input panel while keeping its space, then holds the
 * keyboard at the offset captured when the runnable was created.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class KeyboardLayoutRunnable implements Runnable {
  final TTKeyboardAwareLayout layout;
  final int offset;

  KeyboardLayoutRunnable(TTKeyboardAwareLayout layout, int offset) {
    this.layout = layout;
    this.offset = offset;
  }

  @Override
  public final void run() {
    layout.inputPanel.setVisibility(View.INVISIBLE);
    layout.keepKeyboardAt(offset);
  }
}
