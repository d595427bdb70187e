/*
 * Handles a click on the paused or aborted upload view. It calls onDeleteRequested with the
 * parent's video on the parent's action listener.
 */
package com.zalsabex.android.video;

import android.view.View;

final class UploadRetryClickListener
    implements View.OnClickListener {


  UploadRetryClickListener(UploadStatusObserver parent) {
    this.parent = parent;
  }
  final UploadStatusObserver parent;

  @Override
  public final void onClick(View view) {
    // The listener is read at click time, and when it is null the click does nothing.
    VideoActionListener listener = parent.actionListener;
    if (listener != null) {
      listener.onDeleteRequested(parent.video);
    }
  }
}
