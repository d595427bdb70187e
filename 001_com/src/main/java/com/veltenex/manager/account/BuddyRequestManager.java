/*
 * Limits buddy requests in two ways, both saved in preferences under the "buddyRequest" prefix.
 * timeMap's values map each user id to the milliseconds of the last request to that user, and a
 * user with an entry is refused until it is removed. A queue keeps the unix seconds of up to five
 * recent requests for isRateLimited. State is loaded in the constructor, rewritten after each
 * change, and dropped with the singleton on logout.
 */
package com.veltenex.manager.account;

import android.text.TextUtils;

import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.core.BasePreferences;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * buddy请求管理
 */

public class BuddyRequestManager extends BasePreferences implements LogoutListener {

    private static volatile BuddyRequestManager instance = null;
    /**
     * Unix seconds of the latest requests, oldest at the head; isRateLimited keeps at most five.
     */
    private Queue<Integer> recentRequests;

    private BuddyRequestManager() {
        this.recentRequests = new ArrayDeque();
        this.timeMap = new SizeMap(this, (byte) 0);
        loadState();
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    protected String _getPrefix() {
        return "buddyRequest";
    }

    public static BuddyRequestManager getInstance() {
        if (instance == null) {
            synchronized (BuddyRequestManager.class) {
                if (instance == null) {
                    instance = new BuddyRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void logout() {
        instance = null;
    }

    /**
     * Writes both pieces of state: the map through its toString, and the queue as comma-separated
     * seconds.
     */
    private void saveState() {
        _setString("value", this.timeMap.toString());
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (Integer time : this.recentRequests) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(",");
            }
            stringBuilder.append(time);
        }
        _setString("buddy_request_time", stringBuilder.toString());
    }

    /**
     * Parses comma-separated "userId:millis" entries. Entries older than seven days are dropped at
     * load, and nothing else prunes them.
     */
    private void loadState() {
        check();
        String saved = _getString("value", "");
        if (!saved.isEmpty()) {
            SizeMap sizeMap = this.timeMap;
            String[] split = saved.split(",");
            for (String str : split) {
                RequestRecord requestRecord = new RequestRecord((byte) 0);
                String[] split2 = str.split(":");
                // An entry without exactly one colon keeps userId 0 and timestamp 0. Its age then
                // exceeds seven days, so it is not kept.
                if (split2.length == 2) {
                    requestRecord.userId = Integer.parseInt(split2[0]);
                    requestRecord.timestamp = Long.parseLong(split2[1]);
                }
                // only records from the last seven days are kept
                if (TimeUtils.nowMillis() - requestRecord.timestamp < 604800000) {
                    sizeMap.values.put(requestRecord.userId, requestRecord.timestamp);
                }
            }
        }
        // Empty pieces, such as those from a trailing comma, are skipped before parsing.
        saved = _getString("buddy_request_time", "");
        if (!saved.isEmpty()) {
            String[] split = saved.split(",");
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    this.recentRequests.add(Integer.parseInt(str));
                }
            }
        }
    }

    /**
     * Allowed only while the user has no record; loading older than seven days or removeRequest
     * clears it.
     */
    public final boolean isRequestAllowed(int userId) {
        return !this.timeMap.values.containsKey(userId);
    }

    public final void recordRequest(int userId) {
        this.timeMap.values.put(userId, TimeUtils.nowMillis());
        saveState();
    }

    public final void removeRequest(int userId) {
        this.timeMap.values.remove(userId);
        saveState();
    }

    /**
     * A null list skips the save; otherwise every id is removed before one save.
     */
    public final void removeRequests(List<Integer> blocks) {
        if (blocks != null) {
            for (Integer userId : blocks) {
                this.timeMap.values.remove(userId);
            }
            saveState();
        }
    }

    // true when the last five requests fall within 1800 seconds
    public final boolean isRateLimited() {
        int now = TimeUtils.currentUnixSeconds();
        // Trims to four so that adding this call leaves at most five entries. The call itself
        // counts as a request and is saved.
        while (this.recentRequests.size() > 4) {
            this.recentRequests.poll();
        }
        this.recentRequests.add(now);
        saveState();
        if (this.recentRequests.size() < 5) {
            return false;
        }
        // With stored 0, 100, 200, 300 and now 1500, the queue holds five, and 1500 - 0 = 1500 is
        // within 1800, so the result is true.
        return now - this.recentRequests.peek() <= 1800;
    }

    private SizeMap timeMap;
}
