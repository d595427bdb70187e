/*
 * server reply describing one hashtag with its text, view and video counts, an event flag and
 * event details.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class HashtagInfo extends BaseResponse
{

  @SerializedName("hashtag")
  private String hashtag = "";

  @SerializedName("view_count")
  private int viewCount;

  @SerializedName("video_count")
  private int videoCount;

  @SerializedName("is_event")
  private boolean isEvent;

  /**
   * there is no initializer, so this is null when the JSON has no event_info key.
   */
  @SerializedName("event_info")
  private EventInfo eventInfo;

  public final int getViewCount()
  {
	return this.viewCount;
  }

  public final int getVideoCount()
  {
	return this.videoCount;
  }

  public final String getHashtag()
  {
	return this.hashtag;
  }

  public final boolean isEvent()
  {
	return this.isEvent;
  }

  public final EventInfo getEventInfo()
  {
	return this.eventInfo;
  }
}
