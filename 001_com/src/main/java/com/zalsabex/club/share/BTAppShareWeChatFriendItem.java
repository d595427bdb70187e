/*
 * Sends a club invite through WeChat. It logs a club_invite event tagged with the club id plus
 * "/WECHAT", then starts the helper's share intent for the encrypted URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.ixtefen.android.gpns.log.GpnsLogger;

public class BTAppShareWeChatFriendItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTShareHelper helper = new BTShareHelper(getActivity());
        try
        {
            // Logging happens first, so the event counts even if the helper throws; that exception
            // is only written to the error log.
            Logger.logEvent(getClubId() + "/WECHAT", "club_invite", MyInfoManager.getMyUserId());
            getActivity().startActivity(helper.shareToWeChat(getEncryptedUrl()));
        }
        catch (BTShareHelper.SharingException e)
        {
            GpnsLogger.error(e.getMessage());
        }
    }
}
