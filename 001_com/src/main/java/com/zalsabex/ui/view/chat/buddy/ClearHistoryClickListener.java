/*
 * On each click, opens a confirm box centered on the owner's content view that asks whether to
 * clear messages; accepting it runs ClearChatConfirmCallback.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BaseConfirmBox;

class ClearHistoryClickListener implements View.OnClickListener {

    final BTBuddyChatConfigView owner;

    /* package */ClearHistoryClickListener(BTBuddyChatConfigView bTBuddyChatConfigView) {
        owner = bTBuddyChatConfigView;
    }

    public void onClick(View v) {
        BaseConfirmBox confirmBox = new BaseConfirmBox(owner.getContext(), ResourceUtil.getString(R.string.text_confirm_clear_messages));
        // The callback is created once and cached in owner.pendingControl. Later clicks reuse it,
        // and if pendingControl already holds another callback, that one is used instead.
        if (null == owner.pendingControl) {
            owner.pendingControl = new ClearChatConfirmCallback(this);
        }
        confirmBox.setCallback(owner.pendingControl);
        confirmBox.showAtCenter(owner.m_contentView);
    }
};
