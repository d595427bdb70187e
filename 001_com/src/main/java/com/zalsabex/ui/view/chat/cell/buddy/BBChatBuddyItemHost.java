package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StatusIconMapper;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

/**
 * A message row of the one-to-one chat. A long press on the row's bubble opens the message menu:
 * subclasses add its items in onCreatePopupMenu and act on the picked item's tag in
 * onMenuItemClick.
 */
public abstract class BBChatBuddyItemHost extends BBChatBuddyHost {

    /** Adds the message menu's items. */
    protected void onCreatePopupMenu(PopupMenu popupMenu) {
    }

    /** Acts on the menu item with this tag. */
    protected void onMenuItemClick(Object tag) {
    }

    /**
     * Makes a long press on longClickView open the message menu, anchored at anchor (the
     * pressed view when anchor is null).
     */
    protected final void bindLongClick(View longClickView, final View anchor) {
        if (longClickView == null) {
            return;
        }
        longClickView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View pressed) {
                View at = anchor == null ? pressed : anchor;
                PopupMenu popupMenu = new PopupMenu(at.getContext());
                popupMenu.setMenuListener(new OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(Object tag) {
                        BBChatBuddyItemHost.this.onMenuItemClick(tag);
                    }
                });
                onCreatePopupMenu(popupMenu);
                popupMenu.buildFullscreenMenu();
                popupMenu.showAnchored(at);
                return true;
            }
        });
    }

    /** Whether the message is one's own: those are stored with fromId 0 (or one's own id). */
    protected final boolean isLocal() {
        int fromId = ((BBBuddyChat) m_data).getFromId();
        return fromId == 0 || MyInfoManager.getInstance().isMe(fromId);
    }

    /**
     * Binds the common parts of a BBBaseItemUIView row: time, sender avatar and name, and for
     * one's own messages the send status.
     */
    @Override
    public void onBindData(View view) {
        BBBaseItemUIView itemView = (BBBaseItemUIView) view;
        BBBuddyChat chat = (BBBuddyChat) m_data;
        // a GIF shows bare, without the bubble
        boolean gif = "gif".equals(chat.getSubMetaTag());
        itemView.setTimeStamp(TimeUtils.formatTime((int) chat.getTimestamp()), gif);
        if (isLocal()) {
            itemView.setUserId(MyInfoManager.getInstance().getUserId2());
            itemView.setAvatar(MyInfoManager.getInstance().getAvatar2());
            itemView.setSendingStatus(StatusIconMapper.getIconResource(chat.getState()));
        } else {
            itemView.setUserId(chat.getFromId());
            BBUserInfo sender = UserInfoManager.getInstance().getUserInfo(chat.getFromId());
            if (sender != null) {
                itemView.setAvatar(sender.getAvatar());
                itemView.setName(sender.getDisplayName(), gif);
            }
            itemView.setSendingStatus(0);
        }
        bindLongClick(itemView.getClickableView(), itemView.getBubbleView());
    }
}
