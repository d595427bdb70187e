/*
 * Adapts a stored club chat row to the ChatItem contract. Nearly every accessor reads or writes
 * the wrapped row, so changes made through setters show up in getItem and are persisted by save.
 * The chat id is the club id, the store key is "club." plus that id, and equality rests on the
 * message id alone. It also supplies the club-specific parser, proxy and factory.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.util.BTCChatFactory;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatFactory;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatProxy;
import com.veltenex.chat.ChatStore;
import com.veltenex.chat.ContentParser;
import com.veltenex.manager.UserAccount;

public class BTClubChatItem extends ChatItem {

    /**
     * Shared, not copied: getTag and getItem return this same object.
     */
    private final DBClubChatInfo mItem;

    public BTClubChatItem(DBClubChatInfo item) {
        mItem = item;
    }

    @Override
    public int getFromUserId() {
        return mItem.getFromId();
    }

    @Override
    public long getId() {
        // The id of a club chat item is its club id, so every message in one club returns the same
        // value.
        return mItem.getClubid();
    }

    @Override
    public long getMsgId() {
        return mItem.getMsgid();
    }

    @Override
    public String getMetaTag() {
        return mItem.getMetatag();
    }

    public byte[] getContent() {
        return mItem.getContent();
    }

    @Override
    public String getSubMetaTag() {
        return mItem.getSubMetaTag();
    }

    public String getAppKey() {
        return mItem.getAppKey();
    }

    public void setAppKey(String appKey) {
        mItem.setAppKey(appKey);
    }

    @Override
    public long getCreateTime() {
        return mItem.getCreateTime();
    }

    public int getTimestamp() {
        return mItem.getTimestamp();
    }

    public Object getTag() {
        return mItem;
    }

    public boolean isInSendingState() {
        return mItem.isInSendingState();
    }

    public boolean isExpiry() {
        return mItem.isExpiry();
    }

    public boolean isWhisperTypeOn() {
        return mItem.isWhisperType();
    }

    public boolean isServerAck() {
        // State 1 counts as acknowledged by the server and 3 as a send error; any other state is
        // neither.
        return getState() == 1;
    }

    public boolean isSendingError() {
        return getState() == 3;
    }

    public int getState() {
        return mItem.getState();
    }

    public String getWhisperMessageKey() {
        return mItem.getWhisperMessageKey();
    }

    public int getType() {
        return mItem.getType();
    }

    public BBUserInfo getUserInfo() {
        return mItem.getUserInfo();
    }

    public int getWhisper() {
        return mItem.getWhisper();
    }

    public void setWhisper(int whisper) {
        mItem.setWhisper(whisper);
    }

    public int getWhisperTimer() {
        return mItem.getWhisperTimer();
    }

    public int getChatType() {
        return 1;
    }

    public String getAvatarTitle() {
        // Looks up the member title in the club named by the row's club id.
        BTClubInfo clubInfo = new BTClubInfo(mItem.getClubid());
        int userId = getFromUserId();
        // a sender id of 0 stands for the current user
        userId = (userId == 0 ? UserAccount.getInstance().getUserId() : userId);
        return clubInfo.getMemberTitle(userId);
    }

    public void setState(int state) {
        mItem.setState(state);
    }

    @Override
    public Object getItem() {
        return mItem;
    }

    public void setId(long id) {
        // Narrowed to int, so an id beyond int range is truncated; for example, 2^32 + 5 is stored
        // as 5.
        mItem.setClubid((int)id);
    }

    public void setType(int type) {
        mItem.setType(type);
    }

    public boolean isWhisperType() {
        return mItem.isWhisperType();
    }

    public void setWhisperTimer(int whisperTimer) {
        mItem.setWhisperTimer(whisperTimer);
    }

    public void setSubMetaTag(String subMetaTag) {
        mItem.setSubMetaTag(subMetaTag);
    }

    public void setMsgId(long msgId) {
        mItem.setMsgid(msgId);
    }

    public void setUserId(int userId) {
        mItem.setFromId(userId);
    }

    public void setCreateTime(long createTime) {
        mItem.setCreateTime(createTime);
    }

    public void setMetaTag(String metaTag) {
        mItem.setMetatag(metaTag);
    }

    public void setTimestamp(int timestamp) {
        mItem.setTimestamp(timestamp);
    }

    public void setContent(byte[] content) {
        mItem.setContent(content);
    }

    @Override
    public String getKey() {
        // For example, club id 42 gives "club.42", the key delete uses to find the chat store.
        return "club." + getId();
    }

    public byte[] getSendContent() {
        return mItem.getSendContent();
    }

    public void setWhisperStartTimer(long startTime) {
        mItem.setWhisperStartTime(startTime);
    }

    public void delete() {
        // Removes the message by id from the ChatStore store named by getKey; save, by contrast,
        // writes the row through the club chat DAO.
        ChatStore.getInstance().getStore(this.getKey()).delete(this.getMsgId());
    }

    public ContentParser getContentParser() {
        return BTCContentParser.getInstance();
    }

    public ChatProxy getChatProxy() {
        return BBClubChatProxyManager.getInstance();
    }

    public ChatFactory getChatFactory() {
        // A new factory on each call, unlike the parser and proxy, which come from getInstance.
        return new BTCChatFactory();
    }

    public void save() {
        DatabaseManager.getInstance().getClubChatInfoDao().save(mItem);
    }

    @Override
    public boolean equals(Object object) {
        // Two items are equal when their message ids match, whatever their club or content; a null
        // argument fails instanceof and gives false.
        return ((object instanceof BTClubChatItem) &&
                (this.getMsgId() == ((BTClubChatItem)object).getMsgId()));
    }

    @Override
    public int hashCode() {
        long msgId = getMsgId();
        // Folds the 64-bit message id into an int so that equal message ids hash alike; for
        // example, 2^32 + 7 gives 1 ^ 7 = 6.
        return (int) (msgId ^ (msgId >>> 32));
    }


}
