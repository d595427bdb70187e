/*
 * Holds a map from user id to timestamp owned by a BuddyRequestManager and renders it as text: one
 * RequestRecord per entry, joined by commas.
 */
package com.veltenex.manager.account;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SizeMap 
{
  final BuddyRequestManager owner;
  public Map<Integer, Long> values;

  private SizeMap(BuddyRequestManager buddyRequestManager)
  {
    this.owner = buddyRequestManager;
    this.values = new HashMap();
  }

  SizeMap(BuddyRequestManager buddyRequestManager, byte marker)
  {
    this(buddyRequestManager);
  }

  @Override
  public final String toString()
  {
    // A null map gives null rather than text, and an empty map gives an empty string.
    if (this.values == null)
      return null;
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    Iterator iterator = this.values.keySet().iterator();
    while (iterator.hasNext())
    {
      int key = ((Integer)iterator.next()).intValue();
      if (first)
      {
        first = false;
      }
      else
      {
        builder.append(",");
      }
      // A new record is built per entry, holding the key as userId and the mapped value as
      // timestamp. Output order follows HashMap iteration, so it is not fixed.
      RequestRecord record = new RequestRecord((byte) 0);
      record.timestamp = this.values.get(Integer.valueOf(key)).longValue();
      record.userId = key;
      builder.append(record.toString());
    }
    return builder.toString();
  }
}
