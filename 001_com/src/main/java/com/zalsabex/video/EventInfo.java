/*
 * gson-mapped event descriptor with name, cover image URL, video id and description; every string
 * starts empty, so a missing key never gives null.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class EventInfo
{

  @SerializedName("name")
  private String name = "";

  @SerializedName("cover_url")
  private String coverUrl = "";

  @SerializedName("vid")
  private String vid = "";

  @SerializedName("description")
  private String description = "";


  public final String getName()
  {
	return this.name;
  }

  public final String getCoverUrl()
  {
	return this.coverUrl;
  }

  public final String getVid()
  {
	return this.vid;
  }

  public final String getDescription()
  {
	return this.description;
  }


}
