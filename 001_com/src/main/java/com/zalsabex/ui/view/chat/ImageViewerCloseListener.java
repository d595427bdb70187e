package com.zalsabex.ui.view.chat;

import android.view.View;
import android.widget.FrameLayout;
import com.veltenex.image.BBImageLoadingView;

/**
 * A tap on the full-screen image removes it from its parent.
 */
final class ImageViewerCloseListener implements View.OnClickListener {
  final BTChatView chatView;
  final FrameLayout parent;
  final BBImageLoadingView loadingView;

  ImageViewerCloseListener(BTChatView view, FrameLayout parent, BBImageLoadingView loadingView) {
    this.chatView = view;
    this.parent = parent;
    this.loadingView = loadingView;
  }

  @Override
  public void onClick(View v) {
    parent.removeView(loadingView);
  }
}
