/*
 * Keeps the picker's list in step with observed data. A non-empty list hides the empty-state view,
 * replaces the picker's items and refreshes the adapter. A null or empty list only shows the
 * empty-state view and leaves the earlier items and the adapter untouched.
 */
package com.zalsabex.video.doodle;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

final class StickerListObserver implements Observer<ArrayList<?>> {
   final DoodleStickerPicker picker;

   StickerListObserver(DoodleStickerPicker picker) {
      this.picker = picker;
   }

   @Override
   public final void onChanged(ArrayList<?> list) {
      // Null and empty lists take the same branch, so an empty update never clears items that are
      // already shown.
      if (list != null && !list.isEmpty()) {
         DoodleStickerPicker currentPicker = this.picker;
         View contentView = currentPicker.getContentView();
         Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
         BTextView emptyView = (BTextView)contentView.findViewById(VideoViewIds.emptyView);
         Intrinsics.checkExpressionValueIsNotNull(emptyView, "contentView.emptyView");
         emptyView.setVisibility(View.GONE);
         // Clearing first makes the update a replacement rather than an append. Duplicate entries
         // within the new list are kept as they are.
         this.picker.getItems().clear();
         this.picker.getItems().addAll((Collection)list);
         // A full refresh, because the whole backing list may have changed.
         this.picker.getAdapter().notifyDataSetChanged();
      } else {
         DoodleStickerPicker currentPicker = this.picker;
         View contentView = currentPicker.getContentView();
         Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
         BTextView emptyView = (BTextView)contentView.findViewById(VideoViewIds.emptyView);
         Intrinsics.checkExpressionValueIsNotNull(emptyView, "contentView.emptyView");
         emptyView.setVisibility(View.VISIBLE);
      }

   }
}
