/*
 * Opens the profile of the club captured when its entry was bound. It starts from the widget
 * view's context, so every entry in one widget uses the same context.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;

final class ClubItemClickListener implements View.OnClickListener {
    final BTClubWidgetHost$BTClubWidgetView view;
    final BTClubInfo info;

    ClubItemClickListener(BTClubWidgetHost$BTClubWidgetView view, BTClubInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onClick(View clicked) {
        BTClubProfileActivity.showProfile(this.view.getContext(), this.info.getClubId());
    }
}
