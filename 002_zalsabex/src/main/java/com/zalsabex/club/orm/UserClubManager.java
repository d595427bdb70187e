package com.zalsabex.club.orm;

/**
 * The user club table (DBUserClub: a user's club ids, by user id) as the database upgrade that
 * introduces it creates it.
 */
final class UserClubManager {

	static final String CREATE_USERCLUB_TABLE =
			"CREATE TABLE IF NOT EXISTS bb_user_club (userId INTEGER PRIMARY KEY, clubIdsJson VARCHAR)";
	static final String CREATE_USERCLUB_TABLE_INDEX =
			"CREATE INDEX IF NOT EXISTS bb_user_club_userId ON bb_user_club (userId)";

	private UserClubManager() {
	}
}
