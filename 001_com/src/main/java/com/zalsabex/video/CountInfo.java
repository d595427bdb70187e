/*
 * gson-mapped wrapper holding one integer read from the JSON key count.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

public final class CountInfo
{

  @SerializedName("count")
  private int count;

  public final int getCount()
  {
	return this.count;
  }
}
