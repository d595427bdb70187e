/*
 * Handles a click on the pending-upload view. It asks the parent observer's action listener to
 * cancel the parent's video.
 */
package com.zalsabex.android.video;

import android.view.View;

final class PendingCancelClickListener
    implements View.OnClickListener {

  PendingCancelClickListener(UploadStatusObserver parent) {
    this.parent = parent;
  }
  final UploadStatusObserver parent;

  @Override
  public final void onClick(View view) {
    // The listener is read at click time, and when it is null the click does nothing.
    VideoActionListener listener = parent.actionListener;
    if (listener != null) {
      listener.onCancelRequested(parent.video);
    }
  }
}
