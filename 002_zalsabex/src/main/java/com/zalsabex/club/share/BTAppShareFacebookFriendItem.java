/*
 * Share option that invites Facebook friends to a club. onShare prepares the Facebook session and
 * requests authorization; the onAuth callback then opens a requests dialog on the active session,
 * using the localized club-invite text as its message.
 */
package com.zalsabex.club.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.facebook.FacebookAuthManager;
import com.zalsabex.facebook.util.FacebookUtil;
import com.veltenex.common.ActionCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.LogoutPopupManager;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

public class BTAppShareFacebookFriendItem extends BTAppShareAppBaseItem {
    @Override
    public void onShare() {
        FacebookUtil.prepareSession();
        FacebookAuthManager.getInstance().authorize(getActivity(), true, onAuth);
    }

    private ActionCallback onAuth = new ActionCallback() {

        @Override
        protected void start() {
            Bundle params = new Bundle();
            params.putString("message", ResourceHelper.getString(R.string.label_club_join_invite));
            // The completion listener is empty, so whether friends were actually invited is not
            // recorded.
            WebDialog feedDialog = (new WebDialog.RequestsDialogBuilder(getActivity(), Session.getActiveSession(), params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

                @Override
                public void onComplete(Bundle values, FacebookException error) {

                }
            }).build();
            // Gives the dialog window a semi-transparent dark backdrop.
            feedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
            // The dialog is shown only if its context's activity is still alive, because
            // authorization is asynchronous and the screen may have closed in the meantime.
            if(!LogoutPopupManager.isActivityAlive(feedDialog.getContext())) return;
            feedDialog.show();

        }
    };
}
