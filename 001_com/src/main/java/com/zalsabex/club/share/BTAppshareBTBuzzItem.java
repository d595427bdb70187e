/*
 * Shares a club into the in-app Buzz feed. It packs the club's name, icon, description and id into
 * a transfer string and starts the intent the share helper builds for it.
 */
package com.zalsabex.club.share;

import android.content.Intent;

import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.manager.core.ActivityRouter;

public class BTAppshareBTBuzzItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTShareHelper shareHelper = new BTShareHelper(getActivity());
        // The target activity is resolved through the router by this key instead of being imported
        // directly. The helper receives that class, so the route has to be registered before
        // onShare runs.
        Class<?> cls = ActivityRouter.getActivityClass("BT_SHARE_CLUB_2_BUZZ");
        final BTClubInfo club = new BTClubInfo(getClubId());
        Intent shareIntent = shareHelper.shareToBuzz(cls, new BBClubShareInfo(club.getName(),club.getIcon(),club.getDescription(),getClubId()).toTransferString());
        getActivity().startActivity(shareIntent);
    }
}
