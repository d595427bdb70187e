/*
 * gson-mapped host entry with a region and base URLs for videos and covers.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class HostInfo
{

  @SerializedName("region")
  private String region = "";

  @SerializedName("video_url")
  private String videoUrl = "";

  @SerializedName("cover_url")
  private String coverUrl = "";
  /**
   * not annotated, so Gson maps it by its field name; only toString() reads it.
   */
  private int version;

  public final String getRegion()
  {
	return this.region;
  }

  public final String getVideoUrl()
  {
	return this.videoUrl;
  }

  public final String getCoverUrl()
  {
	return this.coverUrl;
  }

  @Override
  public String toString()
  {
	return "Host(region='" + this.region + "', videoUrl='" + this.videoUrl + "', coverUrl='" + this.coverUrl + "', version=" + this.version + ')';
  }
}
