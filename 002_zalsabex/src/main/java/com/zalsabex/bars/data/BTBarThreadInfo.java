/*
 * Wraps one bar thread's stored record and gives the UI ready-to-show values. The constructor
 * calls forceReload, which loads the record from the thread DAO, or builds a blank one when none
 * is stored. It then reads the record's extra info and decodes the URL and image attachments from
 * it once. The getters read only these cached fields, so changes in the database show up only
 * after another forceReload. Most getters fall back to 0, -1 or "" when the record or extra info
 * is missing.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.util.ImageUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarThreadInfo {
    public static enum Type {
        CONTENT_SINGLE,
        CONTENT_MULTI,
        STICKY
    }

    /**
     * Key used by forceReload to look up the record; getThreadId reads the id from the record
     * instead.
     */
    private long mThreadId;
    /**
     * Never null once the constructor has run, because forceReload puts in a blank record when the
     * DAO finds none; the null checks in the getters only matter before that.
     */
    private DBBarThreadInfo mDBBarThreadInfo;
    /**
     * Null when the thread is not stored; the attachment fields below are decoded from it.
     */
    private ThreadExtraInfo mThreadExtraInfo;
    private AttachmentRawUrl mAttachmentRawUrl;
    private List<AttachmentRawImage> mAttachmentRawImage;

    /**
     * True only when the stored local status marks the record as fetched from the server; a blank
     * record made by forceReload has not been fetched.
     */
    public boolean isInfoValid() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.getLocalStatus() == DBBarThreadInfo.STATUS_SERVER_FETCHED;
    }

    /**
     * A server status of 0 counts as valid; any other value does not.
     */
    public boolean isStatusValid() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.getStatus() == 0;
    }

    public BTBarThreadInfo(long threadId) {
        mThreadId = threadId;
        forceReload();
    }

    /**
     * Refreshes every cached field from the database. Call it again after the stored thread
     * changes, since the getters never go back to the DAO.
     */
    public void forceReload() {
        mDBBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
        // An unstored thread gets a blank record for its id, so the object stays usable but has no
        // extra info or attachments.
        if(mDBBarThreadInfo == null) {
            mDBBarThreadInfo = new DBBarThreadInfo(mThreadId);
            mThreadExtraInfo = null;
        } else {
            mThreadExtraInfo = mDBBarThreadInfo.getThreadExtraInfo();
        }
        // Both decoders read mThreadExtraInfo, so they have to run after it is assigned above.
        mAttachmentRawImage = decodeAttachmentRawImageList();
        mAttachmentRawUrl = decodeAttachmentRawUrl();
    }

    public boolean isValid() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isValid();
    }

    public void onDestroy() {

    }

    /**
     * No null check, because the record is always set by forceReload.
     */
    public long getThreadId() {
        return mDBBarThreadInfo.getThreadId();
    }

    public int getBarId() {
        return mDBBarThreadInfo.getBarId();
    }

    public boolean isSticky() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isSticky();
    }

    public boolean isEditorChoice() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isEditorChoice();
    }

    public int getUpdateTime() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getUpdateTime() : 0;
    }

    public int getStatTime() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getStatTime() : 0;
    }

    /**
     * Sticky comes first; otherwise 3 or more attachments of any tag give CONTENT_MULTI. For
     * example, a non-sticky thread with 2 attachments is CONTENT_SINGLE.
     */
    public Type getType() {
        return isSticky() ? Type.STICKY : getAttachmentsNum() >= 3 ? Type.CONTENT_MULTI : Type.CONTENT_SINGLE;
    }

    /**
     * Counts every attachment, including URL ones and any that fail to decode, not only images.
     */
    public int getAttachmentsNum() {
        return mThreadExtraInfo != null && mThreadExtraInfo.attachments != null ? mThreadExtraInfo.attachments.size() : 0;
    }

    public String getTitle() {
        return mThreadExtraInfo != null ? mThreadExtraInfo.title : "";
    }

    /**
     * Returns -1 as the "no author" value when there is no record.
     */
    public int getAuthorId() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getUserId() : -1;
    }

    /**
     * Works out the elapsed time as now minus the stored active time, formats it as an "ago" text,
     * then puts that text into the active-time string resource. With no record it returns "".
     */
    public String getActiveTimeForDisp() {
        String activeTimeStr = "";
        if(mDBBarThreadInfo != null) {
            int activeTime = mDBBarThreadInfo.getActiveTime();
            activeTimeStr = TimeUtil.formatAgo(TimeUtil.now() - activeTime);
            activeTimeStr = ResourceHelper.getString(R.string.bt_bar_post_active_time, activeTimeStr);
        }
        return activeTimeStr;
    }

    public int getActiveTime() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getActiveTime() : 0;
    }

    public int getLikeCount() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCount() : 0;
    }

    /**
     * String concatenation turns the int into its decimal text, so a count of 42 gives "42". With
     * no record the result is "".
     */
    public String getLikeCountString() {
        String likeCount = "";
        if(mDBBarThreadInfo != null) {
            likeCount += mDBBarThreadInfo.getLikeCount();
        }
        return likeCount;
    }

    public String getLikeHumanReadable() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCountHumanReadable() : "";
    }

    public String getPostCount() {
        String postCount = "";
        if(mDBBarThreadInfo != null) {
            postCount += mDBBarThreadInfo.getPostCount();
        }
        return postCount;
    }

    public String getPostHumanReadable() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getPostCountHumanReadable() : "";
    }

    public int getTotalFloorNum() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getTotalFloorNum() : 0;
    }

    /**
     * Returns the first "url" attachment that parses. A parse failure is skipped and the loop
     * moves on to the next "url" attachment. The result is null when nothing decodes.
     */
    private AttachmentRawUrl decodeAttachmentRawUrl() {
        AttachmentRawUrl url = null;
        if(mThreadExtraInfo != null && mThreadExtraInfo.attachments != null) {
            for(Attachment attachment : mThreadExtraInfo.attachments) {
                if (attachment.tag.equals("url")) {
                    try {
                        byte[] attachData = attachment.info.toByteArray();
                        url = ProtoCodec.parser.parseFrom(attachData, AttachmentRawUrl.class);
                        break;
                    } catch (Exception e) {
                    }

                }
            }
        }
        return url;
    }

    /**
     * Null when there is no extra info or attachment list. Otherwise it returns a list, possibly
     * empty, of each "image" attachment that parsed, in the same order; ones that fail to parse
     * are dropped.
     */
    private List<AttachmentRawImage> decodeAttachmentRawImageList() {
        List<AttachmentRawImage> list = null;
        if(mThreadExtraInfo != null && mThreadExtraInfo.attachments != null) {
            list = new ArrayList<>();
            for (Attachment attachment : mThreadExtraInfo.attachments) {
                if (attachment.tag.equals("image")) {
                    try {
                        byte[] attachData = attachment.info.toByteArray();
                        AttachmentRawImage image = ProtoCodec.parser.parseFrom(attachData, AttachmentRawImage.class);
                        list.add(image);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return list;
    }

    public AttachmentRawUrl getAttachmentRawUrl() {
        return mAttachmentRawUrl;
    }

    /**
     * Null when no URL attachment was decoded or it has no thumbnail; otherwise the thumbnail
     * passes through ImageUtil.getThumbUrl.
     */
    public String getAttachmentThumbUrl() {
        return mAttachmentRawUrl != null && mAttachmentRawUrl.thumbUrl != null ? ImageUtil.getThumbUrl(mAttachmentRawUrl.thumbUrl) : null;
    }

    public List<AttachmentRawImage> getAttachmentRawImageList() {
        return mAttachmentRawImage;
    }

    /**
     * Falls back to the LIKE_DEFAULT state when there is no record.
     */
    public int getLiked() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLiked() : DBBarThreadInfo.LIKE_DEFAULT;
    }

    public int getFlag() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFlag() : 0;
    }
}
