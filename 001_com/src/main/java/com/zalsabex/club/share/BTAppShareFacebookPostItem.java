/*
 * Shares a club invitation to Facebook as a link post. The club is looked up by the inherited club
 * id. Its name becomes the title, a fixed invite string the description and its icon the image,
 * with the icon path joined to the configured file-store host by a slash. The link is the base
 * item's encrypted URL, and the result is shown in a Facebook share dialog over the current
 * activity.
 */
package com.zalsabex.club.share;

import android.net.Uri;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ResourceUtil;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class BTAppShareFacebookPostItem extends BTAppShareAppBaseItem
{
    @Override
    public void onShare()
    {
        BTClubInfo club = new BTClubInfo(getClubId());

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(club.getName())
                .setContentDescription(ResourceUtil.getString(R.string.label_club_join_invite))
                .setImageUrl(Uri.parse(AppConfig.fileStoreHost + "/" + club.getIcon()))
                .setContentUrl(Uri.parse(getEncryptedUrl()))
                .build();

        ShareDialog fb_share_dialog = new ShareDialog(getActivity());
        fb_share_dialog.show(content);
    }
}
