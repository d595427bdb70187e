package com.zalsabex.club.ui.buzz.helper;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.club.ui.buzz.ClubBuzzPostActivity;
import com.veltenex.ui.control.OnMenuItemClickListener;

/**
 * The club buzz home's menus: the compose menu's text item (tag 1) opens the composer of a text
 * post for the club.
 */
public class BTClubBuzzPopupCallback implements OnMenuItemClickListener {

    private final Context mContext;
    private final int mClubId;

    public BTClubBuzzPopupCallback(Context context, int clubId) {
        mContext = context;
        mClubId = clubId;
    }

    @Override
    public void onMenuItemClick(Object obj) {
        if (Integer.valueOf(1).equals(obj)) {
            Intent i = new Intent(mContext, ClubBuzzPostActivity.class);
            i.putExtra("BUNDLE_KEY_TYPE", 1);
            i.putExtra("CLUB_ID", mClubId);
            mContext.startActivity(i);
        }
    }
}
