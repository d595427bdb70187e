/*
 * Handles the blacklist reply (command 70). It parses the user id list, hands it to
 * BuddyManager.setBlacklist and posts a CommandResult with code 0 under
 * "account_bind_blacklist_arrival". On timeout it posts a CommandResult with code -1 under the
 * same key, so listeners hear back either way.
 */
package com.zalsabex.accountbinding;

import Auth.Buddy.S2C.BlackListResponse;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class BlackListResponseHandler extends ResponseHandler{

	@Override
	protected final void handleResponse(byte[] msg, int length) throws IOException {
		BlackListResponse response = MediaProtocol.parser.parseFrom(msg, 0, length, BlackListResponse.class);
		if (response.UserId != null) {
			Logger.logInfo("BlackList Result: %s",response.UserId);
		}
		// When the server echoes no request id, a fresh RequestId is created, so the posted result
		// never has a null id.
		RequestId requestId = null;
		if (response.RequestId != null) {
			requestId = new RequestId(response.RequestId.toByteArray());
		}
		else
			requestId = new RequestId();
		
		// reportError runs only when the server sent a request id, using that id's key.
		if (response.RequestId != null) {
			reportError(requestId.getKey());
		}
		
		// UserId is passed on even when it is null.
		BuddyManager.getInstance().setBlacklist(response.UserId);
		
		CommandResult res = new CommandResult(requestId, 0);
    	
    	EventBus2.getNetworkBus().postEvent("account_bind_blacklist_arrival", res);
	}

	@Override
	public final int getCommand() {
		return 70;
	}

	@Override
	public final int getErrorCommand() {
		return 70;
	}

	@Override
	protected final void onTimeoutMessage(String requestId) {
		Logger.log("BlackList Result get failed request_id = %s", requestId);
		
		CommandResult res = new CommandResult(requestId, -1);
    	
    	EventBus2.getNetworkBus().postEvent("account_bind_blacklist_arrival", res);
	}

}
