/*
 * Parcelable creator for CurrentMobileStreamStats: it rebuilds an instance from a Parcel through a
 * package constructor and makes typed arrays for unparcelling.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

final class StatsParcelCreator implements Parcelable.Creator {

  @Override
  public final CurrentMobileStreamStats createFromParcel(Parcel in) {
    return new CurrentMobileStreamStats(in, (byte) 0);
  }

  @Override
  public final CurrentMobileStreamStats[] newArray(int size) {
    return new CurrentMobileStreamStats[size];
  }
}
