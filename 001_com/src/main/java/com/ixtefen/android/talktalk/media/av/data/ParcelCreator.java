/*
 * Rebuilds CastServer objects from a Parcel and makes typed arrays of them, as Parcelable.Creator
 * requires.
 */
package com.ixtefen.android.talktalk.media.av.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new CastServer(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastServer[size];
    }
}
