/*
 * Club module entry point. After sign-in it starts requests for club limits, the club list, level
 * rules and member titles for the user's region. It reads clubs through BTClubList, and it
 * refreshes keyword search data when the stored copy has no timestamp or is over twelve hours old.
 */
package com.zalsabex.club;

import android.content.Context;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.network.GetLevelRuleRequest;
import com.zalsabex.club.network.GetMemberTitleRequest;
import com.zalsabex.club.network.club.ClubGetListRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.network.misc.BTClubKeywordRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.UserAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubAPI implements IClubAPI {
	/**
	 * 60 * 60 * 12 = 43200 seconds; requestKeywordInfo compares the age of the stored keyword
	 * timestamp against it.
	 */
	public static final int HRS_12 = 60 * 60 * 12; // 12 hours
	public static final int NAVIGATE_CLUB_HOME_ACTIVITY = 0;

	@Override
	public void navigateToActivity(Context context, int activityConstant) {
		// Any other constant matches no case and does nothing.
		switch (activityConstant) {
		case NAVIGATE_CLUB_HOME_ACTIVITY:
			BTClubHomeActivity.showClubList(context);
			break;
		}
	}

	@Override
	public void refreshOnAuth() {
		new ClubLimitRequest().start();
		new ClubGetListRequest().start();
		new GetLevelRuleRequest().start();

		String userSg = UserAccount.getInstance().getCountryCode();
		String localisedKey = PhoneRegionHelper.getRegionFromCode(userSg, "SG");
		new GetMemberTitleRequest(localisedKey).start();
	}

	@Override
	public List<BTClubInfo> getAllClubs() {
		return new BTClubList().getAllClubs();
	}

	/**
	 * Ids of the clubs getAllClubs gives, in its order.
	 */
	public List<Integer> getAllClubIds() {
		List<Integer> clubIds = new ArrayList<Integer>();
		for (BTClubInfo club : getAllClubs()) {
			clubIds.add(club.getClubId());
		}
		return clubIds;
	}

	@Override
	public boolean isClubEmpty() {
		List<BTClubInfo> clubList = getAllClubs();
		// An empty result also covers the case where getAllClubs returns null.
		return (clubList == null || clubList.isEmpty());
	}

	@Override
	public void requestKeywordInfo() {
		try {
			JSONObject jsObj = LocalClubStorage.getInstance().getSearchKeywordInfo();
			if (jsObj.has("timestamp")) {
				// If the timestamp can't be read as an int, getInt throws and the catch below
				// skips the request.
				int clientTimeStamp = jsObj.getInt("timestamp");
				int currentTimeStamp = TimeUtil.now();
				// For example, stored 1000 and now 44201 give a delta of 43201, which is over
				// 43200, so a new request starts; at exactly 43200 it does not.
				int deltaTime = currentTimeStamp - clientTimeStamp;
				// the last keyword request was issued more than 12 hrs ago,
				// so issue it again
				if (deltaTime > HRS_12)
					BTClubKeywordRequest.newRequest().start();
			}
			else {
				// the keyword search request has never been sent, hence send it
				BTClubKeywordRequest.newRequest().start();
			}
		} catch (JSONException e) {
			// do nothing
		}
	}

}
