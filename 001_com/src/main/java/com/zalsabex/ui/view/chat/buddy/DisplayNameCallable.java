package com.zalsabex.ui.view.chat.buddy;

import android.util.Pair;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.DisplayNameUtil;
import com.veltenex.manager.UserInfoManager;

import java.util.concurrent.Callable;

/**
 * Exports the chat with owner.userId to a file and builds the pair (file path, buddy name).
 * ShowDisplayNameCallback relies on this order.
 */
class DisplayNameCallable implements Callable {

    final BTBuddyChatConfigView owner;

    /* package */DisplayNameCallable(BTBuddyChatConfigView bTBuddyChatConfigView) {
        owner = bTBuddyChatConfigView;
    }

    public Object call() {
        BBUserInfo ui = UserInfoManager.getInstance().getUserInfo(owner.userId);
        String raw = ui.getDisplayName();
        String name = DisplayNameUtil.exportBuddyChat(owner.userId, raw);
        return new Pair<String, String>(name, raw);
    }
};
