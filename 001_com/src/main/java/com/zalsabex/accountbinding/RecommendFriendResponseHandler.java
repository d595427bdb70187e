/*
 * Handles friend recommendations (command 126). Each recommended buddy becomes a local contact
 * (name, account as number, version 0, type 3) saved through the contact DAO. The same list is
 * imported into BuddyManager with provider "system" and version 0, then saved as type-3 buddies. A
 * "contract_upadte" event follows. A timeout only logs.
 */
package com.zalsabex.accountbinding;

import AccountBinding.Buddy;
import AccountBinding.RecommendFriend;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public final class RecommendFriendResponseHandler extends ResponseHandler{

	@Override
	protected final void handleResponse(byte[] msg, int length) throws IOException {

		RecommendFriend response = MediaProtocol.parser.parseFrom(msg, 0, length, RecommendFriend.class);
		
		Logger.logInfo(response.toString());
		List<BBLocalContactInfo> saveReqList = new ArrayList<BBLocalContactInfo>();
		// buddy_recommendation is iterated without a null check, so the reply must carry the list,
		// even if empty.
		for (Buddy b : response.buddy_recommendation) {
			BBLocalContactInfo bbLocalItem = new BBLocalContactInfo();
			bbLocalItem.setDisplayname(b.name);
			bbLocalItem.setNumber(b.account);
			bbLocalItem.setVersion(0);
			// Type 3 is also the type ContactUpdateTask uses when saving buddy requests.
			bbLocalItem.setType(3);
			saveReqList.add(bbLocalItem);
		}
        // Contacts are saved before the buddies are imported and before the event is posted.
        UserDatabase.getContactDao().saveContacts(saveReqList);
		BuddyManager.getInstance().importBuddies(response.buddy_recommendation, 0, "system");
		BuddyManager.getInstance().saveBuddies(response.buddy_recommendation, 3, 0);
		
		final BusEvent event = new BusEvent("UPDATE_RECEIVED");
		EventBus2.getNetworkBus().postEvent("contract_upadte", event);
	}

	@Override
	public final int getCommand() {
		return 126;
	}

	@Override
	public final int getErrorCommand() {
		return 126;
	}
	@Override
	protected final void onTimeoutMessage(String requestId) {
		Logger.log("RecommendFriend Time out");
	}
	
}
