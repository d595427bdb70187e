/*
 * Click handler for the popup's profile entry, built by the profile-loading step with the loaded
 * profile and user info. It reads the popup's context through that step's popup reference and
 * opens the user info screen, either by an implicit intent or through LiveShowNavigator.
 */
package com.zalsabex.liveshow.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalsabex.liveshow.LiveShowNavigator;
import com.zalsabex.liveshow.StringRes;
import com.ixtefen.android.talktalk.plugin.network.UserInfo3;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

final class DjProfileClickListener implements View.OnClickListener {
    final UserProfile profile;
    final UserInfo3 info;
    final ProfileLoadContinuation parent;

    DjProfileClickListener(ProfileLoadContinuation continuation, UserProfile userProfile, UserInfo3 userInfo) {
        this.parent = continuation;
        this.profile = userProfile;
        this.info = userInfo;
    }

    @Override
    public final void onClick(final View v) {
        // A DJ with a positive zalsabexId opens the user info screen through the implicit action
        // with isDj set. A DJ without one gets a toast, and a non-DJ goes through
        // LiveShowNavigator.
        if (!TextUtils.isEmpty(profile.djId)) {
            final Context context = parent.popup.context;
            int beetalkid = info.zalsabexId;
            if (beetalkid > 0) {
                // The intent names only an action, so the system picks the activity; if no
                // activity handles it, startActivity throws ActivityNotFoundException.
                final Intent intent = new Intent();
                intent.setAction("com.zalsabex.USER_INFO");
                // Extras read by the receiving screen: an int under userid and the boolean isDj,
                // always true on this path.
                intent.putExtra("userid", beetalkid);
                intent.putExtra("isDj", true);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, StringRes.tt_tip_dj_no_profile, Toast.LENGTH_SHORT).show();
            }
        } else {
            LiveShowNavigator.openUserInfo(parent.popup.context, info.zalsabexId);
        }
    }
}
