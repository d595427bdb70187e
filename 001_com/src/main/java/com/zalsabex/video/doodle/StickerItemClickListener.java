package com.zalsabex.video.doodle;

import android.view.View;

import java.util.concurrent.Callable;

final class StickerItemClickListener implements View.OnClickListener {
   final DoodleStickerPicker.StickerViewHolder holder;
   final View itemView;

   StickerItemClickListener(DoodleStickerPicker.StickerViewHolder holder, View itemView) {
      this.holder = holder;
      this.itemView = itemView;
   }

   @Override
   public final void onClick(View view) {
      // Builds a PickedStickerLoader for this item and passes it to bolts.Task.a; the sticker work happens in
      // that callable.
      bolts.Task.callInBackground((Callable)(new PickedStickerLoader(this)));
   }
}
