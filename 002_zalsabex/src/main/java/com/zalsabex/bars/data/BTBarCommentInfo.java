/*
 * Wraps one stored comment row and turns it into values ready for display; the row is either
 * loaded by id from the comment table or handed in already read. Every getter tolerates a missing
 * row: ids fall back to -1, and the content and time text fall back to "". The reply target and
 * text are read from the row's extra info, while the thread title takes a second lookup in the
 * thread table.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;

public class BTBarCommentInfo {
  DBBarCommentInfo mDbBarCommentInfo;

  public BTBarCommentInfo(long commentId){
    // When no row exists for the id, the field stays null: isValid reports false and every getter
    // returns its fallback.
    mDbBarCommentInfo = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
  }

  /**
   * Wraps a row already read, such as one of a post's brief comments.
   */
  public BTBarCommentInfo(DBBarCommentInfo dbBarCommentInfo){
    mDbBarCommentInfo = dbBarCommentInfo;
  }

  public boolean isValid(){
    return mDbBarCommentInfo != null;
  }

  public boolean isDeleted(){
    return mDbBarCommentInfo != null && mDbBarCommentInfo.isDeleted();
  }

  /**
   * Whether the comment answers another user (getReplyUserId is then that user).
   */
  public boolean hasReplyUser(){
    // A missing reply id maps to -1, and an id of 0 is also treated as no reply user.
    return getReplyUserId() > 0;
  }

  public int getReplyUserId(){
    CommentExtraInfo ce = getCommentExtra();
    return ce == null || ce.replyUserId == null ? -1 : ce.replyUserId.intValue();
  }

  public int getBarId(){
    return  mDbBarCommentInfo != null ? mDbBarCommentInfo.getBarId() : -1;
  }

  public long getThreadId(){
    return mDbBarCommentInfo != null ? mDbBarCommentInfo.getThreadId() : -1;
  }

  public long getPostId() {
    return mDbBarCommentInfo != null ? mDbBarCommentInfo.getPostId() : -1;
  }

  public long getCommentId(){
    return mDbBarCommentInfo != null ? mDbBarCommentInfo.getCommentId() : -1;
  }

  public int getUserId(){
    return mDbBarCommentInfo != null ? mDbBarCommentInfo.getUserId() : -1;
  }

  public String getContent(){
    CommentExtraInfo ce = getCommentExtra();
    return ce == null || ce.content == null ? "" : ce.content;
  }

  /**
   * Title of the thread the comment belongs to, from the stored thread; null when the thread is
   * not stored.
   */
  public String getThreadTitle(){
    // The comment row carries only the thread id, so the title needs the thread row as well; a
    // missing comment, thread or thread extra info each end in null.
    DBBarThreadInfo thread = mDbBarCommentInfo != null ? DatabaseManager.getInstance().getBarThreadDao().get(mDbBarCommentInfo.getThreadId()) : null;
    ThreadExtraInfo extra = thread != null ? thread.getThreadExtraInfo() : null;
    return extra != null ? extra.title : null;
  }

  private CommentExtraInfo getCommentExtra() {
    return mDbBarCommentInfo != null ? mDbBarCommentInfo.getCommentExtraInfo() : null;
  }

  public String getTimeString(){
    String ret = "";
    // An add time of 0 or below leaves the empty string, so an unknown time shows nothing.
    if(mDbBarCommentInfo != null && mDbBarCommentInfo.getAddTime() > 0){
      // Example: 100000 seconds ago is under the 172800-second cutoff and gets the relative
      // active-time text, while 200000 seconds ago gets the plain date.
      int seconds_ago = TimeUtil.now() - mDbBarCommentInfo.getAddTime();
      //for more than 2 days - show absolute date
      if(seconds_ago > 2 * 24 * 60 * 60){
        ret = TimeUtil.formatSimpleDate(mDbBarCommentInfo.getAddTime());
      }else{
        String duration = TimeUtil.formatDuration(seconds_ago);
        ret = ResourceHelper.getString(R.string.bt_bar_post_active_time, duration);
      }
    }

    return ret;
  }

}
