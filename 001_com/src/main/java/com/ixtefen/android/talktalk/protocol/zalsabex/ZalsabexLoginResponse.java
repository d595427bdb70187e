package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ZalsabexLoginResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String SessionKey;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String Token;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String UserName;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String NickName;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String Icon;
	@ProtoField(tag = 8)
	public final TencentInfo Tencent;
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String TalkTalkToken;

	public ZalsabexLoginResponse(String SessionKey, Integer UserId, Integer ErrorCode, String Token, String UserName, String NickName, String Icon, TencentInfo Tencent, String TalkTalkToken) {
		this.SessionKey = SessionKey;
		this.UserId = UserId;
		this.ErrorCode = ErrorCode;
		this.Token = Token;
		this.UserName = UserName;
		this.NickName = NickName;
		this.Icon = Icon;
		this.Tencent = Tencent;
		this.TalkTalkToken = TalkTalkToken;
	}

	ZalsabexLoginResponse(ZalsabexLoginResponse$Builder builder) {
		this(builder.SessionKey, builder.UserId, builder.ErrorCode, builder.Token, builder.UserName, builder.NickName, builder.Icon, builder.Tencent, builder.TalkTalkToken);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ZalsabexLoginResponse)) {
			return false;
		}
		ZalsabexLoginResponse o = (ZalsabexLoginResponse) other;
		return equals(SessionKey, o.SessionKey)
				&& equals(UserId, o.UserId)
				&& equals(ErrorCode, o.ErrorCode)
				&& equals(Token, o.Token)
				&& equals(UserName, o.UserName)
				&& equals(NickName, o.NickName)
				&& equals(Icon, o.Icon)
				&& equals(Tencent, o.Tencent)
				&& equals(TalkTalkToken, o.TalkTalkToken);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SessionKey != null ? SessionKey.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (UserName != null ? UserName.hashCode() : 0);
			result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
			result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
			result = result * 37 + (Tencent != null ? Tencent.hashCode() : 0);
			result = result * 37 + (TalkTalkToken != null ? TalkTalkToken.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
