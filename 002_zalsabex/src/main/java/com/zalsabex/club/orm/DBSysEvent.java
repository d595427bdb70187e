package com.zalsabex.club.orm;

/**
 * Table and column names of the club system event table (DBSystemEvent), as the database upgrade
 * scripts name them.
 */
final class DBSysEvent {

	static final String TABLE_NAME = "bb_club_sys_event";
	static final String DIST = "distance";

	private DBSysEvent() {
	}
}
