package com.zalsabex.ui.view.chat.cell.buddy.local;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.log.ResourceUtil;

/**
 * A voice-call invitation one sent oneself: the invitation label and the text that came with it
 * (ChatMessageCodec.createVideoInviteChat). Its menu offers delete.
 */
public class BBChatLocalVcInviteItemHost extends BBChatLocalClubInviteItemHost
{
    public BBChatLocalVcInviteItemHost()
    {
        this(0, 16);
    }

    protected BBChatLocalVcInviteItemHost(int side, int type)
    {
        super(side, type);
    }

    @Override
    public String getText()
    {
        String label = ResourceUtil.getString(R.string.text_voice_call_invitation);
        String text = ChatMessageCodec.extractPlainText(((BBBuddyChat) m_data).getContent());
        return text.isEmpty() ? label : label + "\n" + text;
    }
}
