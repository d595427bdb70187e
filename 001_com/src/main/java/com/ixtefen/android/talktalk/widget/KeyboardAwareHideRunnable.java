/*
 * Runnable that calls hide on the keyboard-aware layout, so hiding can be posted to run later.
 */
package com.ixtefen.android.talktalk.widget;

final class KeyboardAwareHideRunnable implements Runnable {
  final TTKeyboardAwareLayout layout;

  KeyboardAwareHideRunnable(TTKeyboardAwareLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void run() {
    layout.hide();
  }
}
