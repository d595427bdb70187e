/*
 * server reply listing events; the list starts empty, so a missing key gives an empty list.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class EventListResponse extends BaseResponse
{

  @SerializedName("events")
  private ArrayList<EventInfo> events = new ArrayList<>();

  public final ArrayList<EventInfo> getEvents()
  {
	return this.events;
  }
}
