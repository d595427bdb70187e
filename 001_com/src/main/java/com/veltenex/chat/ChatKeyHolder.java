package com.veltenex.chat;

import com.veltenex.bean.BBUserInfo;

/**
 * One chat message as the chat screens, the recent list and the notifications see it, whatever
 * table it is stored in (buddy, discussion or club chat). getItem() is the stored row itself;
 * getId() is the id of the session (discussion or club) the message belongs to.
 */
public abstract class ChatKeyHolder {

    public abstract long getId();

    public abstract long getMsgId();

    public abstract String getKey();

    public abstract Object getItem();

    public abstract int getUserId();

    public abstract int getFromUserId();

    public abstract BBUserInfo getUserInfo();

    public abstract String getAvatarTitle();

    public abstract String getMetaTag();

    public abstract String getSubMetaTag();

    public abstract byte[] getContent();

    public abstract byte[] getSendContent();

    public abstract ContentParser getContentParser();

    public abstract int getTimestamp();

    public abstract int getType();

    public abstract int getState();

    public abstract void setState(int state);

    public abstract int getWhisper();

    public abstract int getWhisperTimer();

    public abstract String getWhisperMessageKey();

    /** Writes the row back to its table. */
    public abstract void save();
}
