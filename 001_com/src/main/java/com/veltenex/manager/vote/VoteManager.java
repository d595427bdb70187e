/*
 * Keeps vote state for discussions. This covers per-vote timers that trigger a fresh fetch,
 * throttled vote requests with waiting callbacks, an offset to server time, and one discussion
 * vote stored as JSON in preferences under the "vote_info" prefix. requestVote sends at most one
 * request per vote while callbacks are waiting, unless more than 10 seconds have passed.
 * clearVoteCallbacks posts the waiting callbacks to the loop and resets the throttle. Timers
 * created by setVoteTimer remove themselves through onVoteExpired, and refreshVotes walks
 * discussion ids on a background thread.
 */
package com.veltenex.manager.vote;

import android.text.TextUtils;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.BBChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.net.RequestSender;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoteManager extends BasePreferences implements VoteListener {

    private static VoteManager instance = null;

    /**
     * Callbacks waiting on a vote fetch, keyed by vote id; a non-empty list means a request is
     * already out.
     */
    private Map<Integer, List<DelayedTask>> callbacks = new HashMap<Integer, List<DelayedTask>>();

    /**
     * Unix seconds when a request for each vote id was last sent, used for the 10-second window.
     */
    private Map<Integer, Integer> lastRequestTime = new HashMap<Integer, Integer>();

    /**
     * One request id shared by every vote request this manager sends.
     */
    private RequestId fetchCallback = new RequestId();

    /**
     * Set by VoteRefreshRunnable while its pass runs, so refreshVotes starts no second pass
     * meanwhile.
     */
    boolean fetching = false;

    /**
     * Seconds to add to local Unix time to get server time.
     */
    private int serverTimeOffset = 0;

    /**
     * At most one timer per vote id; an entry is removed on cancel or on expiry.
     */
    private Map<Integer, VoteTimer> timers = new HashMap<Integer, VoteTimer>();

    private VoteManager() {
        super();
        check();
    }

    public static VoteManager getInstance() {
        if (instance == null) {
            instance = new VoteManager();
        }
        return instance;
    }

    /**
     * Negative durations become 0. A timer whose duration is still 0 goes through start, which
     * leaves an already pending task as scheduled. Any other timer is restarted, so it fires 10 s
     * plus durationSec after the latest call; for example, (7, 30) followed by (7, 5) leaves one
     * task due 15 s after the second call.
     */
    public final void setVoteTimer(int voteId, int durationSec) {
        durationSec = durationSec < 0 ? 0 : durationSec;
        VoteTimer timer;
        if (!timers.containsKey(voteId)) {
            timer = new VoteTimer(voteId);
            timer.addListener(this);
            timers.put(voteId, timer);
        } else {
            timer = timers.get(voteId);
        }
        if (durationSec <= 0) {
            durationSec = 0;
        }

        if (timer.getDurationSeconds() == 0) {
            timer.setDurationSeconds(durationSec);
            timer.start();
        } else {
            timer.setDurationSeconds(durationSec);
            timer.restart();
        }
    }

    /**
     * The timer is also dropped from the map, so a later setVoteTimer builds a new one.
     */
    public final void cancelVoteTimer(int voteId) {
        VoteTimer timer = timers.get(voteId);
        if (timer != null) {
            timer.stop();
            timers.remove(voteId);
        }
    }

    /**
     * Example: the first call for vote 5 with a callback finds an empty list, sends, and records
     * the time. A second call 4 s later only queues its callback, while one 11 s after the first
     * sends again. A null callback adds nothing, so such calls send whenever no callback is
     * waiting.
     */
    public final void requestVote(int voteId, DelayedTask callback) {
        List<DelayedTask> taskList = callbacks.get(voteId);
        if (taskList == null) {
            taskList = new ArrayList<DelayedTask>();
            callbacks.put(voteId, taskList);
        }
        boolean bPushVote = taskList.isEmpty();
        if (callback != null) {
            taskList.add(callback);
        }
        int iLastRequestTime = 0;
        if (lastRequestTime.containsKey(voteId)) {
            iLastRequestTime = lastRequestTime.get(voteId);
            int iCurTime = TimeUtils.currentUnixSeconds();
            if (iCurTime - iLastRequestTime > 10) {
                bPushVote = true;
            }
        }
        if (bPushVote) {
            lastRequestTime.put(voteId, TimeUtils.currentUnixSeconds());
            RequestSender.ensureReady();
            RequestSender.sendVoteRequest(voteId, fetchCallback);
        }
    }

    /**
     * Posts each non-null waiting callback to the loop scheduler, then forgets the list and the
     * last request time, so the next requestVote for this id sends at once.
     */
    public final void clearVoteCallbacks(int voteId) {
        lastRequestTime.remove(voteId);
        List<DelayedTask> taskList = callbacks.get(voteId);
        if (taskList != null) {
            Iterator<DelayedTask> iter = taskList.iterator();
            while (iter.hasNext()) {
                DelayedTask task = iter.next();
                if (task != null) {
                    LoopScheduler.getInstance().post(task);
                }
            }
            taskList.clear();
            callbacks.remove(voteId);
        }
    }

    public final void refreshVotes(HashSet<Long> voteIds) {
        // A call made while a pass is running is dropped, not queued.
        if (!fetching) {
            BackgroundExecutor.getInstance().execute(new VoteRefreshRunnable(this, voteIds));
        }
    }

    @Override
    public final void onVoteExpired(int voteId) {
        timers.remove(voteId);
    }

    /**
     * setServerTime stores a difference, so server time keeps advancing with the local clock. For
     * example, server 1000 at local 900 gives an offset of 100, and local 960 later reads as 1060.
     */
    public final int getServerTime() {
        return serverTimeOffset + TimeUtils.currentUnixSeconds();
    }

    public final void setServerTime(int newTime) {
        serverTimeOffset = newTime - TimeUtils.currentUnixSeconds();
    }

    public static BBVoteInfo getVoteInfo(int voteId) {
        return UserDatabase.getVoteInfoDao().get(voteId);
    }

    /**
     * A null object removes the stored value.
     */
    public final void saveDiscussionVote(JSONObject voteObj) {
        if (voteObj == null) {
            this._unset("discussion_vote");
        } else {
            this._setString("discussion_vote", voteObj.toString());
        }
    }

    /**
     * Returns null when nothing is stored, when the text is not valid JSON (which is logged), or
     * when the object has no keys.
     */
    public final JSONObject getDiscussionVote() {
        String str = this._getString("discussion_vote", "");
        JSONObject voteObj = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                voteObj = new JSONObject(str);
            } catch (JSONException je) {
                Logger.logException(je);
            }

            if (voteObj == null || voteObj.length() <= 0) {
                voteObj = null;
            }
        }
        return voteObj;
    }

    /**
     * Only a vote that is still marked active in its discussion but is no longer active itself is
     * removed from the discussion chat.
     */
    public static void dismissVote(BBVoteInfo vote) {
        if (vote.isActiveInDiscussion() && !vote.isActive()) {
            BBChatInfo chat = DiscussionManager.getInstance().getDiscussionChat(vote.getDiscussionID());
            chat.removeVote(vote.getVoteId());
        }
    }

    @Override
    protected final String _getPrefix() {
        return "vote_info";
    }

}
