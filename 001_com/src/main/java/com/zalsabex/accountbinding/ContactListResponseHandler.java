/*
 * Imports the contact list reply (command 68) into BuddyManager under the reply's version and
 * provider. Contacts whose userId appears in deleted_buddy are left out first. An empty or missing
 * contact list imports nothing. Timeouts and error replies do nothing.
 */
package com.zalsabex.accountbinding;

import AccountBinding.Buddy;
import AccountBinding.ContactListResponse;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.manager.BuddyManager;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public final class ContactListResponseHandler extends ResponseHandler {

	@Override
	protected final void handleResponse(byte[] msg, int length) throws IOException {
		final ContactListResponse response = 
				MediaProtocol.parser.parseFrom(msg, 0, length, ContactListResponse.class);
		// A missing version is imported as 0.
		int version = 0;
		if (response.version != null) {
			version = response.version;
		}
		
		if (response.contacts != null && !response.contacts.isEmpty()) {
		    // Filtering happens only when deleted_buddy is non-empty. Otherwise the server's list
		    // is passed through unchanged.
		    if (response.deleted_buddy != null && !response.deleted_buddy.isEmpty()) {
		        List<Buddy> contacts = new ArrayList<Buddy>();
		        for (Buddy c : response.contacts) {
		            // Example: contacts with ids 1, 2 and 3 and deleted_buddy [2] import only 1
		            // and 3. contains scans the list once per contact.
		            if (!response.deleted_buddy.contains(c.userId)) {
		                contacts.add(c);
		            }
                }
		        BuddyManager.getInstance().importBuddies(contacts, version, response.provider);
		    } else {
                BuddyManager.getInstance().importBuddies(response.contacts, version, response.provider);
		    }
		}
	
	}

	@Override
	public final int getErrorCommand() {
		return 0;
	}

	@Override
	protected final void onTimeoutMessage(String requestId) {

	}

	@Override
	public final int getCommand() {
		return 68;
	}

}
