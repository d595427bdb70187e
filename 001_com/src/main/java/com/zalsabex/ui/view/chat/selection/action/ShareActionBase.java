package com.zalsabex.ui.view.chat.selection.action;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.chat.selection.ShareHostView;

/**
 * A share that another app sent (its intent), shown in a host: the view it makes, and its handling
 * of a shared stream, a shared link or a shared text.
 */
public abstract class ShareActionBase {
    protected final Intent intent;
    protected final ShareHostView host;

    protected ShareActionBase(Intent intent, ShareHostView host) {
        this.intent = intent;
        this.host = host;
    }

    public abstract View createView();

    protected abstract void handleStream();

    protected abstract void handleUrl(String url);

    protected abstract void handleText();
}
