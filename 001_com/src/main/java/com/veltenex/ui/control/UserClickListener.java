package com.veltenex.ui.control;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import java.util.ArrayList;

/**
 * A tap on a user of a BBUserGridView: in deletion mode the user leaves the grid (the grid stays
 * in deletion mode), otherwise the user's profile opens.
 */
final class UserClickListener implements View.OnClickListener {
    final BBUserGridView grid;
    final int userId;

    UserClickListener(BBUserGridView grid, int userId) {
        this.grid = grid;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        if (grid.isInDeletionMode()) {
            ArrayList<Integer> userIds = grid.getUserList();
            userIds.remove(Integer.valueOf(userId));
            grid.rebuildItems();
            grid.enterDeletionMode();
        } else {
            BTUserInfoActivity.startProfile(v.getContext(), userId);
        }
    }
}
