package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Creator is a simple factory for creating Participant objects from a Parcel.
 */
final class ParticipantCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel source) {
        // Delegates to the Parcel constructor, which must read fields in the order writeToParcel
        // writes them.
        return new Participant(source);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Participant[size];
    }
}
