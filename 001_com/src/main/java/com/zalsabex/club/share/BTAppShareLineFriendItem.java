/*
 * Sends a club invite through LINE. It logs a club_invite event tagged with the club id plus
 * "/LINE" and the current user id, then starts the intent the share helper builds around the
 * encrypted URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.ixtefen.android.gpns.log.GpnsLogger;

public class BTAppShareLineFriendItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTShareHelper helper = new BTShareHelper(getActivity());

        try
        {
            // Logging comes before the helper call, so the event is recorded even when the helper
            // then throws and no intent is started.
            Logger.logEvent(getClubId() + "/LINE", "club_invite", MyInfoManager.getMyUserId());
            getActivity().startActivity(helper.shareToLine(getEncryptedUrl()));
        }
        catch (BTShareHelper.SharingException e)
        {
            GpnsLogger.error(e.getMessage());
        }
    }
}
