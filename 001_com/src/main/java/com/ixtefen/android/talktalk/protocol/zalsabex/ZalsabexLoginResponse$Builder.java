package com.ixtefen.android.talktalk.protocol.zalsabex;


public final class ZalsabexLoginResponse$Builder extends com.squareup.wire.Message.Builder<ZalsabexLoginResponse> {
	public String SessionKey;
	public Integer UserId;
	public Integer ErrorCode;
	public String Token;
	public String UserName;
	public String NickName;
	public String Icon;
	public TencentInfo Tencent;
	public String TalkTalkToken;

	public ZalsabexLoginResponse$Builder() {
	}

	public ZalsabexLoginResponse$Builder(ZalsabexLoginResponse message) {
		super(message);
		if (message != null) {
			this.SessionKey = message.SessionKey;
			this.UserId = message.UserId;
			this.ErrorCode = message.ErrorCode;
			this.Token = message.Token;
			this.UserName = message.UserName;
			this.NickName = message.NickName;
			this.Icon = message.Icon;
			this.Tencent = message.Tencent;
			this.TalkTalkToken = message.TalkTalkToken;
		}
	}

	public ZalsabexLoginResponse$Builder SessionKey(String SessionKey) {
		this.SessionKey = SessionKey;
		return this;
	}

	public ZalsabexLoginResponse$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public ZalsabexLoginResponse$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public ZalsabexLoginResponse$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	public ZalsabexLoginResponse$Builder UserName(String UserName) {
		this.UserName = UserName;
		return this;
	}

	public ZalsabexLoginResponse$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public ZalsabexLoginResponse$Builder Icon(String Icon) {
		this.Icon = Icon;
		return this;
	}

	public ZalsabexLoginResponse$Builder Tencent(TencentInfo Tencent) {
		this.Tencent = Tencent;
		return this;
	}

	public ZalsabexLoginResponse$Builder TalkTalkToken(String TalkTalkToken) {
		this.TalkTalkToken = TalkTalkToken;
		return this;
	}

	@Override
	public ZalsabexLoginResponse build() {
		return new ZalsabexLoginResponse(this);
	}
}
