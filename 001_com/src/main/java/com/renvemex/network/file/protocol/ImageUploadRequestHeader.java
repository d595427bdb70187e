package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** File server: starts an upload of TotalBlock parts (command 3). */
public final class ImageUploadRequestHeader extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Name;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String RequestId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Timeout;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String Token;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer TotalBlock;
	@ProtoField(tag = 6, type = Message.Datatype.BOOL)
	public final Boolean Thumb;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String Type;

	public ImageUploadRequestHeader(String Name, String RequestId, Integer Timeout, String Token, Integer TotalBlock, Boolean Thumb, String Type) {
		this.Name = Name;
		this.RequestId = RequestId;
		this.Timeout = Timeout;
		this.Token = Token;
		this.TotalBlock = TotalBlock;
		this.Thumb = Thumb;
		this.Type = Type;
	}

	ImageUploadRequestHeader(Builder builder) {
		this(builder.Name, builder.RequestId, builder.Timeout, builder.Token, builder.TotalBlock, builder.Thumb, builder.Type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestHeader)) {
			return false;
		}
		ImageUploadRequestHeader o = (ImageUploadRequestHeader) other;
		return equals(Name, o.Name)
				&& equals(RequestId, o.RequestId)
				&& equals(Timeout, o.Timeout)
				&& equals(Token, o.Token)
				&& equals(TotalBlock, o.TotalBlock)
				&& equals(Thumb, o.Thumb)
				&& equals(Type, o.Type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Timeout != null ? Timeout.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (TotalBlock != null ? TotalBlock.hashCode() : 0);
			result = result * 37 + (Thumb != null ? Thumb.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ImageUploadRequestHeader> {
		public String Name;
		public String RequestId;
		public Integer Timeout;
		public String Token;
		public Integer TotalBlock;
		public Boolean Thumb;
		public String Type;

		public Builder() {
		}

		public Builder(ImageUploadRequestHeader message) {
			super(message);
			if (message != null) {
				this.Name = message.Name;
				this.RequestId = message.RequestId;
				this.Timeout = message.Timeout;
				this.Token = message.Token;
				this.TotalBlock = message.TotalBlock;
				this.Thumb = message.Thumb;
				this.Type = message.Type;
			}
		}

		public Builder Name(String Name) {
			this.Name = Name;
			return this;
		}

		public Builder RequestId(String RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Timeout(Integer Timeout) {
			this.Timeout = Timeout;
			return this;
		}

		public Builder Token(String Token) {
			this.Token = Token;
			return this;
		}

		public Builder TotalBlock(Integer TotalBlock) {
			this.TotalBlock = TotalBlock;
			return this;
		}

		public Builder Thumb(Boolean Thumb) {
			this.Thumb = Thumb;
			return this;
		}

		public Builder Type(String Type) {
			this.Type = Type;
			return this;
		}

		@Override
		public ImageUploadRequestHeader build() {
			return new ImageUploadRequestHeader(this);
		}
	}
}
