package com.veltenex.ui.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the circle page indicator's saved state from a Parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<BBCirclePageIndicator$SavedState> {

    SavedStateCreator() {
    }

    @Override
    public final BBCirclePageIndicator$SavedState createFromParcel(Parcel parcel) {
        return new BBCirclePageIndicator$SavedState(parcel, (byte) 0);
    }

    @Override
    public final BBCirclePageIndicator$SavedState[] newArray(int size) {
        return new BBCirclePageIndicator$SavedState[size];
    }
}
