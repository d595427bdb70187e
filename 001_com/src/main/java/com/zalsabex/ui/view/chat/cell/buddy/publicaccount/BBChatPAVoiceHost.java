/*
 * Binds a public-account voice message, whose content is a UTF-8 JSON object with an audio URL,
 * into a BBChatPAVoiceItemUIView. onBindData stores the URL in audioUrl and builds a new playback
 * animation as the icon's background. It also sets this host as the view's tag so
 * BBChatPAVoiceItemClickListener can read audioUrl on a tap. A delete menu entry removes the
 * message and refreshes the buddy's recent-chat entry.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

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

public class BBChatPAVoiceHost extends BBChatBuddyItemHost
{
    private static final Integer DELETE_ACTION = 2;
    private AnimationDrawable voiceAnimation;
    private ImageView imageView;
    /**
     * Package-private so the click listener can read it through the view's tag; unlike the other
     * hosts, this host parses it again on every bind.
     */
    String audioUrl;

    protected int _getViewResId()
    {
        return 0;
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

    public void onBindData(View view)
    {
        BBChatPAVoiceItemUIView itemUIView = (BBChatPAVoiceItemUIView) view;
        itemUIView.setTimeStamp(TimeUtils.formatTime((int) ((BBBuddyChat)this.m_data).getTimestamp()));
        String jsonString = ChatMessageCodec.decodeUtf8(((BBBuddyChat)this.m_data).getContent());

        try
        {
            JSONObject json = new JSONObject(jsonString);
            this.audioUrl = json.getString("audio");
        }
        catch (JSONException e)
        {
            // On bad JSON or a missing "audio" key, audioUrl is cleared so no earlier URL is reused.
            this.audioUrl = null;
            Logger.exception(e);
        }

        // The base binding runs only after audioUrl has been settled.
        super.onBindData(view);
        // The frames last 1 + 333 + 333 + 332 + 1 = 1000 ms, starting and ending on the idle
        // voice_play drawable, and the animation plays once instead of looping.
        this.voiceAnimation = new AnimationDrawable();
        this.voiceAnimation.addFrame(itemUIView.context.getResources().getDrawable(R.drawable.voice_play), 1);
        this.voiceAnimation.addFrame(itemUIView.context.getResources().getDrawable(R.drawable.voice_play_left_3), 333);
        this.voiceAnimation.addFrame(itemUIView.context.getResources().getDrawable(R.drawable.voice_play_left_1), 333);
        this.voiceAnimation.addFrame(itemUIView.context.getResources().getDrawable(R.drawable.voice_play_left_2), 332);
        this.voiceAnimation.addFrame(itemUIView.context.getResources().getDrawable(R.drawable.voice_play), 1);
        this.voiceAnimation.setOneShot(true);
        // The host keeps the icon of the view it was last bound to.
        this.imageView = itemUIView.iconView;
        itemUIView.setTag(this);
        this.imageView.setBackgroundDrawable(this.voiceAnimation);
        // The bubble is both the long-press target and the menu anchor.
        this.bindLongClick(itemUIView.getBubbleView(), itemUIView.getBubbleView());
    }

    public int getItemViewType()
    {
        return 22;
    }

    public boolean isRightView(View v)
    {
        return v instanceof BBChatPAVoiceItemUIView;
    }

    public View createUI(Context ctx)
    {
        return new BBChatPAVoiceItemUIView(ctx, 3);
    }
}
