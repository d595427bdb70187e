/*
 * Login callback used by share: once login succeeds it opens the share dialog for the stored
 * content in the stored activity. Cancel and error do nothing, so the share is silently dropped
 * when login does not complete.
 */
package com.zalsabex.facebook;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;

final class ShareCallback
    implements FacebookCallback {

    final FacebookManager outer;
    final Activity activity;
    final ShareContent content;

    ShareCallback(FacebookManager manager, Activity activity, ShareContent shareContent) {
        outer = manager;
        this.activity = activity;
        this.content = shareContent;
    }

    @Override
    public final void onSuccess(Object o) {
        ShareDialog.show(activity, content);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException e) {
    }

}
