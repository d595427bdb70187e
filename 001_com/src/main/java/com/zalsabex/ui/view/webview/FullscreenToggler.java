/*
 * Switches the action view between normal and fullscreen video display. It toggles the action bar,
 * the inCustomView flag, the window flags, keep-screen-on on the video layout and the decor view's
 * system UI visibility.
 */
package com.zalsabex.ui.view.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

final class FullscreenToggler
  implements FullscreenCallback
{
  final BTWebActionView actionView;

  FullscreenToggler(BTWebActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  @SuppressLint("NewApi")
  public final void setFullscreen(boolean fullscreen) {
    if (fullscreen) {
      this.actionView.m_actionBar.setVisibility(View.GONE);

      this.actionView.inCustomView = true;
      WindowManager.LayoutParams attrs = this.actionView.getActivity().getWindow().getAttributes();
      // The flags are changed on the attributes object; setAttributes below applies them to the
      // window.
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; 
      attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
      attrs.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED; 
      this.actionView.getActivity().getWindow().setAttributes(attrs);
      this.actionView.videoLayout.setKeepScreenOn(true);

      // setSystemUiVisibility needs API 14, hence the version check.
      if (Build.VERSION.SDK_INT >= 14) {
        this.actionView.getActivity().getWindow().getDecorView().setSystemUiVisibility(1);
      }
    }
    else {
      this.actionView.m_actionBar.setVisibility(View.VISIBLE);

      this.actionView.inCustomView = false;
      WindowManager.LayoutParams attrs = this.actionView.getActivity().getWindow().getAttributes();
      // Each negative mask is the complement of one bit, since -(n+1) equals ~n: -1025 clears
      // 1024, -129 clears 128 and -16777217 clears 16777216.
      attrs.flags &= -1025;
      attrs.flags &= -129;
      attrs.flags &= -16777217;
      this.actionView.getActivity().getWindow().setAttributes(attrs);
      this.actionView.videoLayout.setKeepScreenOn(false);

      if (Build.VERSION.SDK_INT >= 14)
        this.actionView.getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
    }
  }
}
