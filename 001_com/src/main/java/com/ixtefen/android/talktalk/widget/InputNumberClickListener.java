/*
 * Click listener that submits the number input view's entry on every click, whichever view was
 * clicked.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class InputNumberClickListener implements View.OnClickListener {
  final TTInputNumberView_ view;

  InputNumberClickListener(TTInputNumberView_ view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    view.submit();
  }
}
