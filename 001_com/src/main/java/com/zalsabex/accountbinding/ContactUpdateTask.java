/*
 * Applies a contact update on LoopDispatcher. Received buddy requests go to
 * scheduleRecommendations. Added and existing buddies are saved with type 1, and buddy requests
 * with type 3, all tagged with the update's version. Existing and requesting buddies are then
 * bound through AccountBindingManager, and existing buddies' display names are refreshed. A
 * "contract_upadte" event is posted last, so listeners see the saved data.
 */
package com.zalsabex.accountbinding;

import AccountBinding.Buddy;
import AccountBinding.ContactUpdateResponse;

import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

/*package-private*/final class ContactUpdateTask implements Runnable {
	
	final ContactUpdateResponseHandler handler;
	final ContactUpdateResponse response;
	final int version;
		
	ContactUpdateTask(ContactUpdateResponseHandler handler,
			ContactUpdateResponse response, int version) {
		this.handler = handler;
		this.response = response;
		this.version = version;
	}

	@Override
	public void run() {

		// cache friend request
		List<Buddy> receivedRequests = new ArrayList<Buddy>();
		if (response.buddy_requests != null) {
			receivedRequests.addAll(response.buddy_requests);
		}
		BuddyManager.getInstance().scheduleRecommendations(receivedRequests);

		// These lists are passed to saveBuddies as they are, without null checks here.
		BuddyManager.getInstance().saveBuddies(response.added_buddies,
				1, version);
		BuddyManager.getInstance().saveBuddies(response.buddy_requests,
				3, version);
		BuddyManager.getInstance().saveBuddies(response.existing_buddies,
				1, version);

		// Binding runs after saving, so the buddies are already stored when bindBuddies sees them.
		AccountBindingManager.bindBuddies(
				response.existing_buddies, null);
		BuddyManager.getInstance().updateBuddyDisplayNames(response.existing_buddies);
		AccountBindingManager.bindBuddies(
				response.buddy_requests, null);

		// broadcast the event to let others know contact list has been updated
		final BusEvent event = new BusEvent("UPDATE_RECEIVED");
		EventBus2.getNetworkBus().postEvent("contract_upadte", event);	

	}

}
