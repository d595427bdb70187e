package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

/**
 * What hosts a share action (ShareActionBase) started by another app's share: its context, a
 * loading indicator, the preview of what is shared, and closing.
 */
public interface ShareHostView {

    Context getContext();

    void showLoading(String message, boolean cancelable);

    void hideLoading();

    void showPreview();

    void finish();
}
