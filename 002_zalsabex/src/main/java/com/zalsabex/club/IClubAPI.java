/*
 * Club features the app calls: navigation, refresh after sign-in, club list queries and keyword
 * refresh.
 */
package com.zalsabex.club;

import android.content.Context;

import com.zalsabex.club.data.BTClubInfo;

import java.util.List;

public interface IClubAPI {
	
	void navigateToActivity(Context context, int activityConstant);
	void refreshOnAuth();
	List<BTClubInfo> getAllClubs();
	boolean isClubEmpty();
	void requestKeywordInfo();
	
}
