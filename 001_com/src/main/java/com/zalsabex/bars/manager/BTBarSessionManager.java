/*
 * Holds per-login browsing state for bars: whether the category and my-forum lists have been
 * requested, per-id fetch times used to hold back repeat thread and post requests for 30 seconds,
 * and local like toggles that adjust server like counts until cleared. The singleton is created
 * lazily and registers itself with LogoutManager at creation. On logout it drops itself, so the
 * next getInstance builds fresh state. categoryRequested is static and survives that reset; only
 * resetBrowse and onLoginSuccess set it back to false.
 */
package com.zalsabex.bars.manager;

import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;

import java.util.HashMap;
import java.util.List;

public class BTBarSessionManager implements LogoutListener {

    //region Token: Private

    public static boolean categoryRequested = false;

    private boolean mIsMyForumListRequested = false;

    /**
     * Thread id to the Unix second the caller passed when that thread was last fetched;
     * isThreadNeedRequestAgain reads it.
     */
    private HashMap<Long, Integer> mThreadLastUpdateTime = new HashMap<Long, Integer>();

    private HashMap<Long, Integer> mPostLastUpdateTime = new HashMap<Long, Integer>();

    /**
     * Post id to whether the user has flipped the like locally; a missing key reads as false.
     */
    private HashMap<Long, Boolean> mPostLikeToggle = new HashMap<Long, Boolean>();

    private HashMap<Long, Boolean> mThreadLikeToggle = new HashMap<Long, Boolean>();

    private int mLastViewedHappyId = 0;

    private boolean mFirstTimeSeeBeeHappy = true;

    //endRegion

    //region Token: Singleton

    private static volatile BTBarSessionManager __instance = null;

    private BTBarSessionManager() {
        mIsMyForumListRequested = false;
    }

    /**
     * Double-checked locking on the volatile field: an instance is built and registered as a
     * logout listener only when the field is found null inside the lock.
     */
    public static BTBarSessionManager getInstance() {
        if (__instance == null) {
            synchronized (BTBarSessionManager.class) {
                if (__instance == null) {
                    __instance = new BTBarSessionManager();
                    LogoutManager.getInstance().addListener(__instance);
                }
            }
        }

        return __instance;
    }

    //endRegion

    //region Token: Public

    public boolean isMyForumListRequested() {
        return mIsMyForumListRequested;
    }

    public void setMyForumListRequested() {
        mIsMyForumListRequested = true;
    }

    /** Browsing starts over: the category list is requested again. */
    public void resetBrowse() {
        categoryRequested = false;
    }

    /**
     * The maps are replaced and both request flags reset; the Bar Happy fields keep their values.
     */
    public void onLoginSuccess() {
        categoryRequested = false;
        mIsMyForumListRequested = false;
        mThreadLastUpdateTime = new HashMap<Long, Integer>();
        mPostLastUpdateTime = new HashMap<Long, Integer>();
        mPostLikeToggle = new HashMap<Long, Boolean>();
        mThreadLikeToggle = new HashMap<Long, Boolean>();
    }

    /**
     * Unlike putPostLastUpdateTime, the caller supplies the time, so every id in the list is
     * stamped with that same value.
     */
    public void putThreadLastUpdateTime(List<Long> ids, int time) {
        for (Long id : ids) {
            mThreadLastUpdateTime.put(id, time);
        }
    }

    /**
     * A never-seen id always needs a request; otherwise more than 30 seconds must have passed:
     * stored 1000 and now 1031 gives 31 > 30 and true, while now 1030 gives false.
     */
    public boolean isThreadNeedRequestAgain(long id) {
        Integer time = mThreadLastUpdateTime.get(id);
        if (null == time) {
            return true;
        } else {
            return TimeUtils.currentUnixSeconds() - time > 30;
        }
    }

    public void putPostLastUpdateTime(List<Long> ids) {
        int now = TimeUtils.currentUnixSeconds();
        for (Long id : ids) {
            mPostLastUpdateTime.put(id, now);
        }
    }

    public boolean isPostNeedRequestAgain(long id) {
        Integer time = mPostLastUpdateTime.get(id);
        if (null == time) {
            return true;
        } else {
            return TimeUtils.currentUnixSeconds() - time > 30;
        }
    }

    /**
     * An absent or false entry becomes TRUE and a TRUE entry becomes FALSE, so two calls restore
     * the reading but leave a FALSE key in the map.
     */
    public void togglePostLike(long postId) {
        Boolean toggle = mPostLikeToggle.get(postId);
        if (null == toggle || toggle == false) {
            mPostLikeToggle.put(postId, Boolean.TRUE);
        } else {
            mPostLikeToggle.put(postId, Boolean.FALSE);
        }
    }

    public boolean getPostLikeToggled(long postId) {
        Boolean toggle = mPostLikeToggle.get(postId);
        return null == toggle ? false : toggle;
    }

    public void clearPostToggled(long postId) {
        mPostLikeToggle.remove(postId);
    }

    /**
     * Same flip as togglePostLike, but returns the new flag value.
     */
    public boolean toggleThreadLike(long threadId) {
        Boolean toggle = mThreadLikeToggle.get(threadId);
        if (null == toggle || toggle == false) {
            mThreadLikeToggle.put(threadId, Boolean.TRUE);
            return true;
        } else {
            mThreadLikeToggle.put(threadId, Boolean.FALSE);
            return false;
        }
    }

    public boolean getThreadLikeToggled(long threadId) {
        Boolean toggle = mThreadLikeToggle.get(threadId);
        return null == toggle ? false : toggle;
    }

    public void clearThreadLikeToggled(long threadId) {
        mThreadLikeToggle.remove(threadId);
    }

    /**
     * When the thread is toggled, liked-now subtracts one and not-liked adds one: likeCount 5
     * gives 4 or 6, untoggled gives 5, and 0 minus 1 is clamped to 0.
     */
    public int getThreadLocalLikeCount(long threadId, boolean isLikedNow, int likeCount) {
        boolean isToggled = getThreadLikeToggled(threadId);

        int offset = 0;
        if (isToggled) {
            offset = isLikedNow ? -1 : 1;
        }
        int calculatedCount = likeCount + offset;
        return calculatedCount >= 0 ? calculatedCount : 0;
    }

    /**
     * The daily id of the Bar Happy entry last scrolled to in this login; 0 before any.
     */
    public int getLastViewedHappyId() {
        return mLastViewedHappyId;
    }

    public void setLastViewedHappyId(int happyId) {
        mLastViewedHappyId = happyId;
    }

    /**
     * True until the Bar Happy list has been shown once in this login.
     */
    public boolean getFirstTimeSeeBeeHappy() {
        return mFirstTimeSeeBeeHappy;
    }

    public void setFirstTimeSeeBeeHappy(boolean firstTime) {
        mFirstTimeSeeBeeHappy = firstTime;
    }

    //endRegion

    //region Token: Interface

    @Override
    public void logout() {
        // The next getInstance builds a fresh instance and registers it again; static
        // categoryRequested is untouched.
        __instance = null;
    }

    //endRegion
}
