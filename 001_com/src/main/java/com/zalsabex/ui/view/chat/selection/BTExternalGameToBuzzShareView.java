package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;

/**
 * Posts what a game shared to buzz: shown, it opens the game's share dialog (GameShareHelper);
 * the screen closes, handing the result back to the game, when the share's result comes
 * (GameShareResultListener).
 */
public class BTExternalGameToBuzzShareView extends BTExternalPostToBuzzShareView {
    private final Listener resultListener = new GameShareResultListener(this);
    /** The shown share dialog's helper; the dialog holds its callback only weakly. */
    private GameShareHelper gameShareHelper;

    public BTExternalGameToBuzzShareView(Context context) {
        super(context);
    }

    @Override
    protected void showShareDialog() {
        (gameShareHelper = new GameShareHelper(this)).show();
    }

    @Override
    public void onInstallBBNotification() {
        ManagerHub.getInstance().getShareResultEvent().addListener(resultListener);
    }

    @Override
    public void onFreeBBNotification() {
        ManagerHub.getInstance().getShareResultEvent().removeListener(resultListener);
    }
}
