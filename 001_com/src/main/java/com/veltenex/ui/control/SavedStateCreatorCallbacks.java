/*
 * Creator callbacks for BTBuzzImageGridView.SavedState. They rebuild an instance from a Parcel
 * with the given class loader and allocate typed arrays of the requested size, for the support
 * library's ParcelableCompat creator.
 */
package com.veltenex.ui.control;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreatorCallbacks implements ParcelableCompatCreatorCallbacks {

    SavedStateCreatorCallbacks() {
    }

    @Override
    public final BTBuzzImageGridView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BTBuzzImageGridView.SavedState(in, loader);
    }

    @Override
    public final BTBuzzImageGridView.SavedState[] newArray(int size) {
        return new BTBuzzImageGridView.SavedState[size];
    }
}
