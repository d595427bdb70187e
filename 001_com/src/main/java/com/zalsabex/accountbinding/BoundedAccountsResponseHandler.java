/*
 * Handles the bound-accounts list (command 66). It parses the reply on the calling thread, then
 * hands it to a BoundedAccountsTask on BackgroundExecutor, which updates the stored bindings.
 * Timeouts do nothing.
 */
package com.zalsabex.accountbinding;

import AccountBinding.BoundedAccountsResponse;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class BoundedAccountsResponseHandler extends ResponseHandler{

	@Override
	protected final void handleResponse(byte[] msg, int length) throws IOException {
		final BoundedAccountsResponse response =
				MediaProtocol.parser.parseFrom(msg, 0, length, BoundedAccountsResponse.class);
		// The task keeps a reference to this handler together with the parsed response.
		BackgroundExecutor.getInstance().post(new BoundedAccountsTask(this, response));

	}

	@Override
	public final int getCommand() {
		return 66;
	}

	@Override
	public final int getErrorCommand() {
		// The error command is 0, not 66.
		return 0;
	}

	@Override
	protected final void onTimeoutMessage(String requestId) {

	}

}
