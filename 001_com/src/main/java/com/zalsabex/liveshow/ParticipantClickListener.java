/*
 * Opens a user profile popup over the live-stream activity's keyboard layout when a participant is
 * picked, either as a participant object or directly by user id. Both paths build a new popup each
 * time with the activity's chat room manager.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.widget.UserProfilePopup;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.widget.ParticipantListener;

final class ParticipantClickListener implements ParticipantListener {
   final RtmpVideoActivity activity;

   ParticipantClickListener(RtmpVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelectParticipant(Participant participant) {
      // Only the participant's id is passed on to the popup.
      int userId = participant.userId;
      UserProfilePopup popup = new UserProfilePopup(this.activity, this.activity.chatRoomManager);
      popup.setUserId(userId);
      popup.show(this.activity.keyboardLayout);
   }

   @Override
   public final void onSelectIndex(int userId) {
      UserProfilePopup popup = new UserProfilePopup(this.activity, this.activity.chatRoomManager);
      popup.setUserId(userId);
      popup.show(this.activity.keyboardLayout);
   }
}
