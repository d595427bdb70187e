package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

/**
 * A chat row holding an invitation to a club: its text in the bubble, and a tap on the bubble
 * opens the club's profile (ClubProfileClickListener), where the invitee can join.
 */
public class BBGroupInvitationItemView extends BBTextItemUIView {

    public BBGroupInvitationItemView(Context context, int style) {
        super(context, style);
    }

    /** The club the invitation is to. */
    public void setClub(int clubId) {
        getClickableView().setOnClickListener(new ClubProfileClickListener(this, clubId));
    }
}
