package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The Tencent live-player account of a login answer (ZalsabexLoginResponse.Tencent).
 */
public final class TencentInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Signature;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String AccountType;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer AppId;

	public TencentInfo(String Signature, String AccountType, Integer AppId) {
		this.Signature = Signature;
		this.AccountType = AccountType;
		this.AppId = AppId;
	}

	TencentInfo(TencentInfo$Builder builder) {
		this(builder.Signature, builder.AccountType, builder.AppId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TencentInfo)) {
			return false;
		}
		TencentInfo o = (TencentInfo) other;
		return equals(Signature, o.Signature)
				&& equals(AccountType, o.AccountType)
				&& equals(AppId, o.AppId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Signature != null ? Signature.hashCode() : 0);
			result = result * 37 + (AccountType != null ? AccountType.hashCode() : 0);
			result = result * 37 + (AppId != null ? AppId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
