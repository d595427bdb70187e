/*
 * Handles the unbind reply (command 67) through AsyncResponseHandler. It builds an UNBIND
 * AccountBindResult with code 0 and an empty provider. When the request id value is 65538, it also
 * clears the stored Facebook binding and logs out of Facebook. It then posts the result under
 * "account_bind_result".
 */
package com.zalsabex.accountbinding;

import AccountBinding.UnBindResponse;

import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.AccountBindResult;
import com.veltenex.notify.bus.result.BindAction;
import java.io.IOException;

public final class UnbindResponseHandler extends com.veltenex.protocol.AsyncResponseHandler {

	@Override
	public final void processResponse(byte[] msg, int offset, int length) throws IOException {
		Logger.logDebug("receive account unbind response");
		
		// Parsing starts at index 0 of msg for length bytes.
		UnBindResponse response = MediaProtocol.parser.parseFrom(msg, 0, length, UnBindResponse.class);
		
		// request_id is used without a null check.
		RequestId requestId = new RequestId(response.request_id.toByteArray());
		
		
		// The provider is left empty, so listeners cannot tell from the result which provider was
		// unbound.
		AccountBindResult result = new AccountBindResult(requestId, 0, BindAction.UNBIND, "");
		
		AccountBindingManager abm = AccountBindingManager.getInstance();
		// Only a request id value of 65538 triggers the Facebook cleanup. Every other unbind just
		// posts the result.
		if (requestId.getValue() == 65538L) {
			abm._unset("facebook");

			// log out facebook
			FacebookManager.getInstance().logout();
		}
		
		
		EventBus2.getNetworkBus().postEvent("account_bind_result", result);
	}

	@Override
	public final int getCommand() {
		return 67;
	}


}
