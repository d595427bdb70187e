package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoBroadcastInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final VideoCodecInfo CodecInfo;
	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean Inverted;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer RotationDegree;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 5)
	public final VideoSyncInfo SyncInfo;

	public VideoBroadcastInfo(VideoCodecInfo CodecInfo, Boolean Inverted, Integer RotationDegree, Integer UserId, VideoSyncInfo SyncInfo) {
		this.CodecInfo = CodecInfo;
		this.Inverted = Inverted;
		this.RotationDegree = RotationDegree;
		this.UserId = UserId;
		this.SyncInfo = SyncInfo;
	}

	VideoBroadcastInfo(VideoBroadcastInfo$Builder builder) {
		this(builder.CodecInfo, builder.Inverted, builder.RotationDegree, builder.UserId, builder.SyncInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VideoBroadcastInfo)) {
			return false;
		}
		VideoBroadcastInfo o = (VideoBroadcastInfo) other;
		return equals(CodecInfo, o.CodecInfo)
				&& equals(Inverted, o.Inverted)
				&& equals(RotationDegree, o.RotationDegree)
				&& equals(UserId, o.UserId)
				&& equals(SyncInfo, o.SyncInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (CodecInfo != null ? CodecInfo.hashCode() : 0);
			result = result * 37 + (Inverted != null ? Inverted.hashCode() : 0);
			result = result * 37 + (RotationDegree != null ? RotationDegree.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (SyncInfo != null ? SyncInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** Size of the broadcast video in pixels. */
	public static final class VideoCodecInfo extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT32)
		public final Integer Width;
		@ProtoField(tag = 2, type = Message.Datatype.INT32)
		public final Integer Height;

		public VideoCodecInfo(Integer Width, Integer Height) {
			this.Width = Width;
			this.Height = Height;
		}

		VideoCodecInfo(Builder builder) {
			this(builder.Width, builder.Height);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof VideoCodecInfo)) {
				return false;
			}
			VideoCodecInfo o = (VideoCodecInfo) other;
			return equals(Width, o.Width)
					&& equals(Height, o.Height);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = result * 37 + (Width != null ? Width.hashCode() : 0);
				result = result * 37 + (Height != null ? Height.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<VideoCodecInfo> {
			public Integer Width;
			public Integer Height;

			public Builder() {
			}

			public Builder(VideoCodecInfo message) {
				super(message);
				if (message != null) {
					this.Width = message.Width;
					this.Height = message.Height;
				}
			}

			public Builder Width(Integer Width) {
				this.Width = Width;
				return this;
			}

			public Builder Height(Integer Height) {
				this.Height = Height;
				return this;
			}

			@Override
			public VideoCodecInfo build() {
				return new VideoCodecInfo(this);
			}
		}
	}

	/** Clock offset of the broadcaster, used to line video up with audio. */
	public static final class VideoSyncInfo extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT64)
		public final Long SyncDiff64;

		public VideoSyncInfo(Long SyncDiff64) {
			this.SyncDiff64 = SyncDiff64;
		}

		VideoSyncInfo(Builder builder) {
			this(builder.SyncDiff64);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof VideoSyncInfo)) {
				return false;
			}
			VideoSyncInfo o = (VideoSyncInfo) other;
			return equals(SyncDiff64, o.SyncDiff64);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = result * 37 + (SyncDiff64 != null ? SyncDiff64.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<VideoSyncInfo> {
			public Long SyncDiff64;

			public Builder() {
			}

			public Builder(VideoSyncInfo message) {
				super(message);
				if (message != null) {
					this.SyncDiff64 = message.SyncDiff64;
				}
			}

			public Builder SyncDiff64(Long SyncDiff64) {
				this.SyncDiff64 = SyncDiff64;
				return this;
			}

			@Override
			public VideoSyncInfo build() {
				return new VideoSyncInfo(this);
			}
		}
	}
}
