/*
 * Posts a club invite to WeChat Moments with the club icon attached. It finds the icon's avatar
 * file, copies it beside itself with a ".jpg" suffix and passes that copy's file URI, together
 * with the encrypted URL, to the share helper. Unlike the friend items, it logs no invite event.
 */
package com.zalsabex.club.share;

import android.net.Uri;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.ixtefen.android.gpns.log.GpnsLogger;

import java.io.File;

public class BTAppShareWeChatMomentItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTShareHelper helper = new BTShareHelper(getActivity());
        BTClubInfo club = new BTClubInfo(getClubId());

        // copy the club icon to a .jpg file so it can be shared
        String sourcePath = StoragePaths.getInstance().getAvatarPath(String.valueOf(club.getIcon()));
        // The copy runs on the calling thread before the intent is built, and the shared URI
        // points at the copy rather than the original. A SharingException is only logged, and the
        // copy is left in place.
        FileSystemManager.getInstance().copyFile(sourcePath,sourcePath + ".jpg");
        try
        {
            getActivity().startActivity(helper.shareToWeChatMoment(getEncryptedUrl(), Uri.fromFile(new File(sourcePath + ".jpg"))));
        }
        catch (BTShareHelper.SharingException e)
        {
            GpnsLogger.error(e.getMessage());
        }
    }
}
