/*
 * Mutable builder for RecentPostsResponse: a request id and two lists of 64-bit ids are set
 * through chained setters, then build checks the required fields and constructs the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RecentPostsResponse$Builder extends Message.Builder<RecentPostsResponse>
{
  public List<Long> comment_ids;
  public List<Long> item_ids;
  public ByteString request_id;

  public RecentPostsResponse$Builder()
  {
  }

  public RecentPostsResponse$Builder(RecentPostsResponse response)
  {
    super(response);
    if (response != null)
    {
      this.request_id = response.request_id;
      // Each list is copied into a fresh ArrayList, so edits made through the builder never reach
      // the source message; a null list stays null.
      this.item_ids = response.item_ids == null ? null : new ArrayList<>(response.item_ids);
      this.comment_ids = response.comment_ids == null ? null : new ArrayList<>(response.comment_ids);
    }
  }

  @Override
  public final RecentPostsResponse build()
  {
    checkRequiredFields();
    return new RecentPostsResponse(this);
  }

  public final RecentPostsResponse$Builder comment_ids(List<Long> list)
  {
    // checkForNulls rejects a list that holds null elements before it is stored.
    this.comment_ids = checkForNulls(list);
    return this;
  }

  public final RecentPostsResponse$Builder item_ids(List<Long> list)
  {
    this.item_ids = checkForNulls(list);
    return this;
  }

  public final RecentPostsResponse$Builder request_id(ByteString request_id)
  {
    this.request_id = request_id;
    return this;
  }
}
