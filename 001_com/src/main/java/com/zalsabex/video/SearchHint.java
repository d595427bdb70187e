/*
 * search suggestion with a key and a score.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHint
{

  @SerializedName("key")
  private String key = "";

  @SerializedName("score")
  private int score;

  public final String getKey()
  {
	return this.key;
  }

  public final int getScore()
  {
	return this.score;
  }

  /**
   * equality and hash use only the key, so two hints with the same key and different scores count
   * as one, e.g. in a HashSet.
   */
  @Override
  public final boolean equals(Object paramObject)
  {
	if ((paramObject instanceof SearchHint)) {
	  return Intrinsics.areEqual(this.key, ((SearchHint)paramObject).key);
	}
	return false;
  }

  @Override
  public final int hashCode()
  {
	return this.key.hashCode();
  }
}
