package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.manager.core.ActivityNavigator;

import java.util.ArrayList;

/**
 * Invites buddies to a club, opened from the club profile's invite cell with the club in the
 * "club_id" extra: it opens the buddy selection (the club's members left out) and, when buddies
 * come back, sends each an invite (BTClubInviteMemberActivity$BuddiesPicked), then closes.
 * The first commit has the result callback but not the screen.
 */
public class BTClubInviteMemberActivity extends BTClubBaseActivity {

    public static final String CLUB_ID = "club_id";

    /** the request code ActivityNavigator.openBuddySelection starts the selection under */
    private static final int SELECT_BUDDIES = 1041;

    int mClubId;

    public static void navigate(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubInviteMemberActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        mClubId = getIntent().getIntExtra(CLUB_ID, -1);
        registerActivityForResultCallback(SELECT_BUDDIES, new BTClubInviteMemberActivity$BuddiesPicked(this));
        if (savedInstanceState == null) {
            ActivityNavigator.openBuddySelection(this, R.string.label_select_contacts,
                    new ArrayList<Integer>(new BTClubInfo(mClubId).getMemberIds()), false);
        }
    }
}
