package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Running figures of the user's own mobile stream: the value at its start, gifts counted, exp
 * earned and the singer's name. StatsParcelCreator rebuilds it from a parcel.
 */
public final class CurrentMobileStreamStats implements Parcelable {
  public static final Parcelable.Creator CREATOR = new StatsParcelCreator();

  private int startValue;
  private int giftCount;
  private int exp;
  private String singerName;

  public CurrentMobileStreamStats() {
  }

  // The byte only tells this constructor apart; it is not read.
  CurrentMobileStreamStats(Parcel in, byte unused) {
    startValue = in.readInt();
    giftCount = in.readInt();
    exp = in.readInt();
    singerName = in.readString();
  }

  public final void setStartValue(int value) {
    startValue = value;
  }

  public final void addGiftCount(int count) {
    giftCount += count;
  }

  public final void addExp(int value) {
    exp += value;
  }

  public final void setSingerName(String name) {
    singerName = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(startValue);
    dest.writeInt(giftCount);
    dest.writeInt(exp);
    dest.writeString(singerName);
  }
}
