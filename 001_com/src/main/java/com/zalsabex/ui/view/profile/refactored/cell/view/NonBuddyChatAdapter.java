/*
 * Supplies one emoji text row per non-buddy message to the cell's list. The list is fetched in the
 * constructor and later replaced by the cell and its event listener, while getCount and getView
 * read it directly. A new row is built on every getView call, in reverse of the list's order, with
 * each row prefixed by the sender's display name or the label for me.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NonBuddyChatManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ViewSource;

import java.util.List;

final class NonBuddyChatAdapter implements ViewSource {
    final BBProfileNonBuddyChatItemView owner;
    List<BBNonBuddyChatMsgInfo> messages;
    private LinearLayout.LayoutParams itemParams;
    int userId;

    NonBuddyChatAdapter(BBProfileNonBuddyChatItemView owner, int userId) {
        this.owner = owner;
        // -2 is WRAP_CONTENT for both sides. The shared params also add a bottom margin between
        // rows.
        itemParams = new LinearLayout.LayoutParams(-2, -2);
        itemParams.bottomMargin = Dimens.margin;
        this.userId = userId;
        messages = NonBuddyChatManager.getInstance().getNonBuddyMessages(this.userId);
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final View getView(int index) {
        BTEmojiTextView label = new BTEmojiTextView(owner.getContext());
        label.setLayoutParams(itemParams);
        label.setTextAppearance(owner.getContext(), R.style.bb_non_buddy_message_text);
        // Reverses the order: with 3 messages, index 0 reads element 2 and index 2 reads element
        // 0.
        BBNonBuddyChatMsgInfo msg = messages.get(messages.size() - index - 1);

        String prefix = "";
        // A message from the profile user gets that user's display name, and any other sender gets
        // the me label.
        if (msg.getFromId() == userId) {
            prefix = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName() + ": ";
        }
        else {
            prefix = ResourceUtil.getString(R.string.label_me) + ": ";
        }
        // Only the plain text extracted by ChatMessageCodec is shown, after the prefix and a
        // colon.
        label.setEmojiText(prefix + ChatMessageCodec.extractPlainText(msg.getContent()));
        return label;
    }
}
