/*
 * Mutable builder for RemoveBuddy: the request id and a list of INT32 buddy ids are set,
 * optionally copied from an existing message, and build checks the required request id before
 * constructing.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RemoveBuddy$Builder extends Message.Builder<RemoveBuddy>
{
  public List<Integer> buddy_ids;
  public ByteString request_id;

  public RemoveBuddy$Builder()
  {
  }

  public RemoveBuddy$Builder(RemoveBuddy buddy)
  {
    super(buddy);
    if (buddy != null)
    {
      this.request_id = buddy.request_id;
      // The list is copied into a fresh ArrayList, so the builder's list and the message's list
      // are independent.
      this.buddy_ids = buddy.buddy_ids == null ? null : new ArrayList<>(buddy.buddy_ids);
    }
  }

  @Override
  public final RemoveBuddy build()
  {
    checkRequiredFields();
    return new RemoveBuddy(this);
  }

  public final RemoveBuddy$Builder buddy_ids(List<Integer> list)
  {
    this.buddy_ids = checkForNulls(list);
    return this;
  }

  public final RemoveBuddy$Builder request_id(ByteString request_id)
  {
    this.request_id = request_id;
    return this;
  }
}
