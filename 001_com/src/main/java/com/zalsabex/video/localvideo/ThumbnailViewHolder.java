/*
 * View holder whose item view is itself the thumbnail ImageView; the constructor casts it, so any
 * other view type throws ClassCastException.
 */
package com.zalsabex.video.localvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
   private ImageView imageView;

   public final ImageView getImageView() {
      return this.imageView;
   }

   public ThumbnailViewHolder(View itemView) {
      super(itemView);
      this.imageView = (ImageView)itemView;
   }
}
