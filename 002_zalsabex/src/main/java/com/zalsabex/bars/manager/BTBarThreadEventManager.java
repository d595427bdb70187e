package com.zalsabex.bars.manager;

/**
 * Reacts to connection events for the bar thread/post sending flow.
 */
public class BTBarThreadEventManager {

	private static BTBarThreadEventManager __instance;
	
	public static BTBarThreadEventManager getInstance() {
		if (__instance == null) {
			__instance = new BTBarThreadEventManager();
		}
		return __instance;
	}
	
	public void onAuth() {
		// on new TCP connection set up, we should check the sending queue for sending
		try{
			BTBarThreadSendingManager.getInstance().checkFailedItems();
		} catch(Exception e) {}
	}
	
}
