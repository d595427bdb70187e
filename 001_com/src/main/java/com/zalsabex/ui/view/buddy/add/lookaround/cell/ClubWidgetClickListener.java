/*
 * Starts the club look-around screen from the tapped view's context whenever the club widget cell
 * is tapped.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Intent;
import android.view.View;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;

final class ClubWidgetClickListener implements View.OnClickListener {
    final BTClubWidgetHost host;

    ClubWidgetClickListener(BTClubWidgetHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), BTClubLookAroundActivity.class);
        view.getContext().startActivity(intent);
    }
}
