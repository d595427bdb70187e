/*
 * gson wrapper holding one user from a like or follow list.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class LikeItem
{

  @SerializedName("user")
  private UserProfile user;

  public final UserProfile getUser()
  {
	return this.user;
  }
}
