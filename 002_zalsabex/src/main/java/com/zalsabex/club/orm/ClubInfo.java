package com.zalsabex.club.orm;

/**
 * Table and column names of the club info table (DBClubInfo), as the database upgrade scripts
 * name them.
 */
final class ClubInfo {

	static final String TABLE_NAME = "bb_club_info";
	static final String LEVEL = "level";
	static final String JOINED = "joined";
	static final String MEMBER_COUNT = "memberCount";
	static final String MEMBER_MAX = "memberMax";
	static final String CLUB_BUZZ_COVER_ID = "coverId";

	private ClubInfo() {
	}
}
