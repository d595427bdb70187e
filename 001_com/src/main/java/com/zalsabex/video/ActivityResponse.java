/*
 * server reply for the activity feed, extending BaseResponse with the activity list, host entries,
 * a request id and counters of new followers, comments and likes.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ActivityResponse extends BaseResponse
{

  /**
   * unlike requestId, both lists have no initializer, so they are null when the JSON omits them
   * and callers must check.
   */
  @SerializedName("activities")
  private ArrayList<ActivityItem> activities;

  @SerializedName("hosts")
  private ArrayList<HostInfo> hosts;

  @SerializedName("request_id")
  private String requestId = "";

  @SerializedName("new_follower")
  private int newFollowers;

  @SerializedName("new_comment")
  private int newComments;

  @SerializedName("new_like")
  private int newLikes;

  public final ArrayList<ActivityItem> getActivities()
  {
	return this.activities;
  }

  public final ArrayList<HostInfo> getHosts()
  {
	return this.hosts;
  }

  public final String getRequestId()
  {
	return this.requestId;
  }

  public final int getNewFollowers()
  {
	return this.newFollowers;
  }

  public final int getNewComments()
  {
	return this.newComments;
  }

  public final int getNewLikes()
  {
	return this.newLikes;
  }
}
