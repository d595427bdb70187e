/*
 * Click handler for a picker row. Whatever view was clicked, it looks up the row's second emoji
 * view and passes that view to the holder's onEmojiClicked, so the holder receives the emoji view
 * and not the click target.
 */
package com.zalsabex.video.doodle;

import android.support.text.emoji.widget.EmojiTextView;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

final class Emoji2ClickListener implements View.OnClickListener {
   final DoodleStickerPicker.StickerViewHolder holder;
   final View itemView;

   Emoji2ClickListener(DoodleStickerPicker.StickerViewHolder holder, View itemView) {
      this.holder = holder;
      this.itemView = itemView;
   }

   @Override
   public final void onClick(View clicked) {
      DoodleStickerPicker.StickerViewHolder currentHolder = this.holder;
      // Looked up on every click. The not-null check throws at once if the row layout has no view
      // with this id.
      EmojiTextView emojiView = (EmojiTextView)this.itemView.findViewById(VideoViewIds.emoji2);
      Intrinsics.checkExpressionValueIsNotNull(emojiView, "itemView.emoji2");
      DoodleStickerPicker.StickerViewHolder.onEmojiClicked(currentHolder, (View)emojiView);
   }
}
