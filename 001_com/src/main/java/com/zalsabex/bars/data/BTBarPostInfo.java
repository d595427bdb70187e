/*
 * Wraps one bar post, loaded by id from the local database, together with its author's member row,
 * its thread row and the decoded post and thread extra info, and answers display questions about
 * it. forceReload reads the post row first and, only if it exists, derives the post type, image
 * details and URL attachment from its attachments, then loads the member and thread rows keyed by
 * the post's bar, user and thread ids. Like state and like counts combine the stored values with
 * per-session toggles in BTBarSessionManager, so a like shows at once, before the stored row
 * changes. User actions post events on EventBus2 and choose a thread-level or a post-level event
 * by whether the post is the first floor.
 */
package com.zalsabex.bars.data;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.EditPostEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.IdBooleanEvent;
import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.SetPostLikeRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.admindelete.apply.BTBarAdminDeleteActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView;
import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BTBarPostInfo {
    
    /**
     * Protected so that BTBarPostLikeInfo can read the thread's like data; null when the thread
     * row is not in the database.
     */
    protected DBBarThreadInfo mDBBarThreadInfo;
    
    /**
     * Null when no row exists for mPostId; most getters then fall back to -1, 0, null or the
     * constructor id.
     */
    private DBBarPostInfo mDBBarPostInfo;
    private DBBarMemberInfo mDBBarMemberInfo;
    private ThreadExtraInfo mThreadExtraInfo;
    private PostExtraInfo mPostExtraInfo;

    /**
     * Stays TEXT unless the first attachment carries one of the three tags checked in forceReload.
     */
    private BTBarPostInfo$PostType mPostType = BTBarPostInfo$PostType.TEXT;
    private ArrayList<ImageDetail> mImageDetails;
    private BTBarPostInfo$UrlAttachment mUrlAttachment;
    
    /**
     * Id given to the constructor; it keys the database lookup and the session like toggle read by
     * isLikeLocalToggled.
     */
    private long mPostId;

    /**
     * Stays -1 until a thread row is found by forceReload.
     */
    private int mFirstFloorUserId = -1;

    /**
     * All state is read from the database inside the constructor, so the object is ready to use as
     * soon as it is built.
     */
    public BTBarPostInfo(long postId) {
        mPostId = postId;

        forceReload();
    }
    
    /**
     * Refreshes only the member row; it reads mDBBarPostInfo without a null check, so it needs a
     * post row that was found on load.
     */
    public void reloadMember() {
        mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
    }

    /**
     * Re-reads all state for mPostId; when the post row is missing, no other field is touched, so
     * values from an earlier load stay as they were.
     */
    public void forceReload() {
        mDBBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(mPostId);
        
        if (mDBBarPostInfo != null) {
            mPostExtraInfo = mDBBarPostInfo.getPostExtraInfo();
            // Cleared before the loop so that a post whose link attachment is gone or no longer
            // parses does not keep the old one.
            mUrlAttachment = null;
            if (mPostExtraInfo != null && mPostExtraInfo.attachments != null && mPostExtraInfo.attachments.size() > 0) {
                // Only the first attachment decides the type; for example, attachments tagged
                // "image" then "url" give IMAGE, while mUrlAttachment is still filled from the
                // second one.
                Attachment attachment = mPostExtraInfo.attachments.get(0);
                
                if (attachment.tag != null) {
                    if(attachment.tag.equals("s_video")) {
                        mPostType = BTBarPostInfo$PostType.VIDEO;
                    } else if(attachment.tag.equals("image")) {
                        mPostType = BTBarPostInfo$PostType.IMAGE;
                    } else if(attachment.tag.equals("url")) {
                        mPostType = BTBarPostInfo$PostType.URL;
                    } else {
                        mPostType = BTBarPostInfo$PostType.TEXT;
                    }
                }else {
                	mPostType = BTBarPostInfo$PostType.TEXT;
                }
                // A new list on each reload; images that fail to parse are logged and skipped, so
                // the list can be shorter than the number of image attachments.
                mImageDetails = new ArrayList<ImageDetail>();
                for(Attachment element : mPostExtraInfo.attachments) {
                    

                    // Putting the constant first means a null tag just fails the test instead of
                    // throwing.
                    if("image".equals(element.tag)) {
                        try {
                            AttachmentRawImage info = MediaProtocol.parser.parseFrom(element.info.toByteArray(), 
                                    AttachmentRawImage.class);
                            mImageDetails.add(new ImageDetail(info, element.metaInfo));
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    } else if("url".equals(element.tag)) {
                        try {
                            AttachmentRawUrl rawUrl = MediaProtocol.parser.parseFrom(element.info.toByteArray(), AttachmentRawUrl.class);
                            mUrlAttachment = new BTBarPostInfo$UrlAttachment(
                                    rawUrl.url,
                                    rawUrl.title,
                                    rawUrl.description,
                                    rawUrl.thumbUrl,
                                    rawUrl.type);
                            // only the first parsable url attachment is used
                            break;
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                }
            }else {
            	mPostType = BTBarPostInfo$PostType.TEXT;
            }
            
            // Same lookup as reloadMember, done after the post row is known to exist.
            mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
            
            mDBBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mDBBarPostInfo.getThreadId());
            
            // On a first load, a missing thread row leaves mFirstFloorUserId at -1 and
            // mThreadExtraInfo null, so getThreadTitle returns null.
            if (mDBBarThreadInfo != null) {
                mFirstFloorUserId = mDBBarThreadInfo.getUserId();
                
                byte[] extraInfoBytes = mDBBarThreadInfo.getProtoInfo();
                if(extraInfoBytes != null) {
                    try {
                        // A parse failure is only logged, leaving the thread title unavailable.
                        mThreadExtraInfo = MediaProtocol.parser.parseFrom(extraInfoBytes, ThreadExtraInfo.class);
                    }catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Id of the user who started the thread, or -1 when the thread row was not found.
     */
    public int getFirstFloorAuthorId() {
        return mFirstFloorUserId;
    }

    /**
     * True only when BTBarManager reports role 1 with member status 0 for the post's author in
     * this bar; false when the post row is missing.
     */
    public boolean isAuthorOwner() {
        if (mDBBarPostInfo != null) {
            int userRole = BTBarManager.getRole(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
            int userMemberStatus = BTBarManager.getMemberStatus(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
            return userRole == 1 && userMemberStatus == 0;
        }
        return false;
    }

    /**
     * Same check as isAuthorOwner, but for role 2.
     */
    public boolean isAuthorAdmin() {
        if (mDBBarPostInfo != null) {
            int userRole = BTBarManager.getRole(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
            int userMemberStatus = BTBarManager.getMemberStatus(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
            return userRole == 2 && userMemberStatus == 0;
        }
        return false;
    }
    
    /**
     * A user who is not the author but is owner or admin of the bar goes to the admin delete
     * screen, which gets -1 as the post id when the whole thread is deleted; everyone else posts a
     * request, by (bar id, thread id) for the first floor or by (thread id, post id) for any other
     * floor.
     */
    public void delete(Context context) {
        boolean isAuthor = (getAuthorId() == AppConfig.counter.intValue());
        boolean isAdmin = BTBarManager.isOwnerOrAdmin(getBarId(), AppConfig.counter.intValue());
        if (!isAuthor && isAdmin) {
            BTBarAdminDeleteActivity.navigate(context, getBarId(), getThreadId(), isFirstFloor() ? -1 : getPostId(), -1);
        } else {
            if (isFirstFloor()) {
                EventBus2.getNetworkBus().postEvent("thread_delete_request", new BusEvent(new Pair<Integer, Long>(getBarId(), getThreadId())));
            } else {
                EventBus2.getNetworkBus().postEvent("post_delete_request", new BusEvent(new Pair<Long, Long>(getThreadId(), getPostId())));
            }
        }
    }
    
    /**
     * The event payload is the same either way; only the topic changes, so the first floor is
     * edited as a thread and other floors as posts.
     */
    public void edit() {
        EditPostEvent event = new EditPostEvent(getBarId(), getThreadId(), getPostId());
        if (isFirstFloor()) {
            EventBus2.getNetworkBus().postEvent("edit_thread", event);
        } else {
            EventBus2.getNetworkBus().postEvent("edit_post", event);
        }
    }
    
    /**
     * This method and the five that follow act on the whole thread and send its id with the target
     * state; the full-sticky pair uses IdBooleanEvent, while the others wrap a Pair in a BusEvent.
     */
    public void markAsSticky() {
        EventBus2.getNetworkBus().postEvent("mark_sticky_request", new BusEvent(new Pair<Long, Boolean>(getThreadId(), true)));
    }

    public void markAsFullSticky() {
        EventBus2.getNetworkBus().postEvent("mark_full_sticky_request", new IdBooleanEvent(getThreadId(), true));
    }
    
    public void markAsEditorChoice() {
        EventBus2.getNetworkBus().postEvent("mark_editor_request", new BusEvent(new Pair<Long, Boolean>(getThreadId(), true)));
    }
    
    public void unMarkSticky() {
        EventBus2.getNetworkBus().postEvent("mark_sticky_request", new BusEvent(new Pair<Long, Boolean>(getThreadId(), false)));
    }

    public void unMarkFullSticky() {
        EventBus2.getNetworkBus().postEvent("mark_full_sticky_request", new IdBooleanEvent(getThreadId(), false));
    }
    
    public void unMarkEditorChoice() {
        EventBus2.getNetworkBus().postEvent("mark_editor_request", new BusEvent(new Pair<Long, Boolean>(getThreadId(), false)));
    }
    
    public void report() {
        EventBus2.getNetworkBus().postEvent("report_post_or_comment_clicked", new BusEvent(
                new Pair<Long, BTBarCommentInfo>(getPostId(), null)));
    }

    /**
     * On the first floor a reply is a new post in the thread; on any other floor it is a comment
     * on this post.
     */
    public void reply() {
        if (isFirstFloor()) {
             EventBus2.getNetworkBus().postEvent("new_post", new BusEvent(new BTBarPostsView.NewPostClick(getBarId(), getThreadId())));
        } else {
            EventBus2.getNetworkBus().postEvent("new_comment", new BusEvent(new BTBarPostsView.NewCommentClick(getThreadId(), getPostId())));
        }
    }
    
    /**
     * Thread likes are only announced with the thread id; post likes are queued to the server,
     * announced to the UI and toggled in the session right away.
     */
    public void like() {
        if (isFirstFloor()) {
            BusEvent event = new BusEvent();
            event.data = getThreadId();
            EventBus2.getNetworkBus().postEvent("like_thread_clicked", event);
        } else {
            long postId = getPostId();
            long threadId = getThreadId();
            // Must be read before the session toggle at the end of this branch flips it; the
            // target is the inverse of what is shown, e.g. stored liking false with no toggle
            // shows false, so the target is true.
            boolean mLikeCurState = isLikingPost();
            boolean mLikeToState = !mLikeCurState;
            SetPostLikeEvent event = new SetPostLikeEvent(threadId, postId, mLikeToState, isPostLikedBefore());
            //POST LIKE REQUEST
            SetPostLikeRequest req = new SetPostLikeRequest(threadId, postId, mLikeToState, event.mLikedBefore);
            // The queued request carries the same target state and liked-before flag as the UI
            // event.
            BTBarGeneralSendingQueue.getInstance().push(req);
            //LIKE ACTION FROM UI
            EventBus2.post("like_post_click_received", event, BusType.UI_BUS);
            //set the local display for the post
            BTBarSessionManager.getInstance().togglePostLike(postId);
        }
        
    }
    
    /**
     * Sharing is always at thread level: the IDEvent gets the bar id, the thread id and -1, not
     * this post's id.
     */
    public void share() {
        EventBus2.post("post_share_clicked", new IDEvent(getBarId(), getThreadId(), -1), BusType.UI_BUS);
    }

    /**
     * Empty string when the post row is missing.
     */
    public String getFormattedTime() {
        return mDBBarPostInfo != null ? TimeUtils.formatTimeAgo(mDBBarPostInfo.getAddTime()) : "";
    }
    
    /**
     * Returns true whether or not the post row was found.
     */
    public boolean isValid(){
        return true;
    }
    
    /**
     * True when there is no local row or the stored row is flagged for a refresh.
     */
    public boolean isNeedRequestFromServer() {
        return mDBBarPostInfo == null || mDBBarPostInfo.isNeedRequestFromServer();
    }

    public boolean isFirstFloor() {
        return mDBBarPostInfo != null && mDBBarPostInfo.isFirstFloor();
    }
    
    public BTBarPostInfo$PostType getType() {
        return mPostType;
    }
    
    /**
     * Re-parses the attachments on each call instead of using mImageDetails; parse failures are
     * skipped, and the result is never null.
     */
    public List<AttachmentRawImage> getAttachmentRawImages() {
        List<AttachmentRawImage> resList = new ArrayList<AttachmentRawImage>();
        if (mPostExtraInfo == null || mPostExtraInfo.attachments == null) {
            return resList;
        }
        
        for (Attachment element : mPostExtraInfo.attachments) {
            if ("image".equals(element.tag)) {
                try {
                    AttachmentRawImage info = MediaProtocol.parser.parseFrom(element.info.toByteArray(), 
                            AttachmentRawImage.class);
                    resList.add(info);
                }catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
        return resList;
    }
    
    /**
     * Only for VIDEO posts: it returns the first attachment, in order, whose bytes parse as
     * AttachmentShortVideo without checking its tag, and null if none parse.
     */
    public AttachmentShortVideo getAttachmentShortVideo() {
        if (BTBarPostInfo$PostType.VIDEO == mPostType) {
            for(Attachment element : mPostExtraInfo.attachments) {
                try {
                    return MediaProtocol.parser.parseFrom(element.info.toByteArray(), 
                            AttachmentShortVideo.class);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
        return null;
    }
    
    /**
     * Null until a load sees at least one attachment.
     */
    public List<ImageDetail> getImageDetail() {
        return mImageDetails;
    }
    
    @Nullable
    public List<Integer> getMentionedIds() {
        return mPostExtraInfo != null ? mPostExtraInfo.mentionedUserId : null;
    }
    
    public boolean isNeedRequestAbstractComment() {
        return mDBBarPostInfo != null && mDBBarPostInfo.isNeedRequestAbstractComment();
    }

    @Nullable
    public BTBarPostInfo$UrlAttachment getUrlAttachment(){
        return mUrlAttachment;
    }
    
    /**
     * Like getBarId, getAuthorId and getUserId, this returns -1 when the post row is missing.
     */
    public long getThreadId() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getThreadId() : -1;
    }
    
    public int getFlag() {
        return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFlag() : -1;
    }
    
    @Nullable
    public String getAuthorName() {
        // Null only when the post row is missing; otherwise the name comes from UserInfoManager
        // for the post's user id.
        return mDBBarPostInfo != null ? UserInfoManager.getInstance().getUserInfo(mDBBarPostInfo.getUserId()).getDisplayName() : null;
    }
    
    public int getAuthorId() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getUserId() : -1;
    }
    
    public Uri getAuthorAvatar() {
        // Without a post row, the fallback URI joins AppConfig.fileStoreHost, File.separator and
        // "1".
        return mDBBarPostInfo != null ? UserInfoManager.getInstance().getUserInfo(mDBBarPostInfo.getUserId()).getAvatarUri() : Uri.parse(AppConfig.fileStoreHost +
                File.separator + "1");
    }
    
    public String getLevel() {
        // Needs a loaded member row and BTBarManager still reporting the author as a member;
        // otherwise it returns an empty string.
        return mDBBarMemberInfo != null && BTBarManager.isMember(getBarId(), getAuthorId()) ? ResourceUtil.getString(R.string.bt_bar_level, mDBBarMemberInfo.getLevel()) : "";
    }
    
    @Nullable
    public String getLocationAddress() {
        return mPostExtraInfo != null ? mPostExtraInfo.address : null;
    }
    
    @Nullable
    public GeoPoint getLocationInfo() {
        // Null when no location is stored; the stored address is copied onto the point.
        GeoPoint p = null;
        if (mPostExtraInfo != null && mPostExtraInfo.location != null) {
            p = new GeoPoint(mPostExtraInfo.location.latitude.floatValue(), mPostExtraInfo.location.longitude.floatValue());
            p.address = mPostExtraInfo.address;
        }
        return p;
    }
    
    /**
     * This flag and the three that follow come from the thread row but are only reported for the
     * first floor, so replies in a sticky thread return false.
     */
    public boolean isSticky() {
        return isFirstFloor() && (mDBBarThreadInfo != null ? mDBBarThreadInfo.isSticky() : false);
    }
    
    public boolean isFullSticky() {
        return isFirstFloor() && (mDBBarThreadInfo != null ? mDBBarThreadInfo.isFullSticky() : false);
    }
    
    public boolean isEditorChoice() {
        return isFirstFloor() && (mDBBarThreadInfo != null ? mDBBarThreadInfo.isEditorChoice() : false);
    }
    
    public boolean isHot() {
        return isFirstFloor() && (mDBBarThreadInfo != null ? mDBBarThreadInfo.isHot() : false);
    }
    
    /**
     * Falls back to the constructor id, so unlike the other ids it never becomes -1.
     */
    public long getPostId() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getPostId() : mPostId;
    }
    
    public int getUserId() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getUserId() : -1;
    }
    
    /**
     * getFloorNum and getPostIndex both read the stored index but fall back to -1 and 0
     * respectively.
     */
    public int getFloorNum() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getIndex() : -1;
    }
    
    @Nullable
    public List<BTBarCommentInfo> getCommentInfoBrief() {
        // Null rather than empty when there is no post row or no brief list; each stored comment
        // is wrapped in a new BTBarCommentInfo.
        List<BTBarCommentInfo> briefCommentInfoList = null;
        
        if (mDBBarPostInfo != null) {
            List<DBBarCommentInfo> briefCommentList = mDBBarPostInfo.getCommentBrief();
            if (briefCommentList != null) {
                briefCommentInfoList = new ArrayList<BTBarCommentInfo>();
                for (DBBarCommentInfo commentInfo : briefCommentList) {
                    briefCommentInfoList.add(new BTBarCommentInfo(commentInfo));
                }         
            }
        }
        
        return briefCommentInfoList;
    }
    
    @Nullable
    public List<Long> getCommentInfoBriefNeedRequest() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getCommentBriefNotValid(): null;
    }
    
    public int getPostIndex() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getIndex() : 0;
    }
    
    @Nullable
    public String getThreadTitle() {
        return mThreadExtraInfo != null ? mThreadExtraInfo.title : null;
    }
    
    @Nullable
    public String getContent() {
        return mPostExtraInfo != null ? mPostExtraInfo.content : null;
    }
    
    public int getCommentCount() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getCommentCount() : 0;
    }
    
    public int getBarId() {
        return mDBBarPostInfo != null ? mDBBarPostInfo.getBarId() : -1;
    }
    
    public boolean isThreadLiked() {
        // The stored flag is XORed with the session toggle, e.g. stored liked plus one toggle this
        // session gives false.
        boolean databaseLikeToggled = mDBBarThreadInfo != null && mDBBarThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
        return databaseLikeToggled ^ BTBarSessionManager.getInstance().getThreadLikeToggled(getThreadId());
    }
    
    public int getThreadLikeCount() {
        boolean databaseLiked = mDBBarThreadInfo != null && mDBBarThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
        int likeCount = mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCount() : 0;
        // The session manager adjusts the stored count using the stored liked flag.
        return BTBarSessionManager.getInstance().getThreadLocalLikeCount(getThreadId(), databaseLiked, likeCount);
    }
    
    /**
     * Example: a stored count of 5 with stored liking true and a local toggle gives 4; with stored
     * liking false it gives 6.
     */
    private int getPostLikeCount() {
        int count = 0;
        if (mDBBarPostInfo != null) {
            boolean databaseLiking = mDBBarPostInfo.getIsLikingPost();
            count = mDBBarPostInfo.getLikeCount();
            if(isLikeLocalToggled()) {
                count = databaseLiking ? count - 1 : count + 1;
            }
        }
        return count;
    }
    
    public String getPostLikeCountHumanReadable() {
        // Empty string for zero or negative counts, so no "0" is shown.
        return getPostLikeCount() <= 0 ? "" : DisplayFormat.formatCount(getPostLikeCount()); 
    }
    
    public boolean isLikingPost() {
        boolean localToggle = isLikeLocalToggled();
        // Same XOR as isThreadLiked; without a post row only the session toggle decides.
        return mDBBarPostInfo != null ? mDBBarPostInfo.getIsLikingPost() ^ localToggle : localToggle;
    }

    private boolean isPostLikedBefore() {
        // False when the post row is missing; the value goes into the like event and the like
        // request.
        return mDBBarPostInfo != null ? mDBBarPostInfo.getLikedBefore() : false;
    }
    
    private boolean isLikeLocalToggled() {
        // Keyed by the constructor's mPostId, while like() toggles getPostId(); the two match when
        // the stored row carries the same id.
        return BTBarSessionManager.getInstance().getPostLikeToggled(mPostId);
    }
}
