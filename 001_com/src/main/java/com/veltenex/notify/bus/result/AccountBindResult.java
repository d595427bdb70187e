package com.veltenex.notify.bus.result;

import com.veltenex.data.RequestId;

/**
 * The outcome of binding or unbinding a sign-in account ("facebook", "mobile", …), posted as
 * "account_bind_result".
 */
public class AccountBindResult extends CommandResult {

	public final BindAction action;
	public final String provider;

	public AccountBindResult(RequestId requestId, int resultCode, BindAction action, String provider) {
		super(requestId, resultCode);
		this.action = action;
		this.provider = provider;
	}
}
