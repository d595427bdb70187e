/*
 * Gson-mapped model of one video notification. Each field is tied to a JSON key by
 * @SerializedName, including short keys such as t, uid, vc and vid. The constructor starts the
 * string fields as empty and users as an empty list, so keys missing from the JSON leave those
 * getters returning non-null values.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.UserProfile;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class VideoNotification
{
  @SerializedName("avatar")
  private String avatar;
  @SerializedName("comment")
  private String comment;
  /**
   * Read back through isReply; when is_reply is missing, the field keeps its default of false.
   */
  @SerializedName("is_reply")
  private boolean isReply;
  @SerializedName("region")
  private String region;
  /**
   * The t key is stored as an int in time; nothing here converts or checks it.
   */
  @SerializedName("t")
  private int time;
  @SerializedName("total")
  private int total;
  @SerializedName("type")
  private int type;
  /**
   * Parsed as a list of UserProfile objects; setUsers stores the given list itself, not a copy.
   */
  @SerializedName("users")
  private ArrayList<UserProfile> users;
  @SerializedName("uid")
  private int userId;
  @SerializedName("vc")
  private String videoCover;
  @SerializedName("vid")
  private String videoId;
  
  /**
   * Gson uses this no-argument constructor, so the defaults set below stay in place for any keys
   * absent from the JSON.
   */
  public VideoNotification()
  {
    videoId = "";
    // Starts as an empty list with capacity 0 rather than null.
    users = new ArrayList(0);
    avatar = "";
    videoCover = "";
    comment = "";
    region = "";
  }
  
  public final int getType()
  {
    return type;
  }
  
  public final void setType(int paramInt)
  {
    type = paramInt;
  }
  
  public final int getTime()
  {
    return time;
  }
  
  public final void setTime(int paramInt)
  {
    time = paramInt;
  }
  
  public final void setVideoId(String paramString)
  {
    videoId = paramString;
  }
  
  public final String getVideoId()
  {
    return videoId;
  }
  
  public final void setUsers(ArrayList<UserProfile> paramArrayList)
  {
    users = paramArrayList;
  }
  
  public final ArrayList<UserProfile> getUsers()
  {
    return users;
  }
  
  public final void setAvatar(String paramString)
  {
    avatar = paramString;
  }
  
  public final String getAvatar()
  {
    return avatar;
  }
  
  public final void setUserId(int paramInt)
  {
    userId = paramInt;
  }
  
  public final int getUserId()
  {
    return userId;
  }
  
  public final void setVideoCover(String paramString)
  {
    videoCover = paramString;
  }
  
  public final String getVideoCover()
  {
    return videoCover;
  }
  
  public final void setComment(String paramString)
  {
    comment = paramString;
  }
  
  public final String getComment()
  {
    return comment;
  }
  
  public final void setReply(boolean paramBoolean)
  {
    isReply = paramBoolean;
  }
  
  public final boolean isReply()
  {
    return isReply;
  }
  
  public final void setTotal(int paramInt)
  {
    total = paramInt;
  }
  
  public final int getTotal()
  {
    return total;
  }
  
  public final void setRegion(String paramString)
  {
    region = paramString;
  }
  
  public final String getRegion()
  {
    return region;
  }
}
