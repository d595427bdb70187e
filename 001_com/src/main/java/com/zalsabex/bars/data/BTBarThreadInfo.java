/*
 * Wraps one forum thread's local database row together with its bar's row, and turns them into
 * values ready for display, with defaults when a row is absent. The constructor calls forceReload.
 * forceReload reads the thread row by id, takes the bar id from that row when it is positive, and
 * parses the thread's attachments by tag (image, url, s_video) through MediaProtocol. It then
 * reads the bar row for icons, name and the fully-sticky thread id. Most getters only read the
 * fields that forceReload filled; getContent loads the first post on its first call and caches the
 * text. Setters change the thread row and save it through the thread DAO straight away.
 */
package com.zalsabex.bars.data;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class BTBarThreadInfo {

    /**
     * barId is only a fallback: forceReload replaces it with the row's bar id when that id is
     * positive. So passing -1, as the one-argument constructor does, still reaches the right bar
     * whenever the thread row exists.
     */
    public BTBarThreadInfo(int barId, long threadId) {
        this.mBarId = barId;
        this.mThreadId = threadId;
        forceReload();
    }

    /**
     * Null when the thread id has no local row; each getter then returns a default such as 0, "",
     * -1, false or LIKE_DEFAULT instead.
     */
    @Nullable
    private DBBarThreadInfo mDBBarThreadInfo;
    /**
     * Bar row for mBarId; when it is null, getBarTitle returns null and the bar-related getters
     * return null or false.
     */
    private DBBarInfo mBarInfo;
    private BarExtraInfo mBarExtraInfo;
    private ThreadExtraInfo mThreadExtraInfo;
    /**
     * Decoded image attachments in attachment order; null when there is no extra info or
     * attachment list, and empty when none of them decode.
     */
    private List<AttachmentRawImage> mAttachmentRawImage;
    private AttachmentRawUrl mAttachmentRawUrl;
    private AttachmentShortVideo mAttachmentShortVideo;
    private String mContent = null;
    /**
     * Image attachments paired with each attachment's metaInfo; stays null until a thread row has
     * been found.
     */
    private ArrayList<ImageDetail> mImageDetails;
    /**
     * Thread id that the bar marks as fully sticky; null when the bar row or its sticky info is
     * missing.
     */
    private Long mFullStickyInBar;
    private int mBarId;
    private long mThreadId;

    public BTBarThreadInfo(long threadId) {
        this(-1, threadId);
    }

    /**
     * Valid only once the row has been filled from the server (STATUS_SERVER_FETCHED).
     */
    public boolean isInfoValid() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.getLocalStatus() == DBBarThreadInfo.STATUS_SERVER_FETCHED;
    }

    /**
     * A thread is valid when a row exists with status 0 and its author is not banned; a banned
     * author makes it invalid even with status 0. An author lookup that returns null does not
     * count as banned.
     */
    public boolean isStatusValid() {
        boolean ret;
        if (mDBBarThreadInfo == null) {
            ret = false;
        } else if (mDBBarThreadInfo.getStatus() == 0) {
            ret = true;
        } else {
            ret = false;
        }

        BBUserInfo auhtor = UserInfoManager.getInstance().getUserInfoOrLoad(getAuthorId());
        if (auhtor != null && auhtor.isUserBanned()) {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the thread id alone, so two instances for the same thread are equal even
        // with different bar ids or load times.
        if (o instanceof BTBarThreadInfo) {
            BTBarThreadInfo t = (BTBarThreadInfo) o;
            return mThreadId == t.mThreadId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the high 32 bits into the low 32, the same way Long.hashCode does, which keeps it
        // consistent with equals; for example, thread id 0x100000002 gives 1 ^ 2 = 3.
        return (int) (mThreadId ^ (mThreadId >>> 32));
    }

    /**
     * True when there is no local row, so a thread never stored before is fetched.
     */
    public boolean isNeedRequestFromServer() {
        return mDBBarThreadInfo == null || mDBBarThreadInfo.isNeedRequestFromServer();
    }

    /**
     * Re-reads the thread and bar rows and rebuilds the decoded fields; call it after the stored
     * row changes so that the getters see the new data. Extra info, url and video are cleared
     * first, so a reload never keeps one of these three from an earlier load.
     */
    public void forceReload() {
        mThreadExtraInfo = null;
        mAttachmentRawUrl = null;
        mAttachmentShortVideo = null;
        mDBBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
        if (mDBBarThreadInfo != null) {
            int b_id = mDBBarThreadInfo.getBarId();
            // Only a positive stored bar id replaces the given one; 0 or a negative value keeps
            // it.
            if (b_id > 0) {
                mBarId = b_id;
            }
            mImageDetails = new ArrayList<>();
            mThreadExtraInfo = mDBBarThreadInfo.getThreadExtraInfo();
            if (mThreadExtraInfo != null && mThreadExtraInfo.attachments != null) {
                for (Attachment a : mThreadExtraInfo.attachments) {
                    // An image that fails to parse is logged and skipped, so the detail list can
                    // be shorter than the number of image attachments.
                    if ("image".equals(a.tag)) {
                        try {
                            AttachmentRawImage image = MediaProtocol.parser.parseFrom(a.info.toByteArray(),AttachmentRawImage.class);
                            mImageDetails.add(new ImageDetail(image,a.metaInfo));
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    } else if (a.tag.equals("url")) {
                        try {
                            // stop at the first url attachment that parses
                            mAttachmentRawUrl = MediaProtocol.parser.parseFrom(a.info.toByteArray(),AttachmentRawUrl.class);
                            break;
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }else if("s_video".equals(a.tag)) {
                        try {
                            mAttachmentShortVideo = MediaProtocol.parser.parseFrom(a.info.toByteArray(), AttachmentShortVideo.class);
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }
                }
            }

        }

        // Depends on mThreadExtraInfo as set above; with no row it was cleared, so the raw image
        // list becomes null.
        mAttachmentRawImage = decodeAttachmentRawImageList();


        {
            // Uses mBarId after the row may have changed it; with no row and the one-argument
            // constructor, the lookup is for bar -1.
            mBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mBarId);
            if (mBarInfo != null) {
                mBarExtraInfo = mBarInfo.getExtraInfo();
                BarExtraInfo2 e2 = mBarInfo.getStickyInfo();
                if (e2 != null) {
                    mFullStickyInBar = e2.fullystickythread;
                } else {
                    mFullStickyInBar = null;
                }
            } else {
                mBarExtraInfo = null;
                mFullStickyInBar = null;
            }
        }
    }

    public long getThreadId() {
        return mThreadId;
    }

    public int getBarId() {
        return mBarId;
    }

    @Nullable
    public String getBarCoverId() {
        // Returns the first cover id, or null when the extra info or its list is missing or empty;
        // getBarAvatarId does the same with iconIds.
        if (mBarExtraInfo != null) {
            List<String> covers = mBarExtraInfo.coverIconIds;
            if (covers != null && covers.size() > 0) {
                return covers.get(0);
            }
        }
        return null;
    }

    public String getBarAvatarId() {
        if (mBarExtraInfo != null) {
            List<String> icons = mBarExtraInfo.iconIds;
            if (icons != null && icons.size() > 0) {
                return icons.get(0);
            }
        }
        return null;
    }

    public String getBarTitle() {
        return mBarInfo != null ? mBarInfo.getName() : null;
    }

    public boolean isSticky() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isSticky();
    }

    public boolean isFullSticky() {
        // The null check comes first because mFullStickyInBar is unboxed for the numeric
        // comparison.
        return mDBBarThreadInfo != null && mFullStickyInBar != null && mDBBarThreadInfo.getThreadId() == mFullStickyInBar;
    }

    public boolean isEditorChoice() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isEditorChoice();
    }

    public boolean isHot() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isHot();
    }

    public boolean isAuthorOnly() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.isAuthorOnly();
    }

    /**
     * Writes the flag onto the row and saves it at once; without a row nothing is changed or
     * stored. The other setters below follow the same pattern.
     */
    public void setAuthorOnly(boolean flag) {
        if (mDBBarThreadInfo != null) {
            mDBBarThreadInfo.setAuthorOnly(flag);
            DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
        }
    }

    public int getUpdateTime() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getUpdateTime() : 0;
    }

    public int getStatTime() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getStatTime() : 0;
    }

    /**
     * The order sets precedence: a short video beats sticky, and sticky beats the attachment
     * count. For example, a sticky thread with a video is VIDEO, and a non-sticky thread with 3
     * attachments is CONTENT_MULTI while one with 2 is CONTENT_SINGLE.
     */
    public Type getType() {
        Type type;
        if(mAttachmentShortVideo != null) {
            type = Type.VIDEO;
        }else if (isSticky()) {
            type = Type.STICKY;
        } else {
            type = getAttachmentsNum() >= 3 ? Type.CONTENT_MULTI : Type.CONTENT_SINGLE;
        }
        return type;
    }

    /**
     * Same as getType without the STICKY case, so a sticky thread is classed by its video or its
     * attachment count.
     */
    public Type getHiveType() {
        Type type;
        if(getAttachmentShortVideo() != null){
            type = Type.VIDEO;
        }else{
            type = getAttachmentsNum() >= 3 ? Type.CONTENT_MULTI : Type.CONTENT_SINGLE;
        }
        return type;
    }

    /**
     * Counts every attachment whatever its tag, not only images, and the type thresholds use this
     * total.
     */
    public int getAttachmentsNum() {
        int ret = 0;
        if (mThreadExtraInfo != null && mThreadExtraInfo.attachments != null) {
            ret = mThreadExtraInfo.attachments.size();
        }
        return ret;
    }

    public String getTitle() {
        return mThreadExtraInfo != null ? mThreadExtraInfo.title : "";
    }

    /**
     * On the first call the text of the first post is read through BTBarPostInfo; later calls
     * return the cached value. The result is an empty string when there is no row, the first post
     * id is 0, or the post has no content.
     */
    public String getContent() {
        if (mContent != null) {
            return mContent;
        }

        if (mDBBarThreadInfo != null) {
            long firstPostId = mDBBarThreadInfo.getFirstPostId();
            if (firstPostId == 0) {
                mContent = "";
            } else {
                mContent = new BTBarPostInfo(firstPostId).getContent();
                if (mContent == null) {
                    mContent = "";
                }
            }
        } else {
            mContent = "";
        }
        return mContent;
    }

    /**
     * -1 means there is no row; isStatusValid still passes this id to the user lookup.
     */
    public int getAuthorId() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getUserId() : -1;
    }

    public String getActiveTimeForDisp() {
        return mDBBarThreadInfo != null ? TimeUtils.formatDateShort(mDBBarThreadInfo.getActiveTime()) : "";
    }

    public int getLikeCount() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCount() : 0;
    }

    public int getActiveTime() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getActiveTime() : 0;
    }

    public String getLikeHumanReadable() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCountHumanReadable() : "";
    }

    public String getPostHumanReadable() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getPostCountHumanReadable() : "";
    }

    public long getFirstPostId() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFirstPostId() : 0;
    }

    public String getViewCountHumanReadable() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getViewCountHumanReadable() : "";
    }

    public int getTotalFloorNum() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getTotalFloorNum() : 0;
    }

    public String getTotalFloorHumanReadable() {
        // "0" when there is no row, matching the 0 that getTotalFloorNum returns.
        return mDBBarThreadInfo != null ? DisplayFormat.formatNumber(mDBBarThreadInfo.getTotalFloorNum()) : "0";
    }

    @Nullable
    private List<AttachmentRawImage> decodeAttachmentRawImageList() {
        List<AttachmentRawImage> raws = null;
        if (mThreadExtraInfo != null && mThreadExtraInfo.attachments != null) {
            raws = new ArrayList<>();
            for (Attachment a : mThreadExtraInfo.attachments) {
                if (a.tag.equals("image")) {
                    try {
                        AttachmentRawImage ak = MediaProtocol.parser.parseFrom(a.info.toByteArray(),AttachmentRawImage.class);
                        raws.add(ak);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        }
        return raws;
    }

    @Nullable
    public AttachmentRawUrl getAttachmentRawUrl() {
        return mAttachmentRawUrl;
    }

    public List<ImageDetail> getImageDetailList() {
        return mImageDetails;
    }

    /**
     * A non-empty short-video thumb takes priority; otherwise a url attachment's thumbUrl is
     * passed through DisplayFormat.toThumbUrl. Returns null when neither gives a thumb.
     */
    @Nullable
    public String getAttachmentThumbUrl() {
        String ret = null;
        if (mAttachmentShortVideo != null && !TextUtils.isEmpty(mAttachmentShortVideo.thumbUrl)){
            ret = mAttachmentShortVideo.thumbUrl;
        } else if (mAttachmentRawUrl != null) {
            if (mAttachmentRawUrl.thumbUrl != null) {
                ret = DisplayFormat.toThumbUrl(mAttachmentRawUrl.thumbUrl);
            }
        }

        return ret;
    }

    @Nullable
    public List<AttachmentRawImage> getAttachmentRawImageList() {
        return mAttachmentRawImage;
    }

    public int getLiked() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLiked() : DBBarThreadInfo.LIKE_DEFAULT;
    }

    public void setLiked(int liked) {
        if (mDBBarThreadInfo != null) {
            mDBBarThreadInfo.setLiked(liked);
            DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
        }
    }

    public int getFlag() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFlag() : 0;
    }

    public boolean hasReadAllPostFloor() {
        return mDBBarThreadInfo != null && mDBBarThreadInfo.hasReadAllPostFloor();
    }

    /**
     * Defaults to floor 1 when there is no row.
     */
    public int getLastReadFloorNum() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLastReadFloorNum() : 1;
    }

    /**
     * Also true when there is no row, because getLiked then returns LIKE_DEFAULT.
     */
    public boolean needRequestGetLikeStatus() {
        return getLiked() == DBBarThreadInfo.LIKE_DEFAULT;
    }

    public void setLastReadJustNow() {
        if (mDBBarThreadInfo != null) {
            mDBBarThreadInfo.setLastReadJustNow();
            DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
        }
    }

    public void setLastReadFloorNum(int newNum) {
        if (mDBBarThreadInfo != null) {
            mDBBarThreadInfo.setLastReadFloorNum(newNum);
            DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
        }
    }

    public void setThreadLikeCount(int likeCount) {
        if (mDBBarThreadInfo != null) {
            mDBBarThreadInfo.setLikeCount(likeCount);
            DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
        }
    }

    public AttachmentShortVideo getAttachmentShortVideo() {
        return mAttachmentShortVideo;
    }

    /**
     * Display categories chosen by getType and getHiveType.
     */
    public enum Type {
        STICKY,
        CONTENT_SINGLE,
        CONTENT_MULTI,
        VIDEO
    }
}
