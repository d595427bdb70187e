/*
 * Mutable builder for RemoveCircle holding a request id and a list of INT32 circle ids. build
 * validates the required request id, then passes itself to the RemoveCircle constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RemoveCircle$Builder extends Message.Builder<RemoveCircle>
{
  public List<Integer> circle_ids;
  public ByteString request_id;

  public RemoveCircle$Builder()
  {
  }

  public RemoveCircle$Builder(RemoveCircle circle)
  {
    super(circle);
    if (circle != null)
    {
      this.request_id = circle.request_id;
      // The list is copied into a new ArrayList; null stays null.
      this.circle_ids = circle.circle_ids == null ? null : new ArrayList<>(circle.circle_ids);
    }
  }

  @Override
  public final RemoveCircle build()
  {
    checkRequiredFields();
    return new RemoveCircle(this);
  }

  public final RemoveCircle$Builder circle_ids(List<Integer> list)
  {
    // Rejects a list containing null elements before storing it.
    this.circle_ids = checkForNulls(list);
    return this;
  }

  public final RemoveCircle$Builder request_id(ByteString request_id)
  {
    this.request_id = request_id;
    return this;
  }
}
