/*
 * Click listener for the number pad that passes the clicked key's view id to the input view's
 * append.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class NumberPadClickListener implements View.OnClickListener {
  final TTInputNumberView view;

  NumberPadClickListener(TTInputNumberView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    view.append(id);
  }
}
