package com.veltenex.data.cell;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Pair;

import com.veltenex.app.AppContext;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chat.ChatStore;
import com.veltenex.chat.DiscussionChatManager;
import com.veltenex.manager.RecentChatManager;

/**
 * What a group chat cell's menu acts on: one message of a discussion or club session. The menu
 * (ChatMenuHelper) lists only the actions the cell offers; copy and forward act on text, the types
 * that can be forwarded or posted to buzz override those two.
 */
public class BaseCellData {

    protected final ChatKeyHolder message;

    public BaseCellData(ChatKeyHolder message) {
        this.message = message;
    }

    public final ChatKeyHolder getMessage() {
        return message;
    }

    /** Type 1 is a whisper message; its menu offers delete only. */
    public final boolean inWhisperMode() {
        return message.getType() == 1;
    }

    public final int getState() {
        return message.getState();
    }

    /** Removes the message from its session and lets the recent entry drop it if it showed it. */
    public void deleteItem() {
        ChatStore.getInstance().get(message.getKey()).delete(message.getMsgId());
        RecentChatManager.getInstance().refreshRecentByMessage(message);
    }

    /** Puts the message text on the clipboard. */
    public void copyItem() {
        Pair<String, String> text = message.getContentParser().parseText(message.getContent());
        if (text == null || text.first == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.first));
    }

    /** Forwarding is offered by the types that can be forwarded; they override this. */
    public void forwardItem() {
    }

    /** Sends a failed message (state 3 or 4) again. */
    public void resendItem() {
        DiscussionChatManager.getInstance().sendChat(message);
    }

    /** Posting to buzz is offered by the types that can be posted; they override this. */
    public void postItemToBuzz() {
    }
}
