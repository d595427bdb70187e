/*
 * Receives the outcome of the Facebook login started by LinkFacebookClickListener; success starts
 * the account bind.
 */
package com.zalsabex.ui.view.settings.account;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookLoginCallback implements FacebookCallback {
    final LinkFacebookClickListener clickListener;

    FacebookLoginCallback(LinkFacebookClickListener linkFacebookClickListener) {
        clickListener = linkFacebookClickListener;
    }

    @Override
    public final void onSuccess(Object result) {
        clickListener.view.startBinding();
    }

    /**
     * No overlay or timeout exists before login, so cancel and error have nothing to undo.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException error) {
    }
}
