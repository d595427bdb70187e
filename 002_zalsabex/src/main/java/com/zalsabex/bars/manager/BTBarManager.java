package com.zalsabex.bars.manager;

import com.veltenex.app.AppConfig;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.app.Session;
import com.veltenex.event.bus.EventBus;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Roles used here are 1 owner, 2 admin, 0 normal and -1 for no member record. Statuses are 3
 * banned, 2 kicked and 0 normal.
 */
public class BTBarManager {
	private static volatile BTBarManager __instance = null;
	
	/**
	 * The page of post ids a thread screen showed last, so reopening the thread can skip the
	 * server: the ids shown, all ids of the author-only list (null otherwise), and the cursor
	 * where the next page starts.
	 */
	public static class PostCache {
		public final List<Long> currentPostIds;
		public final List<Long> allPostIds;
		public final int cursor;

		PostCache(List<Long> currentPostIds, List<Long> allPostIds, int cursor) {
			this.currentPostIds = currentPostIds;
			this.allPostIds = allPostIds;
			this.cursor = cursor;
		}
	}

	private final HashMap<Long, PostCache> mPostCaches = new HashMap<Long, PostCache>();

	public synchronized void putPostCache(long threadId, List<Long> currentPostIds, List<Long> allPostIds, int cursor) {
		mPostCaches.put(threadId, new PostCache(currentPostIds, allPostIds, cursor));
	}

	/**
	 * Null when the thread has no cached page.
	 */
	public synchronized PostCache getPostCache(long threadId) {
		return mPostCaches.get(threadId);
	}

	public static BTBarManager getInstance() {
		if (__instance == null) {
			synchronized (BTBarManager.class) {
				if (__instance == null) {
					__instance = new BTBarManager();
				}
			}
		}
		return __instance;
	}

	/**
	 * Get current user's role.
	 */
	public static int getMyRole(int barId) {
		return getRole(barId, AppConfig.counter);
	}
	
	/**
	 * Get role. Returns -1 if no member info is found.
	 */
	public static int getRole(int barId, int userId) {
		DBBarMemberInfo bi = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
		return bi == null ? -1 : bi.getRole();
	}
	
	public static boolean isOwnerOrAdmin(int barId) {
		return isOwnerOrAdmin(barId, AppConfig.counter);
		
	}
	
	/**
	 * @return true if user in the bar is owner or admin. If error occurs, will return false;
	 */
	public static boolean isOwnerOrAdmin(int barId, int userId) {
		int role = getRole(barId, userId);
		return  (role == 1) ||
				(role == 2);
	}
	
	/**
	 * @return true only if the role in this bar is owner. If error occurs, will return false;
	 */
	public static boolean isOwner(int barId, int userId) {
		int role = getRole(barId, userId);
		return role == 1;
	}
	
	/**
	 * @return true only if the role in this bar is admin. If error occurs, will return false;
	 */
	public static boolean isAdmin(int barId, int userId) {
		return (getRole(barId, userId)) == 2; 
	}
	
	
	public static boolean isNormal(int barId, int userId) {
		return (getRole(barId, userId)) == 0; 
	}
	
	/**
	 * @return true if the user has a role in this bar. If error occurs, will return false;
	 */
	public static boolean isMember(int barId, int userId) {
		return (getRole(barId, userId)) != -1;
	}


	/**
     * Get status like join/kicked/banned. For the recovery time, if now() > recovery time, will return 0 (normal).
     */
	public static int getMemberStatus(int barId, int userId) {
		DBBarMemberInfo bi = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
		// An elapsed recovery time overrides any stored status. A missing member record also
		// counts as 0, so unknown users are never banned or kicked.
		if (bi != null && (bi.getRecoveryTime() < TimeUtil.now())) {
			return 0;
		}
		return bi == null ? 0 : bi.getStatus();
	}
	
	
    /**
     * @return return true only if user in the bar is banned or kicked. If error occurs, will return false;
     */
	public static boolean isBannedOrKicked(int barId, int userId) {
		int status = getMemberStatus(barId, userId);
		return (status == 3) || 
			   (status == 2);
		
	}

	public static boolean isBanned(int barId, int userId) {
		return getMemberStatus(barId, userId) == 3;
	}
	
	public static boolean isBanned(int barId) {
		return isBanned(barId, AppConfig.counter);
	}

	/**
	 * Only the first icon id is used. The result is null when the bar, its extra info or the list
	 * is missing.
	 */
	public static String getIcon(int barId) {
		String id = null;
		DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().get(barId);
		if (info != null && info.getExtraInfo() != null && info.getExtraInfo().iconIds != null
				&& !info.getExtraInfo().iconIds.isEmpty()) {
			id = info.getExtraInfo().iconIds.get(0);
		}
		return id;
	}
	/**
	 * Same rule as getIcon, applied to the first cover id.
	 */
	public static String getCover(int barId) {
		String id = null;
		DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().get(barId);
		if (info != null && info.getExtraInfo() != null && info.getExtraInfo().coverIconIds != null
				&& !info.getExtraInfo().coverIconIds.isEmpty()) {
			id = info.getExtraInfo().coverIconIds.get(0);
		}
		return id;
	}
	/**
	 * The region the user's bars belong to, as the phone country code (e.g. "86"); shared thread
	 * links carry it and are opened only in the same region.
	 */
	public static String getBarCountryCode() {
		return String.valueOf(PhoneRegionHelper.getCurrentCountryCode());
	}
	/**
	 * Update bar memberCount
	 * @param barId
	 * @param diff: how can memberCount change
	 */
	public static void changeMemberCount(int barId, int diff) {
		DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().get(barId);
		if (info != null) {
			// The count is clamped at zero: a count of 1 with diff -3 gives 0. Listeners get the
			// new count through get_bar_info_received.
			info.setMemberCount(Math.max(info.getMemberCount() + diff, 0));
			EventBus.getInstance().post("get_bar_info_received", new NetworkEvent(info.getMemberCount()));
		}
	}
	
    /**
     * @return  true if user in the bar is banned. If error occurs, will return false;
     */
	public static boolean showBanDialog(int barId, final View view) {
		// Ban status is checked first, so an expired ban returns false before the member row is
		// read again for its recovery time.
		if (!BTBarManager.isBanned(barId, AppConfig.counter)) {
			return false;
		}
		DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().get(barId, AppConfig.counter);
		if (member == null) {
			Log2.error("Can't find member info with barId=" + barId);
			return false;
		}
		String ts = TimeUtil.format(member.getRecoveryTime());
		String text = ResourceHelper.getString(R.string.bt_bar_ban_prompt, ts);
		final ConfirmBox box = new ConfirmBox(view.getContext(), text, R.string.bt_ok);
		// The dialog is posted to LoopHandler with a delay of 200, so it appears after this method
		// has already returned true.
		LoopHandler.getInstance().post(new Runnable() {
			
			@Override
			public void run() {
				box.showAtCenter(view);				
			}
		}, 200);
		return true;
		
	}
	
    /**
     * @return return true if user in the bar is banned or kicked. If error occurs, will return false;
     */
	public static boolean showKickOrBanDialog(int barId, final View view) {
		if (!BTBarManager.isBannedOrKicked(barId, AppConfig.counter)) {
			return false;
		}
		DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().get(barId, AppConfig.counter);
		if (member == null) {
			Log2.error("Can't find member info with barId=" + barId);
			return false;
		}
		String ts = TimeUtil.format(member.getRecoveryTime());
		// Ban takes precedence over kick when choosing the prompt. Both prompts show the recovery
		// time.
		int resId = isBanned(barId) ? R.string.bt_bar_ban_prompt : R.string.bt_bar_kick_prompt;
		String text = ResourceHelper.getString(resId, ts);
		final ConfirmBox box = new ConfirmBox(view.getContext(), text, R.string.bt_ok);
		LoopHandler.getInstance().post(new Runnable() {
			
			@Override
			public void run() {
				box.showAtCenter(view);				
			}
		}, 200);
		return true;
	}
}
