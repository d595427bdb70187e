package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class HintListResponse extends BaseResponse
{

  /**
   * Starts empty, so a response without "hints" gives an empty list, not null.
   */
  @SerializedName("hints")
  private ArrayList<SearchHint> hints = new ArrayList<>();

  public final ArrayList<SearchHint> getHints()
  {
	return this.hints;
  }
}
