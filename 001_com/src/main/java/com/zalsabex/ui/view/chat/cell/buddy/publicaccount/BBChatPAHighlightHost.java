/*
 * Binds a highlight message, whose content is a UTF-8 JSON array of article objects, into a
 * BBChatPAHighlightItemUIView. onBindData parses the array once per host into items and passes it
 * to the view, which puts the first entry on the cover and lists the rest. The host also adds a
 * delete entry to the long-press menu, which removes the message and refreshes the recent-chat
 * entry for that buddy.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBChatPAHighlightHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 2;
    /**
     * Parsed items cached for this host; null means the content has not been parsed yet.
     */
    private List<BBChatPAHighlightItem> items;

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

    /**
     * Clearing url stops a recycled view from opening the previous message's cover link; bindItems
     * sets it again only when the new list is not empty.
     */
    public void onReuse(View view)
    {
        super.onReuse(view);
        BBChatPAHighlightItemUIView itemUIView = (BBChatPAHighlightItemUIView) view;
        itemUIView.url = null;
    }

    protected final void onCreatePopupMenu(PopupMenu popupMenu)
    {
        popupMenu.addItemWithTitle(R.string.label_delete, R.drawable.default_ptr_drawable, DELETE_ACTION);
    }

    public View createUI(Context context)
    {
        return new BBChatPAHighlightItemUIView(context);
    }

    public int getItemViewType()
    {
        return 15;
    }

    public boolean isRightView(View view)
    {
        return view instanceof BBChatPAHighlightItemUIView;
    }

    protected int _getViewResId()
    {
        return 0;
    }

    public void onBindData(View view)
    {
        BBChatPAHighlightItemUIView itemUIView = (BBChatPAHighlightItemUIView) view;
        itemUIView.setTimeStamp(TimeUtils.formatTime((int) ((BBBuddyChat)this.m_data).getTimestamp()));

        // After the first bind items is non-null even if parsing failed, so the content is decoded
        // and parsed at most once per host.
        if (this.items == null)
        {
            this.items = (List) (new ArrayList());
            String jsonStr = ChatMessageCodec.decodeUtf8(((BBBuddyChat)this.m_data).getContent());
            JSONArray array = null;

            try
            {
                array = new JSONArray(jsonStr);
            }
            catch (JSONException e)
            {
                // An unparseable array leaves items empty, but the view is still bound and given
                // its long-press handlers before the early return.
                Logger.exception(e);
                itemUIView.bindItems(this.items);
                this.bindLongClick(itemUIView.layout, itemUIView.getContentContainer());
                this.bindLongClick(itemUIView.image, itemUIView.getContentContainer());
                return;
            }

            int len = array.length();

            for (int i = 0; i < len; ++i)
            {
                try
                {
                    JSONObject obj = array.getJSONObject(i);
                    BBChatPAHighlightItem item = new BBChatPAHighlightItem(obj, (byte) 0);
                    this.items.add(item);
                }
                catch (JSONException e)
                {
                    Logger.error("parse ex.li.r json error");
                    // Stops at the first bad element: items parsed before it are kept and later
                    // ones are dropped, so an array whose third entry fails yields two items.
                    break;
                }
            }
        }

        itemUIView.bindItems(this.items);
        this.bindLongClick(itemUIView.layout, itemUIView.getContentContainer());
        this.bindLongClick(itemUIView.image, itemUIView.getContentContainer());
    }
}
