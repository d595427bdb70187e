/*
 * Handles taps on chat room participants. For non-guest accounts it first runs a
 * UserFollowInfoTask for the user's id, then asks the manager to show the profile, passing whether
 * the show has ended and whether this user is the service's singer. onSelectIndex resolves an
 * index through the manager's service and does nothing if the service or the participant is
 * missing.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.request.packet.UserFollowInfoTask;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.widget.ParticipantListener;

final class ParticipantClickListener implements ParticipantListener {
    final LiveShowChatRoomManager manager;

    ParticipantClickListener(LiveShowChatRoomManager manager) {
        this.manager = manager;
    }

    public final void onSelectParticipant(Participant participant) {
        if(!participant.isGuestAccount) {
            UserFollowInfoRequest request = new UserFollowInfoRequest.Builder().UserId(participant.userId).build();
            new UserFollowInfoTask(request).execute();
        }

        this.manager.showUserProfile(participant, this.manager.ended, this.manager.service != null && participant.userId == this.manager.service.getSingerId());
    }

    public final void onSelectIndex(int index) {
        if(this.manager.service != null) {
            Participant participant = this.manager.service.getParticipant(index);
            if(participant != null) {
                this.onSelectParticipant(participant);
            }
        }
    }
}
