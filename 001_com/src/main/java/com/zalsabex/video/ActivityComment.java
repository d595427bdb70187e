/*
 * gson-mapped comment inside an activity entry, holding the author, the text, the mentioned users
 * and the user being replied to, all read through getters.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActivityComment
{

  @SerializedName("user")
  private UserProfile user;

  @SerializedName("content")
  private String content = "";

  @SerializedName("mentions")
  private List<UserProfile> mentions;

  @SerializedName("reply")
  private UserProfile reply;

  public final UserProfile getUser()
  {
	return this.user;
  }

  public final String getContent()
  {
	return this.content;
  }

  public final List<UserProfile> getMentions()
  {
	return this.mentions;
  }

  public final UserProfile getReply()
  {
	return this.reply;
  }

}
