/*
 * Binds a link message, whose content is a UTF-8 JSON object with title, caption, image and uri,
 * into a BBChatPALinkItemUIView. The fields are parsed on the first bind and cached in this host.
 * The view receives the text and image, and the host sets itself as the view's tag so the click
 * listener can read uri. A delete menu entry removes the message and refreshes the buddy's
 * recent-chat entry.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyItemHost;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.control.PopupMenu;

import org.json.JSONException;
import org.json.JSONObject;

public class BBChatPALinkHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 2;
    private String title;
    private String image;
    private String caption;
    /**
     * Package-private because BBChatPALinkItemClickListener reads it through the view's tag.
     */
    String uri;

    protected int _getViewResId()
    {
        return 0;
    }

    public View createUI(Context ctx)
    {
        return new BBChatPALinkItemUIView(ctx);
    }

    public int getItemViewType()
    {
        return 14;
    }

    protected final void onCreatePopupMenu(PopupMenu popupMenu)
    {
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.default_ptr_drawable, DELETE_ACTION);
    }

    protected final void onMenuItemClick(Object tag)
    {
        if (DELETE_ACTION.equals(tag))
        {
            long msgId = ((BBBuddyChat)this.m_data).getMsgid();
            int buddyId = ((BBBuddyChat)this.m_data).getUserId();
            ChatManager.getInstance().removeChatMessage(msgId, buddyId);
            RecentChatManager.getInstance().refresh(buddyId);
        }

    }

    public boolean isRightView(View view)
    {
        return view instanceof BBChatPALinkItemUIView;
    }

    public void onBindData(View view)
    {
        BBChatPALinkItemUIView itemUIView = (BBChatPALinkItemUIView) view;
        itemUIView.setTimeStamp(TimeUtils.formatTime((int) ((BBBuddyChat)this.m_data).getTimestamp()));
        String jsonStr;

        // title serves as the parsed marker: while it is null, the content is parsed again on each
        // bind.
        if (this.title == null)
        {
            jsonStr = ChatMessageCodec.decodeUtf8(((BBBuddyChat)this.m_data).getContent());

            try
            {
                JSONObject json = new JSONObject(jsonStr);
                // getString throws on a missing key, so fields are filled in order and a failure
                // keeps those already set; if only caption is missing, title is set, the rest stay
                // null, and no later bind retries.
                this.title = json.getString("title");
                this.caption = json.getString("caption");
                this.image = json.getString("image");
                this.uri = json.getString("uri");
            }
            catch (JSONException e)
            {
                Logger.exception(e);
            }
        }

        itemUIView.setTitle(this.title);
        itemUIView.setCaption(this.caption);
        itemUIView.setImage(this.image);
        itemUIView.setTag(this);
        // A long press on the card's container opens the menu, anchored to the whole row view.
        this.bindLongClick(itemUIView.getClickableView(), view);
    }
}
