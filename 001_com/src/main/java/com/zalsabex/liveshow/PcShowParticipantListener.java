/*
 * Listener that opens a user profile popup when a participant or an index is selected in a
 * participant list. The popup is anchored on the activity's live show layout.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.widget.UserProfilePopup;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.widget.ParticipantListener;

final class PcShowParticipantListener implements ParticipantListener {
    final PcShowActivity activity;

    PcShowParticipantListener(PcShowActivity activity) {
        this.activity = activity;
    }

    public final void onSelectParticipant(Participant participant) {
        int userId = participant.userId;
        // A new popup is built for each selection. It shares the activity's chat room manager.
        UserProfilePopup popup = new UserProfilePopup(activity, activity.chatRoomManager);
        popup.setUserId(userId);
        popup.show(activity.liveShowLayout);
    }

    public final void onSelectIndex(int index) {
        UserProfilePopup popup = new UserProfilePopup(activity, activity.chatRoomManager);
        popup.setUserId(index);
        popup.show(activity.liveShowLayout);
    }
}
