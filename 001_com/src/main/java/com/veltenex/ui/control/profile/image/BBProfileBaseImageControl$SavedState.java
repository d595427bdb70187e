/*
 * Parcelable view state that carries the position being edited and the image list across
 * recreation of the view. writeToParcel and the Parcel constructor must keep the same order: the
 * edit position first, then the image array.
 */
package com.veltenex.ui.control.profile.image;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.view.View;

import java.util.Arrays;

import com.veltenex.data.BBAvatarImageInfo;
import com.veltenex.log.Logger;

/**
 * Saved state of BBProfileBaseImageControl.
 */
public class BBProfileBaseImageControl$SavedState extends View.BaseSavedState {
    int editPosition;
    BBAvatarImageInfo[] images;

    ClassLoader classLoader;

    public static final Parcelable.Creator<BBProfileBaseImageControl$SavedState> CREATOR =
            ParcelableCompat.newCreator(new SavedStateCreator());

    public BBProfileBaseImageControl$SavedState(Parcelable superState) {
        super(superState);
    }

    public BBProfileBaseImageControl$SavedState(Parcel in, ClassLoader loader) {
        super(in);

        // Falls back to this class's loader so the image entries can be unmarshalled.
        if (loader == null) loader = getClass().getClassLoader();

        editPosition = in.readInt();
        try {
            Parcelable[] parcelables = in.readParcelableArray(loader);
            // readParcelableArray returns a Parcelable[], so it is copied into a typed array; if
            // reading throws, the error is logged and images stays null.
            images = parcelables == null ? null
                    : Arrays.copyOf(parcelables, parcelables.length, BBAvatarImageInfo[].class);
        } catch (Exception e) {
            Logger.logError(e);
        }
        classLoader = loader;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(editPosition);
        dest.writeParcelableArray(images, flags);
    }
}
