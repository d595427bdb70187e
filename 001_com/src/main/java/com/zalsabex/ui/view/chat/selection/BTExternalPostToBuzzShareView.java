package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseActionView;

/**
 * Posts what another app shared to buzz: shown, it opens the share dialog (ChatAdapter); the
 * screen closes when the post is queued (ExternalPostFinishListener).
 */
public class BTExternalPostToBuzzShareView extends BBBaseActionView {
    private final Listener resultListener = new ExternalPostFinishListener(this);
    /** The shown share dialog's helper; the dialog holds its callback only weakly. */
    private ChatAdapter shareDialog;

    public BTExternalPostToBuzzShareView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        showShareDialog();
    }

    protected void showShareDialog() {
        (shareDialog = new ChatAdapter(this)).show();
    }

    @Override
    public void onInstallBBNotification() {
        BBUIDLNotificationManager.getInstance().onItemPosting().addListener(resultListener);
    }

    @Override
    public void onFreeBBNotification() {
        BBUIDLNotificationManager.getInstance().onItemPosting().removeListener(resultListener);
    }
}
