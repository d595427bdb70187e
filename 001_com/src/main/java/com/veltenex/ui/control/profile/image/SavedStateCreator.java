/*
 * Creator that rebuilds the image control's saved state from a parcel, passing the class loader
 * through. It also makes arrays of that state for the parcelable support library.
 */
package com.veltenex.ui.control.profile.image;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
	@Override
	public Object createFromParcel(final Parcel parcel,
			final ClassLoader classLoader) {
		return new BBProfileBaseImageControl$SavedState(parcel,
				classLoader);
	}

	@Override
	public Object[] newArray(final int size) {
		return new BBProfileBaseImageControl$SavedState[size];
	}
}
