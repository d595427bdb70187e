/*
 * Handles the contact update reply (command 65). It stores the reply's version as sync version 3
 * in UserDatabase and acks the request in ContactSendingQueue. If the previously stored version
 * was higher than the new one, it only broadcasts "contract_upadte". Otherwise it posts a
 * ContactUpdateTask to LoopDispatcher, which saves the returned buddies and then broadcasts.
 */
package com.zalsabex.accountbinding;

import AccountBinding.ContactUpdateResponse;

import com.zalsabex.features.ContactSendingQueue;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class ContactUpdateResponseHandler extends ResponseHandler{

	@Override
	protected final void handleResponse(byte[] msg, int length) throws IOException {
		ContactUpdateResponse response = MediaProtocol.parser.parseFrom(msg, 0, length, ContactUpdateResponse.class);
		int newVersion = 0;
		if (response.version != null) {
			newVersion = response.version;
		} else {
			// A reply without a version falls back to ContactUpdateResponse.DEFAULT_VERSION.
			newVersion = ContactUpdateResponse.DEFAULT_VERSION;
		}
		
		// The old version must be read before setSyncVersion overwrites it, since the comparison
		// below depends on it.
		int version = UserDatabase.getInstance().getSyncVersion(
				3);
		
		Logger.logDebug("ContactUpdateResult:version=%d, oldVersion=%d, msg=%s", 
				newVersion, version, response);
		
		// The new version is stored even when it is lower than the old one.
		UserDatabase.getInstance().setSyncVersion(3, newVersion);
		
		// request_id is used without a null check, so a reply lacking it throws here, after the
		// sync version has already been written.
		RequestId requestId = new RequestId(response.request_id.toByteArray());
		ContactSendingQueue.getInstance().handleAck(requestId.getValue());
		
		
		// Example: stored 12 and new 10 leads to broadcast only. Stored 10 and new 10 or 12 leads
		// to the task saving buddies.
		if (version > newVersion) {
			
			// broadcast the event to let others know contact list has been updated
			final BusEvent event = new BusEvent("UPDATE_RECEIVED");
			EventBus2.getNetworkBus().postEvent("contract_upadte", event);	
		} else {
			LoopDispatcher.getInstance().post(new ContactUpdateTask(this, response, newVersion));			
			
		}
		
	}

	@Override
	public final int getCommand() {
		return 65;
	}

	@Override
	public final int getErrorCommand() {
		return 65;
	}

	@Override
	protected final void onTimeoutMessage(String requestId) {
		Logger.log("contact update failed request_id = %s", requestId);
	}

}
