/*
 * Parcelable creator that rebuilds LinePageIndicator saved state from a parcel and makes typed
 * arrays of that state when the framework restores it.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        // the byte argument only selects the non-private constructor
        return new LinePageIndicator.SavedState(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LinePageIndicator.SavedState[size];
    }

}
