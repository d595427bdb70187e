/*
 * Lets a widget read and write the live stream's gift combo state through the activity's stream
 * service. Each method checks for the service first, so while it is null, reads return null and
 * writes are dropped without error.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.widget.StreamDataSource;

final class ChatStateBridge implements StreamDataSource {
   final RtmpVideoActivity activity;

   ChatStateBridge(RtmpVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final LevelItem getPrimary() {
      // The primary slot reads the pending gift and the secondary slot reads the next gift.
      return this.activity.streamService == null?null:this.activity.streamService.getPendingGift();
   }

   @Override
   public final LevelItem getSecondary() {
      return this.activity.streamService == null?null:this.activity.streamService.getNextGift();
   }

   @Override
   public final void setPrimary(ComboMessage message) {
      if(this.activity.streamService != null) {
         this.activity.streamService.setPrimaryCombo(message);
      }

   }

   @Override
   public final void setSecondary(ComboMessage message) {
      if(this.activity.streamService != null) {
         this.activity.streamService.setSecondaryCombo(message);
      }

   }
}
