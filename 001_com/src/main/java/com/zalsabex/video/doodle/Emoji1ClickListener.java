/*
 * Click handler for a picker row. Whatever view was clicked, it looks up the row's first emoji
 * view and passes that view to the holder's onEmojiClicked, so the holder receives the emoji view
 * and not the click target.
 */
package com.zalsabex.video.doodle;

import android.support.text.emoji.widget.EmojiTextView;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

final class Emoji1ClickListener implements View.OnClickListener {
   final DoodleStickerPicker.StickerViewHolder holder;
   final View view;

   Emoji1ClickListener(DoodleStickerPicker.StickerViewHolder holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      DoodleStickerPicker.StickerViewHolder currentHolder = this.holder;
      // Looked up on every click. The not-null check throws at once if the row layout has no view
      // with this id.
      EmojiTextView emojiView = (EmojiTextView)this.view.findViewById(VideoViewIds.emoji1);
      Intrinsics.checkExpressionValueIsNotNull(emojiView, "itemView.emoji1");
      DoodleStickerPicker.StickerViewHolder.onEmojiClicked(currentHolder, (View)emojiView);
   }
}
