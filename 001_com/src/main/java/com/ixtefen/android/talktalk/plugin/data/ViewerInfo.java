package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.BadgeInfo;

/**
 * A viewer picked out for a moment in the chat room: the participant and the badge shown with it.
 */
public final class ViewerInfo {
    public final Participant participant;
    public final BadgeInfo badge;

    public ViewerInfo(Participant participant, BadgeInfo badge) {
        this.participant = participant;
        this.badge = badge;
    }
}
