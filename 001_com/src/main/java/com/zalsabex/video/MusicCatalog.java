/*
 * gson-mapped music catalog with a base host, a region and tags that each list files.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MusicCatalog
{

  /**
   * the default host stays in place when the JSON has no host key.
   */
  @SerializedName("host")
  private String host = "http://cdn.media-files.example/client/music/files/";

  @SerializedName("region")
  private String region = "";

  @SerializedName("tag")
  private final ArrayList<MusicTag> tags = new ArrayList<>();

  public final String getHost()
  {
	return this.host;
  }

  public final ArrayList<MusicTag> getTags()
  {
	return this.tags;
  }
}
