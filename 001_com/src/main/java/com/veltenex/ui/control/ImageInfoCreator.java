/*
 * Parcelable creator for BTBuzzImageGridView.ImageInfo. It rebuilds one instance through the
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package com.veltenex.ui.control;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageInfoCreator implements Parcelable.Creator {

    ImageInfoCreator() {
    }

    @Override
    public final BTBuzzImageGridView.ImageInfo createFromParcel(Parcel source) {
        return new BTBuzzImageGridView.ImageInfo(source);
    }

    @Override
    public final BTBuzzImageGridView.ImageInfo[] newArray(int size) {
        return new BTBuzzImageGridView.ImageInfo[size];
    }
}
