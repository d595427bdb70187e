/*
 * Parcelable factory the Android runtime calls through RankDjs.CREATOR to rebuild RankDjs objects
 * or allocate arrays of them.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.os.Parcel;
import android.os.Parcelable;

final class RankDjsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new RankDjs(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RankDjs[size];
    }
}
