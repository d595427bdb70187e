/*
 * Handles the long-press menu. Option 1 deletes the recent chat whose session id the host stored
 * in pendingDeleteId, then reloads the list, and any other option is only logged.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class PaChatMenuListener implements OnMenuItemClickListener {

    final PaChatListHost host;

    PaChatMenuListener(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final void onMenuItemClick(Object key) {
        // The key must be an Integer, because the cast fails on anything else.
        final int optionId = (Integer) key;

        switch (optionId) {
            case 1:
                // An empty id means no row was chosen, so nothing is deleted.
                if (!TextUtils.isEmpty(host.pendingDeleteId)) {
                    final String id = host.pendingDeleteId;
                    final BBRecentInfo info = RecentChatManager.getInstance().getRecentInfo(id);
                    if (info != null) {
                        if (info.getMetatag().equals("chat")) {
                            // Only chat entries clear an unread count here, keyed by "pa." plus
                            // the numeric session id, so session 7 clears "pa.7".
                            UnreadCountManager.getInstance().removeUnread("pa." + info.getNumericSessionId());
                        }
                        // The sticker controller is cleared before the recent entry is removed.
                        StickerSender.getInstance().getController().setSticker(null);
                        RecentChatManager.getInstance().removeRecentBySessionId(id);

                        ToastManager.showToastRes(R.string.label_recent_chat_deleted);

                        host.reloadList();
                    } else {
                        Logger.warn("recent info null when delete - impossible");
                    }
                }
                break;
            default:
                Logger.warn("Invalid option - BTRecentChatViewHost");
                break;
        }
    }

}
