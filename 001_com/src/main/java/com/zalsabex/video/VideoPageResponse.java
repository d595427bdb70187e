package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VideoPageResponse extends BaseResponse
{

  @SerializedName("cursor")
  private String cursor = "";

  /**
   * videos has no default and is null when "videos" is absent, while cursor falls back to an empty
   * string.
   */
  @SerializedName("videos")
  private List<String> videos;

  public final String getCursor()
  {
	return this.cursor;
  }

  public final List<String> getVideos()
  {
	return this.videos;
  }

}
