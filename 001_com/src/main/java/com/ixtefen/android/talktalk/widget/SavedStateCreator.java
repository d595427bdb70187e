/*
 * Parcelable creator that rebuilds DotPageIndicator.SavedState from a parcel and allocates typed
 * SavedState arrays of the requested size.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new DotPageIndicator.SavedState(in, (byte)0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DotPageIndicator.SavedState[size];
  }
}
