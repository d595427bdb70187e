package com.veltenex.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One avatar of a profile's picture list: its id, and whether it was picked on this device and
 * not yet uploaded (its large file is then local).
 */
public final class BBAvatarImageInfo implements Parcelable {

	public long avatarId;
	public boolean isNew;

	public BBAvatarImageInfo(long avatarId) {
		this(avatarId, false);
	}

	public BBAvatarImageInfo(long avatarId, boolean isNew) {
		this.avatarId = avatarId;
		this.isNew = isNew;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(avatarId);
		dest.writeInt(isNew ? 1 : 0);
	}

	public static final Parcelable.Creator<BBAvatarImageInfo> CREATOR = new Parcelable.Creator<BBAvatarImageInfo>() {
		@Override
		public BBAvatarImageInfo createFromParcel(Parcel in) {
			return new BBAvatarImageInfo(in.readLong(), in.readInt() != 0);
		}

		@Override
		public BBAvatarImageInfo[] newArray(int size) {
			return new BBAvatarImageInfo[size];
		}
	};
}
