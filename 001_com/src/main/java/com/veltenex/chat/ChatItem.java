package com.veltenex.chat;

import android.util.Pair;

import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.TextInfo;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.orm.main.UserDatabase;

import java.io.IOException;

/**
 * A chat message held by a session of ChatStore. This class is the discussion chat's item over
 * its stored BBDiscussionChat row; other kinds of session subclass it over their own row.
 */
public class ChatItem extends ChatKeyHolder {
    private static final ContentParser DISCUSSION_PARSER = new BaseContentParser() {
        @Override
        public byte[] getByteContent(byte[] content) {
            return content;
        }

        /** A discussion text is a ChatItemInfo wrapping a TextInfo (ChatMessageParser.createTextChat). */
        @Override
        public Pair<String, String> parseText(byte[] content) {
            try {
                ChatItemInfo item = MediaProtocol.wire.parseFrom(content, ChatItemInfo.class);
                String text = MediaProtocol.wire.parseFrom(item.content.toByteArray(), TextInfo.class).Content;
                return new Pair<String, String>(text, null);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
    };

    private final BBDiscussionChat chat;

    protected ChatItem() {
        this.chat = null;
    }

    public ChatItem(BBDiscussionChat chat) {
        this.chat = chat;
    }

    @Override
    public long getId() {
        return chat.getDiscussionid();
    }

    @Override
    public long getMsgId() {
        return chat.getMsgid();
    }

    @Override
    public String getKey() {
        return ChatStore.DISCUSSION + "." + getId();
    }

    @Override
    public Object getItem() {
        return chat;
    }

    /** The sender; 0 stands for the current user. */
    @Override
    public int getUserId() {
        return getFromUserId();
    }

    @Override
    public int getFromUserId() {
        return chat.getFromId();
    }

    @Override
    public BBUserInfo getUserInfo() {
        return chat.getUserInfo();
    }

    @Override
    public String getAvatarTitle() {
        return getUserInfo().getDisplayName();
    }

    @Override
    public String getMetaTag() {
        return chat.getMetaTag();
    }

    @Override
    public String getSubMetaTag() {
        return chat.getSubMetaTag();
    }

    @Override
    public byte[] getContent() {
        return chat.getContent();
    }

    @Override
    public byte[] getSendContent() {
        return chat.getContent();
    }

    @Override
    public ContentParser getContentParser() {
        return DISCUSSION_PARSER;
    }

    @Override
    public int getTimestamp() {
        return (int) chat.getTimestamp();
    }

    public long getCreateTime() {
        return chat.getCreatetime();
    }

    @Override
    public int getType() {
        return chat.getType();
    }

    @Override
    public int getState() {
        return chat.getState();
    }

    @Override
    public void setState(int state) {
        chat.setState(state);
    }

    /** Discussion chats have no whisper (self-destroying) messages. */
    @Override
    public int getWhisper() {
        return 0;
    }

    @Override
    public int getWhisperTimer() {
        return 0;
    }

    @Override
    public String getWhisperMessageKey() {
        return null;
    }

    @Override
    public void save() {
        UserDatabase.getDiscussionChatDao().save(chat);
    }
}
