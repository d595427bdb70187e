/*
 * Share option that posts a club invitation to the user's Facebook feed. onShare prepares the
 * session and requests authorization with onAuth as the callback, and onAuth chains on by calling
 * onDone on onRequestPermission. The start method of onRequestPermission builds a feed dialog on
 * the active session from the current club's name and icon, the invite text and the encrypted
 * link.
 */
package com.zalsabex.club.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.facebook.FacebookAuthManager;
import com.zalsabex.facebook.util.FacebookUtil;
import com.veltenex.common.ActionCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.config.AppConfig;
import com.veltenex.manager.ActivityHelper;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

public class BTAppShareFacebookPostItem extends BTAppShareAppBaseItem {
    @Override
    public void onShare() {
        FacebookUtil.prepareSession();
        FacebookAuthManager.getInstance().authorize(getActivity(), true, onAuth);
    }

    ActionCallback onAuth = new ActionCallback() {
        @Override
        protected void start() {
            onRequestPermission.onDone();
        }
    };

    ActionCallback onRequestPermission = new ActionCallback() {

        @Override
        protected void start() {
            // Club details come from the id the base item holds, so getClubId must be set before
            // sharing.
            BTClubInfo club = new BTClubInfo(getClubId());
            Bundle params = new Bundle();
            params.putString("name", club.getName());
            params.putString("description", ResourceHelper.getString(R.string.label_club_join_invite));
            params.putString("link", getEncryptedUrl());
            // The picture URL is the image server base followed by a slash and the club's icon
            // value.
            params.putString("picture", AppConfig.IMAGE_SERVER_URL + "/" + club.getIcon());

            // The completion listener ignores both values and errors, so a cancelled or failed
            // post is not reported.
            WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(getActivity(), Session.getActiveSession(), params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

                @Override
                public void onComplete(Bundle values, FacebookException error) {
                }
            }).build();
            feedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
            // Skips showing the feed dialog when its activity is no longer alive.
            if (!ActivityHelper.isActivityAlive(feedDialog.getContext())) return;
            feedDialog.show();


        }
    };

}
