package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ChannelEndPointInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SubChannelInfo.class)
	public final List<SubChannelInfo> SubChannels;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String TcpIP;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer TcpPort;

	public ChannelEndPointInfo(List<SubChannelInfo> SubChannels, Integer ChannelId, String TcpIP, Integer TcpPort) {
		this.SubChannels = immutableCopyOf(SubChannels);
		this.ChannelId = ChannelId;
		this.TcpIP = TcpIP;
		this.TcpPort = TcpPort;
	}

	ChannelEndPointInfo(ChannelEndPointInfo$Builder builder) {
		this(builder.SubChannels, builder.ChannelId, builder.TcpIP, builder.TcpPort);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelEndPointInfo)) {
			return false;
		}
		ChannelEndPointInfo o = (ChannelEndPointInfo) other;
		return equals(SubChannels, o.SubChannels)
				&& equals(ChannelId, o.ChannelId)
				&& equals(TcpIP, o.TcpIP)
				&& equals(TcpPort, o.TcpPort);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannels != null ? SubChannels.hashCode() : 1);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (TcpIP != null ? TcpIP.hashCode() : 0);
			result = result * 37 + (TcpPort != null ? TcpPort.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** One sub-channel (stream room) of the channel's end point. */
	public static final class SubChannelInfo extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT32)
		public final Integer SubChannelId;
		@ProtoField(tag = 2, type = Message.Datatype.STRING)
		public final String TencentGroupId;
		@ProtoField(tag = 3, type = Message.Datatype.STRING)
		public final String TencentRoomId;
		@ProtoField(tag = 4, type = Message.Datatype.STRING)
		public final String avatarUrl;
		@ProtoField(tag = 5, type = Message.Datatype.UINT32)
		public final Integer avatar;
		@ProtoField(tag = 6, type = Message.Datatype.STRING)
		public final String title;
		@ProtoField(tag = 7, type = Message.Datatype.INT32)
		public final Integer singer;
		@ProtoField(tag = 8, type = Message.Datatype.STRING)
		public final String SingerName;
		@ProtoField(tag = 9, type = Message.Datatype.INT32)
		public final Integer CCU;
		@ProtoField(tag = 10, type = Message.Datatype.BOOL)
		public final Boolean IsLive;
		@ProtoField(tag = 11, type = Message.Datatype.STRING)
		public final String TencentData;

		public SubChannelInfo(Integer SubChannelId, String TencentGroupId, String TencentRoomId, String avatarUrl, Integer avatar, String title, Integer singer, String SingerName, Integer CCU, Boolean IsLive, String TencentData) {
			this.SubChannelId = SubChannelId;
			this.TencentGroupId = TencentGroupId;
			this.TencentRoomId = TencentRoomId;
			this.avatarUrl = avatarUrl;
			this.avatar = avatar;
			this.title = title;
			this.singer = singer;
			this.SingerName = SingerName;
			this.CCU = CCU;
			this.IsLive = IsLive;
			this.TencentData = TencentData;
		}

		SubChannelInfo(Builder builder) {
			this(builder.SubChannelId, builder.TencentGroupId, builder.TencentRoomId, builder.avatarUrl, builder.avatar, builder.title, builder.singer, builder.SingerName, builder.CCU, builder.IsLive, builder.TencentData);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof SubChannelInfo)) {
				return false;
			}
			SubChannelInfo o = (SubChannelInfo) other;
			return equals(SubChannelId, o.SubChannelId)
					&& equals(TencentGroupId, o.TencentGroupId)
					&& equals(TencentRoomId, o.TencentRoomId)
					&& equals(avatarUrl, o.avatarUrl)
					&& equals(avatar, o.avatar)
					&& equals(title, o.title)
					&& equals(singer, o.singer)
					&& equals(SingerName, o.SingerName)
					&& equals(CCU, o.CCU)
					&& equals(IsLive, o.IsLive)
					&& equals(TencentData, o.TencentData);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = 0;
				result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
				result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
				result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
				result = result * 37 + (avatarUrl != null ? avatarUrl.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (title != null ? title.hashCode() : 0);
				result = result * 37 + (singer != null ? singer.hashCode() : 0);
				result = result * 37 + (SingerName != null ? SingerName.hashCode() : 0);
				result = result * 37 + (CCU != null ? CCU.hashCode() : 0);
				result = result * 37 + (IsLive != null ? IsLive.hashCode() : 0);
				result = result * 37 + (TencentData != null ? TencentData.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<SubChannelInfo> {
			public Integer SubChannelId;
			public String TencentGroupId;
			public String TencentRoomId;
			public String avatarUrl;
			public Integer avatar;
			public String title;
			public Integer singer;
			public String SingerName;
			public Integer CCU;
			public Boolean IsLive;
			public String TencentData;

			public Builder() {
			}

			public Builder(SubChannelInfo message) {
				super(message);
				if (message != null) {
					this.SubChannelId = message.SubChannelId;
					this.TencentGroupId = message.TencentGroupId;
					this.TencentRoomId = message.TencentRoomId;
					this.avatarUrl = message.avatarUrl;
					this.avatar = message.avatar;
					this.title = message.title;
					this.singer = message.singer;
					this.SingerName = message.SingerName;
					this.CCU = message.CCU;
					this.IsLive = message.IsLive;
					this.TencentData = message.TencentData;
				}
			}

			public Builder SubChannelId(Integer SubChannelId) {
				this.SubChannelId = SubChannelId;
				return this;
			}

			public Builder TencentGroupId(String TencentGroupId) {
				this.TencentGroupId = TencentGroupId;
				return this;
			}

			public Builder TencentRoomId(String TencentRoomId) {
				this.TencentRoomId = TencentRoomId;
				return this;
			}

			public Builder avatarUrl(String avatarUrl) {
				this.avatarUrl = avatarUrl;
				return this;
			}

			public Builder avatar(Integer avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder title(String title) {
				this.title = title;
				return this;
			}

			public Builder singer(Integer singer) {
				this.singer = singer;
				return this;
			}

			public Builder SingerName(String SingerName) {
				this.SingerName = SingerName;
				return this;
			}

			public Builder CCU(Integer CCU) {
				this.CCU = CCU;
				return this;
			}

			public Builder IsLive(Boolean IsLive) {
				this.IsLive = IsLive;
				return this;
			}

			public Builder TencentData(String TencentData) {
				this.TencentData = TencentData;
				return this;
			}

			@Override
			public SubChannelInfo build() {
				return new SubChannelInfo(this);
			}
		}
	}
}
