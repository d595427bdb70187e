package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.ixtefen.android.gpns.log.GpnsLogger;

public class BTAppShareWhatsappFriendItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTShareHelper helper = new BTShareHelper(getActivity());
        try
        {
            // The invite is logged before the helper runs, so it is counted even when the WhatsApp
            // share throws.
            Logger.logEvent(getClubId() + "/WHATSAPP", "club_invite", MyInfoManager.getMyUserId());

            getActivity().startActivity(helper.shareToWhatsapp(getEncryptedUrl()));
        }
        catch (BTShareHelper.SharingException e)
        {
            GpnsLogger.error(e.getMessage());
        }
    }
}
