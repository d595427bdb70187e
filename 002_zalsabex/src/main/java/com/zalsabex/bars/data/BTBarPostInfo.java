/*
 * Wraps one stored post, found by id, together with the poster's bar membership row and its thread
 * row, so the posts screen can read formatted values; it also turns user actions on the post into
 * event-bus posts or a screen launch. forceReload fills every cached field: the constructor calls
 * it, and calling it again re-reads the database, since no other method refreshes those fields. A
 * first-floor post also keeps the thread row and the decoded thread title, which the title, flag,
 * sticky and editor-choice getters depend on. Any other post keeps only the id of the thread's
 * author. Attachments are decoded again from the post's extra info on every call. Delete, edit and
 * reply use isFirstFloor to choose between thread-level and post-level actions.
 */
package com.zalsabex.bars.data;

import android.content.Context;
import android.util.Pair;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.EditPostEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.admindelete.apply.BTBarAdminDeleteActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView;
import com.veltenex.app.Session;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Class description: the class wrapping the post info and providing the data required by the UI already formatted
 */
public class BTBarPostInfo {
  private DBBarMemberInfo mDBBarMemberInfo; //the bar member info of the poster

  private DBBarPostInfo mDBBarPostInfo;
  /**
   * Loaded only for a first-floor post, so getFlag, isSticky and isEditorChoice return their
   * fallbacks when called on a reply.
   */
  private DBBarThreadInfo mDBBarThreadInfo;
  private PostExtraInfo mPostExtraInfo;
  /**
   * Decoded from the thread row's proto bytes for a first-floor post only; it stays unset when the
   * bytes are missing or fail to parse.
   */
  private ThreadExtraInfo mThreadExtraInfo;
  private long mPostId;
  /**
   * Author of the thread's opening post, read from the thread row for either kind of post; it
   * stays -1 when the post row or the thread row is missing.
   */
  private int mFirstFloorUserId = -1;

  public BTBarPostInfo(long postId){
    mPostId = postId;
    forceReload();
  }

  public void forceReload(){
    mDBBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(mPostId);

    if(mDBBarPostInfo != null){
      mPostExtraInfo = mDBBarPostInfo.getPostExtraInfo();
      int userId = mDBBarPostInfo.getUserId();
      int barId = mDBBarPostInfo.getBarId();
      // Membership is keyed by bar and poster, so getLevel can show the poster's level within this
      // bar.
      mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);

      //the result is not used
      if (mDBBarMemberInfo != null) {
        mDBBarMemberInfo.isValidVersion();
      }
    }

    // isFirstFloor reads the post row loaded just above, so this branch has to come after that
    // lookup.
    if(isFirstFloor()){
      if(mDBBarPostInfo != null) {
        long threadId = mDBBarPostInfo.getThreadId();
        mDBBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        if (mDBBarThreadInfo != null) {
          byte[] protoInfo = mDBBarThreadInfo.getProtoInfo();
          if (protoInfo != null) {
            try {
              // A parse failure is swallowed, so getThreadTitle returns null instead of throwing.
              mThreadExtraInfo = ProtoCodec.parser.parseFrom(protoInfo, ThreadExtraInfo.class);
            } catch (Exception e) {
              //ignored
            }
          }
          mFirstFloorUserId = mDBBarThreadInfo.getUserId();
        }
      }
    }else{
      if(mDBBarPostInfo != null) {
        long threadId = mDBBarPostInfo.getThreadId();
        DBBarThreadInfo dbBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        if(dbBarThreadInfo != null){
          mFirstFloorUserId = dbBarThreadInfo.getUserId();
        }
      }
    }
  }

  public boolean isValid(){
    return true;
  }

  public boolean isFirstFloor(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.isFirstFloor() : false;
  }

  /**
   *
   * @return PostType, NOTE: default PostType.TEXT
   */
  public PostType getType(){
    // Only the first attachment's tag decides the type: "image" gives IMAGE and "url" gives URL.
    // Missing extra info, a missing or empty list, a null tag or any other tag gives TEXT.
    // Example: attachments tagged [url, image] give URL even though the post holds an image.
    PostType ret = PostType.TEXT;
    if(mPostExtraInfo == null){
      return ret;
    }else if(mPostExtraInfo.attachments == null || mPostExtraInfo.attachments.size() <= 0){
      return  ret;
    }else{
      Attachment attachment = mPostExtraInfo.attachments.get(0);

      if(attachment.tag != null){
        if(attachment.tag.equals("image")){
          ret = PostType.IMAGE;
        }else if(attachment.tag.equals("url")){
          ret = PostType.URL;
        }
      }
    }

    return ret;
  }

  public List<AttachmentRawImage> getAttachmentRawImages(){
    List<AttachmentRawImage> ret = new ArrayList<AttachmentRawImage>();
    if(mPostExtraInfo == null){
      return ret;
    }else if(mPostExtraInfo.attachments == null){
      return ret;
    }else{
      // Each "image" entry is parsed from its raw bytes. Other entries and entries that fail to
      // parse are skipped, so the list can be shorter than the attachment count. It is never null.
      for(Attachment item : mPostExtraInfo.attachments){
        if(item.tag == null) {
          continue;
        }

        if(!item.tag.equals("image")){
          continue;
        }

        try {
          AttachmentRawImage rw = ProtoCodec.parser.parseFrom(item.info.toByteArray(), AttachmentRawImage.class);
          ret.add(rw);
        }catch(Exception e){
          //ignored
        }
      }
    }

    return ret;
  }

  public List<Integer> getMentionedIds(){
    // Unlike the image list, this returns null when the post has no extra info.
    return mPostExtraInfo == null ? null : mPostExtraInfo.mentionedUserId;
  }

  public boolean isNeedRequestAbstractComment(){
    return mDBBarPostInfo == null ? false : mDBBarPostInfo.isNeedRequestAbstractComment();
  }

  public UrlAttachment getUrlAttachment(){
    UrlAttachment ua = null;
    if(mPostExtraInfo == null){
      return ua;
    }else if(mPostExtraInfo.attachments == null || mPostExtraInfo.attachments.size() <= 0){
      return  ua;
    }else{

      // Returns the first "url" attachment that parses. An entry that fails to parse is skipped
      // and the next url entry is tried; null comes back when none parses.
      for(Attachment attachment : mPostExtraInfo.attachments){
        if("url".equals(attachment.tag)){
          try{
            AttachmentRawUrl rw = ProtoCodec.parser.parseFrom(attachment.info.toByteArray(), AttachmentRawUrl.class);
            ua = new UrlAttachment(rw.url, rw.title, rw.description, rw.thumbUrl, rw.type);
            return ua;
          }catch(Exception e){
            continue;
          }
        }else{
          continue;
        }
      }
    }

    return ua;
  }

  public static class UrlAttachment{

    private String url;
    private String title;
    private String description;
    private String thumbUrl;
    private String type;

    public UrlAttachment(String url,
                         String title,
                         String description,
                         String thumbUrl,
                         String type
    ){
      this.url = url;
      this.title = title;
      this.description = description;
      this.thumbUrl = thumbUrl;
      this.type = type;
    }

    public String getUrl(){
      return url;
    }

    public String getTitle() {
      return title;
    }

    public String getDescription(){
      return description;
    }

    public String getThumbUrl(){
      // A null thumbnail gives an empty string, so callers never receive null; any other value
      // goes through StringUtil.resolveUrl.
      return thumbUrl == null ? "" : StringUtil.resolveUrl(thumbUrl);
    }

    public String getType() {
      return type;
    }
  }

  public long getThreadId(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.getThreadId() : -1;
  }

  public int getFlag() {
    return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFlag() : -1;
  }

  public String getAuthorName(){
    // The display name and avatar come from ClubMemberManager, looked up by the poster's id, and
    // not from the bar membership row.
    return mDBBarPostInfo != null ? ClubMemberManager.getInstance().getMember(mDBBarPostInfo.getUserId()).getDisplayName() : null;
  }

  public int getAuthorId() {
    return mDBBarPostInfo != null ? mDBBarPostInfo.getUserId() : -1;
  }

  public long getAuthorAvatar(){
    return mDBBarPostInfo != null ? ClubMemberManager.getInstance().getMember(mDBBarPostInfo.getUserId()).getAvatar() : 1;
  }

  public String getLevel() {
    // Both conditions are needed: a membership row must have been loaded, and BTBarManager must
    // still count the author as a member. Otherwise the level text is empty.
    boolean isMember = mDBBarMemberInfo != null && BTBarManager.isMember(getBarId(), getAuthorId());
    return isMember ? ResourceHelper.getString(R.string.bt_bar_level, mDBBarMemberInfo.getLevel()) : "";
  }

  public String getLocationAddress(){
    return mPostExtraInfo != null ? mPostExtraInfo.address : null;
  }

  public String getFormattedTime(){
    // Always shows a relative duration; there is no cutoff to an absolute date as in the comment
    // wrapper.
    return mDBBarPostInfo != null ? (TimeUtil.formatDuration(TimeUtil.now() - mDBBarPostInfo.getAddTime()) + "") : "";
  }

  public boolean isSticky() {
    return mDBBarThreadInfo != null ? mDBBarThreadInfo.isSticky() : false;
  }

  public boolean isEditorChoice() {
    return mDBBarThreadInfo != null ? mDBBarThreadInfo.isEditorChoice() : false;
  }

  public long getPostId(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.getPostId() : -1;
  }

  public int getUserId(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.getUserId() : -1;
  }

  public List<DBBarCommentInfo> getCommentInfoBrief(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.getCommentBrief() : null;
  }

  public List<Long> getCommentInfoBriefNeedRequest(){
    // Collects the ids of brief comments not yet initialised, so they can be requested. Returns
    // null, not an empty list, when the post row or its brief list is missing.
    List<Long> ret = null;
    if(mDBBarPostInfo != null){
      List<DBBarCommentInfo> comments = mDBBarPostInfo.getCommentBrief();
      if(comments != null){
        ret = new ArrayList<Long>(comments.size());
        for(DBBarCommentInfo item : comments){
          if(!item.isInitBefore()) {
            ret.add(item.getCommentId());
          }
        }
      }
    }

    return ret;
  }

  public int getPostIndex() {
    return mDBBarPostInfo != null ? mDBBarPostInfo.getIndex() : 0;
  }

  public String getThreadTitle(){
    return mThreadExtraInfo != null ? mThreadExtraInfo.title : null;
  }

  public String getContent(){
    return mPostExtraInfo != null ? mPostExtraInfo.content : null;
  }

  public int getCommentCount(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.getCommentCount() : 0;
  }

  public int getFirstFloorAuthorId(){
    return mFirstFloorUserId;
  }

  public boolean isAuthorOwner(){
    boolean ret = false;
    if(mDBBarPostInfo != null){
      // A matching role alone is not enough; the member status must also be 0.
      int role = BTBarManager.getRole(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
      int status = BTBarManager.getMemberStatus(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
      //role 1: owner
      ret = role == 1 && status == 0;
    }
    return ret;
  }

  public boolean isAuthorAdmin(){
    boolean ret = false;
    if(mDBBarPostInfo != null){
      int role = BTBarManager.getRole(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
      int status = BTBarManager.getMemberStatus(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
      //role 2: admin
      ret = role == 2 && status == 0;
    }
    return ret;
  }

  public int getBarId(){
    return mDBBarPostInfo != null ? mDBBarPostInfo.getBarId() : -1;
  }

  public void delete(Context context){
    int uid = getAuthorId();
    // The session's current user id is unboxed here, and compared both with the author and with
    // the bar's owner or admin list.
    boolean bSelfDelete = (uid == Session.currentUserId.intValue());
    boolean bAdminRole = BTBarManager.isOwnerOrAdmin(getBarId(), Session.currentUserId.intValue());

    // The admin screen opens only when an owner or admin deletes someone else's post. Any user
    // deleting their own post, and any non-admin, goes through a delete-request event instead. For
    // a first floor the post id is passed as -1, so the thread id alone names the target.
    if(!bSelfDelete && bAdminRole){
      ///if is admin(not myself), navigate to apply page
      BTBarAdminDeleteActivity.navigate(context, getBarId(), getThreadId(), isFirstFloor()?-1:getPostId(), -1);
    }else{
      // The first floor stands for the whole thread, so its request carries bar and thread ids; a
      // reply's request carries thread and post ids.
      if(isFirstFloor()) {
        //(pair) <barId, threadId>
        EventBus.getInstance().post("thread_delete_request", new BaseEvent(new Pair(getBarId(), getThreadId())));
      }else{
        //(pair) <threadId, postId>
        EventBus.getInstance().post("post_delete_request", new BaseEvent(new Pair(getThreadId(), getPostId())));
      }
    }
  }

  public void edit(){
    EditPostEvent editPostEvent = new EditPostEvent(getBarId(), getThreadId(), getPostId());
    // The same split applies to editing: the first floor edits the thread, and any other floor
    // edits its own post.
    if(isFirstFloor()) {
      EventBus.getInstance().post("edit_thread", editPostEvent);
    }else{
      EventBus.getInstance().post("edit_post", editPostEvent);
    }
  }

  /**
   * All four mark methods send only the thread id and a boolean, differing just in event name and
   * value. They can be called from any post of the thread, because getThreadId reads the post row.
   */
  public void unMarkEditorChoice() {
    //<threadId(long), isMark(Boolean)>
    Pair<Long, Boolean> pair = new Pair(getThreadId(), false);
    EventBus.getInstance().post("mark_editor_request", new BaseEvent(pair));
  }

  public void unMarkSticky(){
    //<threadId(long), isSticky(Boolean)>
    Pair<Long, Boolean> pair = new Pair(getThreadId(), false);
    EventBus.getInstance().post("mark_sticky_request", new BaseEvent(pair));
  }

  public void markAsEditorChoice(){
    //<threadId(long), isEditor(Boolean)>
    Pair<Long, Boolean> pair = new Pair(getThreadId(), true);
    EventBus.getInstance().post("mark_editor_request", new BaseEvent(pair));
  }

  public void markAsSticky(){
    //<threadId(long), isSticky(Boolean)>
    Pair<Long, Boolean> pair = new Pair(getThreadId(), true);
    EventBus.getInstance().post("mark_sticky_request", new BaseEvent(pair));
  }

  public void report(){
    //<postId, null>
    Pair<Long, String> pair = new Pair<Long, String>(getPostId(), null);
    BaseEvent evt = new BaseEvent(pair);
    // Posts and comments share this report event; a post report sends its post id with a null
    // second value.
    EventBus.getInstance().post("report_post_or_comment_clicked", evt);
  }

  public void reply(){
    // Replying to the first floor starts a new post in the thread, while replying to any other
    // floor starts a comment under that post.
    if(isFirstFloor()) {
      BTBarPostsView.NewPostClick mNewPostClickEvent = new BTBarPostsView.NewPostClick(getThreadId());
      BaseEvent e = new BaseEvent(mNewPostClickEvent);
      EventBus.getInstance().post("new_post", e);
    }else{
      BTBarPostsView.NewCommentClick mNewCommentClickEvent = new BTBarPostsView.NewCommentClick(getThreadId(), getPostId());
      BaseEvent e = new BaseEvent(mNewCommentClickEvent);
      EventBus.getInstance().post("new_comment", e);
    }
  }
}
