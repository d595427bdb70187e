package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum FollowStatus implements ProtoEnum {
	FS_UNFOLLOW(0),
	FS_FOLLOW(1);

	private final int value;

	FollowStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
