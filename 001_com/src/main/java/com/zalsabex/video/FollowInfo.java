/*
 * follow summary in an activity entry, with a total count and a list of LikeItem wrappers that
 * each hold one user.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FollowInfo
{

  @SerializedName("total")
  private int total;

  @SerializedName("users")
  private List<LikeItem> users;

  public final int getTotal()
  {
	return this.total;
  }

  public final List<LikeItem> getUsers()
  {
	return this.users;
  }
}
