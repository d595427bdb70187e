package com.zalsabex.android.video;

import android.view.View;

public final class MaskVisibilityListener implements com.squareup.picasso.Callback {

  MaskVisibilityListener(BaseVideoViewHolder holder) {
    this.holder = holder;
  }
  
  final BaseVideoViewHolder holder;

  /**
   * Makes the holder's video mask VISIBLE whenever this is called.
   */
  @Override
  public final void onSuccess() {
    View videoMask = holder.videoMask;
    videoMask.setVisibility(View.VISIBLE);
  }

  /**
   * A failed load leaves the mask as it is.
   */
  @Override
  public final void onError() {
  }
}
