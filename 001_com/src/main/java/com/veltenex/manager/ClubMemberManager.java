package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.callback.BTResult;
import com.veltenex.callback.IBTCallback;
import com.veltenex.data.RequestId;
import com.veltenex.model.PasswordModel;

import java.util.List;

/**
 * The user infos of club and bar members (authors, commenters, event users), read from and fetched
 * through UserInfoManager, which caches them and asks the server for missing or old ones.
 */
public class ClubMemberManager {

	private static ClubMemberManager sInstance;

	public static synchronized ClubMemberManager getInstance() {
		if (sInstance == null) {
			sInstance = new ClubMemberManager();
		}
		return sInstance;
	}

	/** Makes sure the instance exists before the static lookups. */
	public static void init() {
		getInstance();
	}

	private ClubMemberManager() {
	}

	/** The member's info as cached or stored; a blank info (invalid version) for an unknown user. */
	public static BBUserInfo getUserInfo(int userId) {
		return UserInfoManager.getInstance().getUserInfo(userId);
	}

	/** Same as getUserInfo; never null. */
	public static BBUserInfo getMember(int userId) {
		return getUserInfo(userId);
	}

	/** The member's info as cached or stored, or null when the user is not known here yet. */
	public static BBUserInfo findUserInfo(int userId) {
		return UserInfoManager.getInstance().getUserInfoOrLoad(userId);
	}

	/** Asks the server for the user's info; onLoaded runs once it is stored. */
	public void requestUserInfo(int userId, Runnable onLoaded) {
		UserInfoManager.getInstance().requestUserInfo(userId, onLoaded);
	}

	public void fetchUserInfo(int userId, Runnable onLoaded) {
		requestUserInfo(userId, onLoaded);
	}

	public void fetchUser(int userId, Runnable onLoaded) {
		requestUserInfo(userId, onLoaded);
	}

	/** Fetches the user's info, then hands it to the callback with BTResult.SUCCESS. */
	public void fetchUser(final int userId, final IBTCallback callback) {
		requestUserInfo(userId, new Runnable() {
			@Override
			public void run() {
				callback.handle(BTResult.SUCCESS, getUserInfo(userId));
			}
		});
	}

	/** Asks the server for these users' infos in one request carrying the given id. */
	public void requestMembers(PasswordModel requestId, List<Integer> userIds) {
		UserInfoManager.getInstance().markAndFetchUsers(new RequestId(requestId.getId()), userIds);
	}
}
