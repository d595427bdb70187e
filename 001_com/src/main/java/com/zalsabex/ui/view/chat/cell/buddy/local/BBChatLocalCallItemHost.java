package com.zalsabex.ui.view.chat.cell.buddy.local;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The record of a voice call one started oneself: "Voice call" and, when the call was connected, its length.
 * The content is the JSON object ChatMessageCodec.createVideoCallChat writes ("state",
 * "duration" in seconds). Its menu offers delete.
 */
public class BBChatLocalCallItemHost extends BBChatLocalClubInviteItemHost
{
    public BBChatLocalCallItemHost()
    {
        this(0, 8);
    }

    protected BBChatLocalCallItemHost(int side, int type)
    {
        super(side, type);
    }

    @Override
    public String getText()
    {
        String label = ResourceUtil.getString(R.string.text_chat_history_voice_call);
        try
        {
            JSONObject json = new JSONObject(ChatMessageCodec.decodeUtf8(((BBBuddyChat) m_data).getContent()));
            int duration = json.optInt("duration", 0);
            if (duration > 0)
            {
                return label + " " + TimeUtils.formatDuration(duration);
            }
        }
        catch (JSONException e)
        {
            Logger.exception(e);
        }
        return label;
    }
}
