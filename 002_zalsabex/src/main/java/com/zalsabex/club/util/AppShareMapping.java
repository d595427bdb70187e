/*
 * Registers, once and eagerly, which share item class handles each share target key by filling the
 * HOST_MAPPING table inherited from TagFactory. Callers reach that single table through
 * getInstance, and the keys are the strings "0" to "6", one per class.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.share.BTAppShareAppBaseItem;
import com.zalsabex.club.share.BTAppShareBTFriendsItemApp;
import com.zalsabex.club.share.BTAppShareFacebookFriendItem;
import com.zalsabex.club.share.BTAppShareFacebookPostItem;
import com.zalsabex.club.share.BTAppShareLineFriendItem;
import com.zalsabex.club.share.BTAppShareWeChatFriendItem;
import com.zalsabex.club.share.BTAppShareWeChatMomentItem;
import com.zalsabex.club.share.BTAppshareBTBuzzItem;
import com.veltenex.ui.base.TagFactory;

public class AppShareMapping extends TagFactory<BTAppShareAppBaseItem> {
	private static AppShareMapping _instance = new AppShareMapping();
	
	private AppShareMapping() {
		initShareMap();
	}
	
	public static AppShareMapping getInstance() {
		return _instance;
	}
	
	/**
	 * Runs from the private constructor, so the table is complete before getInstance can hand out
	 * the instance. The keys are strings, so a numeric code must be turned into its decimal text
	 * to match.
	 */
	private void initShareMap() {
		HOST_MAPPING.put("0", BTAppShareBTFriendsItemApp.class);
		HOST_MAPPING.put("3", BTAppShareWeChatFriendItem.class);
		HOST_MAPPING.put("6", BTAppShareWeChatMomentItem.class);
		HOST_MAPPING.put("2", BTAppShareLineFriendItem.class);
		HOST_MAPPING.put("1", BTAppShareFacebookFriendItem.class);
		HOST_MAPPING.put("5", BTAppShareFacebookPostItem.class);
		HOST_MAPPING.put("4", BTAppshareBTBuzzItem.class);
	}
}
