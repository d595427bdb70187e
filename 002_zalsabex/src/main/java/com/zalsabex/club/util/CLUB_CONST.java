/*
 * Holds shared club constants: a level table, drawable arrays indexed by level, and the string
 * tags and event names that senders and listeners must match by value. Fields declared in an
 * interface are implicitly public, static and final, so the nested interfaces act as groups of
 * constants.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.R;

public interface CLUB_CONST {
	
	/**
	 * Ten rows of two ints, ordered by the first column, which rises from 0 to 2000 while the
	 * second rises from 20 to 110 in steps of 10.
	 */
	public int[][] Levelup = {
			{0, 20},
			{5, 30},
			{15, 40},
			{30, 50},
			{50, 60},
			{100, 70},
			{200, 80},
			{500, 90},
			{1000, 100},
			{2000, 110}
	};
	/**
	 * Eleven entries indexed by level: index 0 and index 1 both give club_lv_1, so levels 1 to 10
	 * map straight to their drawable and level 0 falls back to the first one. An index above 10 is
	 * out of bounds.
	 */
	public int LevelResId[] = { 
			R.drawable.club_lv_1, R.drawable.club_lv_1, R.drawable.club_lv_2, 
			R.drawable.club_lv_3, R.drawable.club_lv_4, R.drawable.club_lv_5, R.drawable.club_lv_6, 
			R.drawable.club_lv_7, R.drawable.club_lv_8, R.drawable.club_lv_9, R.drawable.club_lv_10 
	}; 
	/**
	 * The star badge of clubs whose member maximum is over 100, whatever their level.
	 */
	public int LevelBageStar = com.zalsabex.R.drawable.star_label;

	/**
	 * Same layout as LevelResId: eleven entries with index 0 repeating badge_lv_1, so level n
	 * reads badge_lv_n.
	 */
	public int LevelBadgeResId[] = { 
			R.drawable.badge_lv_1, R.drawable.badge_lv_1, R.drawable.badge_lv_2, 
			R.drawable.badge_lv_3, R.drawable.badge_lv_4, R.drawable.badge_lv_5, R.drawable.badge_lv_6, 
			R.drawable.badge_lv_7, R.drawable.badge_lv_8, R.drawable.badge_lv_9, R.drawable.badge_lv_10 
	};
	
	/**
	 * Tag strings that mark the content type of a chat message; USER_TAG_TYPE is the only int
	 * among them.
	 */
	public static interface ClubChatTag {
		String MSG_TAG_IMAGE = "img";
	    String MSG_TAG_GIF = "gif";
	    String MSG_TAG_VOICENOTE = "vn";
	    String MSG_TAG_LOCATION = "loc";
	    String MSG_TAG_STICKER = "sticker";
		String MSG_TAG_CONTACT = "vcard";
		String MSG_TAG_GROUP_UPDATE = "update";
		String MSG_TAG_GROUP_TOPIC_UPDATE = "update_topic";
		String MSG_TAG_GROUP_VOTE_UPDATE = "vote_update";
		String MSG_TAG_VOTE = "vote";
		String RICH_CONTENT = "web";
		int USER_TAG_TYPE = 1;
		String MSG_TAG_SCREENSHOT = "screenshot";
	}
	
	/**
	 * Events are matched by their string values, which differ from the constant names in two
	 * cases: CLUB_MEMBER_CHANGE is "LOSE_MEMBERSHIP" and FIND_CLUB_INFO_LOAD is "FIND_CLUB_INFO".
	 */
	public interface NETWORK_EVENT {
		public static final String POI_INFO_LOAD = "POI_INFO_LOAD";
		public static final String CLUB_INFO_LOAD = "CLUB_INFO_LOAD";
		public static final String CLUB_INFO_LOAD_ERROR = "CLUB_INFO_LOAD_ERROR";
		public static final String CLUB_INFO_LOAD_NONE = "CLUB_INFO_LOAD_NONE";
		public static final String CLUB_MEMBER_CHANGE = "LOSE_MEMBERSHIP";
		public static final String MY_CLUB_LIST_LOAD = "MY_CLUB_LIST_LOAD";
		public static final String USER_CLUBS_LOAD = "USER_CLUBS_LOAD";
		public static final String USER_CLUBS_SEARCH = "USER_CLUBS_SEARCH";
		public static final String USER_CLUBS_SEARCH_NONE = "USER_CLUBS_SEARCH_NONE";
		public static final String FIND_CLUB_INFO_LOAD = "FIND_CLUB_INFO";
		public static final String FIND_RECRUIT_CLUB_INFO_LOAD = "FIND_RECRUIT_CLUB_INFO_LOAD";
		public static final String MEMBER_OPT_UPDATE = "MEMBER_OPT_UPDATE";
		public static final String CLUB_MEMBER_UPDATE = "CLUB_MEMBER_UPDATE";
		public static final String POI_CREATED = "POI_CREATED";
		public static final String CLUB_DELETED = "CLUB_DELETED";
		public static final String CLUB_INFO_UPDATE = "CLUB_INFO_UPDATE";
		public static final String CLUB_STATE_CHANGE = "CLUB_STATE_CHANGE";
		public static final String LIMIT_ARRIVED = "LIMIT_ARRIVED";
		public static final String MEMBER_ACCEPTED = "MEMBER_ACCEPTED";
		public static final String MEMBER_ACCEPTED_LIMIT = "MEMBER_ACCEPTED_LIMIT";
		public static final String ACTIVITY_REFRESH = "ACTIVITY_REFRESH";
		public static final String GET_MEMBER_TITLE = "GET_MEMBER_TITLE";;
		public static final String CLUB_JOIN_REQUEST_DONE = "CLUB_JOIN_REQUEST_DONE";
		public static final String USER_HAS_CLUB = "USER_HAS_CLUB";
		public static final String CLUB_MY_LIMIT = "CLUB_MY_LIMIT";
		public static final String CLUB_OWNER_TRANSFERED_LIMIT = "CLUB_OWNER_TRANSFERED_LIMIT";
		public static final String CLUB_OWNER_TRANSFERED_USER_LIMIT = "CLUB_OWNER_TRANSFERED_USER_LIMIT";
		public static final String CLUB_OWNER_TRANSFERED_DUPLICATE = "CLUB_OWNER_TRANSFERED_DUPLICATE";
		public static final String CLUB_OWNER_TRANSFERED_ERROR_PARAM = "CLUB_OWNER_TRANSFERED_ERROR_PARAM";
		public static final String CLUB_CREATED = "CLUB_CREATED";
		public static final String CLUB_CREATE_FAIL = "CLUB_CREATE_FAIL";
		public static final String CLUB_SET_ADMIN = "CLUB_SET_ADMIN";
		public static final String MEMBER_QUIT = "MEMBER_QUIT";
		public static final String CLUB_SETTINGS_SAVED = "CLUB_SETTINGS_SAVED";
				
	}
	
	public interface UI_EVENT {
		public static final String CLUB_LIST_UPDATE = "CLUB_LIST_UPDATE";
		public static final String DISPLAY_OP = "DISPLAY_OP";
		public static final String HIDE_OP = "HIDE_OP";
		public static final String MEMBER_MANAGE = "MEMBER_MANAGE";
		public static final String TOGGLE_INLINE_MENU = "TOGGLE_INLINE_MENU";	
		public static final String JOIN_CLUB_CLICK = "JOIN_CLUB_CLICK";	
		public static final String INVITE_FRIENDS_CLICK = "INVITE_FRIENDS_CLICK";
		public static final String ACTIVITY_OWNER_TRANSFER = "ACTIVITY_OWNER_TRANSFER";
		public static final String CLUB_ACTIVITY_BTN_CLICK = "CLUB_ACTIVITY_BTN_CLICK";
		/**
		 * Has the same value as INVITE_FRIENDS_CLICK, so a listener cannot tell these two events
		 * apart.
		 */
		public static final String ACTIVITY_INVITE_FRIENDS_CLICK = "INVITE_FRIENDS_CLICK";
	}
}
