/*
 * Mutable builder for RemoveCircleMember collecting a request id, one circle id and a list of
 * INT32 user ids. The copy constructor preloads them from a message, and the setters chain. build
 * requires both the request id and the circle id before constructing.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RemoveCircleMember$Builder extends Message.Builder<RemoveCircleMember>
{
  public Integer circle_id;
  public List<Integer> user_ids;
  public ByteString request_id;

  public RemoveCircleMember$Builder()
  {
  }

  public RemoveCircleMember$Builder(RemoveCircleMember member)
  {
    super(member);
    if (member != null)
    {
      this.request_id = member.request_id;
      this.circle_id = member.circle_id;
      // The user id list is copied, so builder edits leave the source message unchanged; the two
      // scalar fields are shared as they are.
      this.user_ids = member.user_ids == null ? null : new ArrayList<>(member.user_ids);
    }
  }

  @Override
  public final RemoveCircleMember build()
  {
    checkRequiredFields();
    return new RemoveCircleMember(this);
  }

  public final RemoveCircleMember$Builder circle_id(Integer circle_id)
  {
    this.circle_id = circle_id;
    return this;
  }

  public final RemoveCircleMember$Builder request_id(ByteString request_id)
  {
    this.request_id = request_id;
    return this;
  }

  public final RemoveCircleMember$Builder user_ids(List<Integer> list)
  {
    this.user_ids = checkForNulls(list);
    return this;
  }
}
