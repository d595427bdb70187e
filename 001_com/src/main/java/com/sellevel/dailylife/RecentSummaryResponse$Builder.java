/*
 * Mutable builder for RecentSummaryResponse. The copy constructor preloads the request id and both
 * counts from an existing message, and the setters chain. build runs checkRequiredFields before
 * constructing, so all three fields must be set.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RecentSummaryResponse$Builder extends Message.Builder<RecentSummaryResponse>
{
  public Integer comment_count;
  public Integer item_count;
  public ByteString request_id;

  public RecentSummaryResponse$Builder()
  {
  }

  public RecentSummaryResponse$Builder(RecentSummaryResponse response)
  {
    super(response);
    // A null source leaves every field null, giving an empty builder.
    if (response != null)
    {
      this.request_id = response.request_id;
      this.item_count = response.item_count;
      this.comment_count = response.comment_count;
    }
  }

  @Override
  public final RecentSummaryResponse build()
  {
    checkRequiredFields();
    return new RecentSummaryResponse(this);
  }

  /**
   * Passing null clears the count, which build then reports as a missing required field.
   */
  public final RecentSummaryResponse$Builder comment_count(Integer comment_count)
  {
    this.comment_count = comment_count;
    return this;
  }

  public final RecentSummaryResponse$Builder item_count(Integer item_count)
  {
    this.item_count = item_count;
    return this;
  }

  public final RecentSummaryResponse$Builder request_id(ByteString request_id)
  {
    this.request_id = request_id;
    return this;
  }
}
