/*
 * gson-mapped entry of an activity feed, read only through getters; each record carries a numeric
 * type, a timestamp and a video id, plus optional parts such as follow info, likes, users with a
 * total, region, reason code, comment text and a comment list, and the server data decides which
 * of them are filled.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ActivityItem
{

  @SerializedName("type")
  private int type;

  @SerializedName("ts")
  private int timestamp;

  @SerializedName("vid")
  private String vid = "";

  @SerializedName("user")
  private UserProfile user;

  @SerializedName("follow")
  private FollowInfo follow;

  /**
   * lists and strings start non-null, so a missing key leaves an empty value here rather than
   * null; user and follow have no initializer and stay null when absent.
   */
  @SerializedName("likes")
  private ArrayList<LikeItem> likes = new ArrayList<>(0);

  @SerializedName("total")
  private int total;

  @SerializedName("users")
  private ArrayList<UserProfile> users = new ArrayList<>(0);

  @SerializedName("region")
  private String region = "";

  @SerializedName("reason_code")
  private int reasonCode;

  @SerializedName("comment")
  private String comment = "";

  @SerializedName("comments")
  private ArrayList<ActivityComment> comments = new ArrayList<>();

  public final int getType()
  {
	return this.type;
  }

  public final int getTimestamp()
  {
	return this.timestamp;
  }

  public final String getVid()
  {
	return this.vid;
  }

  public final UserProfile getUser()
  {
	return this.user;
  }

  public final FollowInfo getFollow()
  {
	return this.follow;
  }

  public final ArrayList<LikeItem> getLikes()
  {
	return this.likes;
  }

  public final String getRegion()
  {
	return this.region;
  }

  public final ArrayList<ActivityComment> getComments()
  {
	return this.comments;
  }

  public final int getTotal()
  {
	return this.total;
  }

  public final int getReasonCode()
  {
	return this.reasonCode;
  }

}
