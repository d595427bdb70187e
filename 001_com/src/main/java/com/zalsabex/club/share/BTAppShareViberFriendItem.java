/*
 * Sends a club invite through Viber. It logs a club_invite event tagged with the club id plus
 * "/VIBER", then starts the helper's share intent for the encrypted URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.ixtefen.android.gpns.log.GpnsLogger;

public class BTAppShareViberFriendItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTShareHelper helper = new BTShareHelper(getActivity());
        try
        {
            // The event is logged before the intent is built, so a SharingException still leaves
            // it recorded; the exception is only written to the error log.
            Logger.logEvent(getClubId() + "/VIBER", "club_invite", MyInfoManager.getMyUserId());
            getActivity().startActivity(helper.shareToViber(getEncryptedUrl()));

        }
        catch (BTShareHelper.SharingException e)
        {
            GpnsLogger.error(e.getMessage());
        }
    }
}
