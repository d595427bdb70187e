/*
 * Connect button of the unbound state: after the tap guard, it starts a Facebook login whose
 * success callback begins binding.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.log.TimeUtils;

final class LinkFacebookClickListener implements View.OnClickListener {
    final BTLinkFacebookView view;
    
    LinkFacebookClickListener(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The 3000 ms guard uses the lastClickTime that the other buttons on this screen also use.
        if (TimeUtils.nowMillis() - this.view.lastClickTime >= 3000L) {
            this.view.lastClickTime = TimeUtils.nowMillis();
            FacebookManager.getInstance().logIn(view.getActivity(), new FacebookLoginCallback(this));
        }
    }
}
