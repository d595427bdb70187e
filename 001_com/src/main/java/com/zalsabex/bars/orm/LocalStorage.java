/*
 * Persists per-user settings of the bar module through the key-value helpers of BasePreferences,
 * and exposes one process-wide instance that getInstance creates lazily. Simple flags and numbers
 * map to single keys. Thread id lists and forum id sets are packed into comma-separated strings
 * and parsed back on read. The instance registers itself for logout when it is constructed; logout
 * clears the my-bar-requested flag and drops the cached instance, so the next getInstance builds
 * and registers a fresh one.
 */
package com.zalsabex.bars.orm;

import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.LogoutListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LocalStorage extends BasePreferences implements LogoutListener {

    /**
     * Keys under which values are stored; changing a key's value changes where data is read from,
     * so values saved under the old key would appear unset.
     */
    public static final String MY_BAR_REQUESTED = "my_bar_requested";
    private static final String KEYWORDS_UPDATE_TIME = "keywords_update_time";
    private static final String WELCOME_PAGE_SHOWED = "welcome_page_showed";
    private static final String RECOMMENDED_BAR_VERSION = "recommended_bar_version";
    private static final String POST_TO_BUZZ_CHECK = "post_to_buzz_check";
    private static final String THREAD_TO_BUZZ_CHECK = "thread_post_to_buzz_check";
    private static final String FILTER_CLICKED = "filter_clicked";
    private static final String HIVE_RECOMMEND_THREAD_DISPLAYED_TIMESTAMP = "recommend_thread_displayed_timstamp";
    private static final String CATEGORY_REQUEST_TIME = "category_request_time";
    private static final String THREAD_IDS = "thread_ids";
    private static final String JOINED_FORUMS = "joined_forums";
    private static final String INTERESTED_FORUMS = "interested_forums";
    public static final String NOTIFICATION_VER = "notification_ver";
    private static final String BAR_ENABLED = "bar_enabled";
    
    /**
     * Double-checked locking: the unsynchronized null test avoids locking once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from
     * creating two instances; the volatile field makes the published object visible to other
     * threads.
     */
    public static LocalStorage getInstance() {
        if (null == _instance) {
            synchronized (LocalStorage.class) {
                if (null == _instance) {
                    _instance = new LocalStorage();
                }
            }
        }
        return _instance;
    }

    private static volatile LocalStorage _instance;

    private LocalStorage() {
        super();
        check();

        // Runs once per constructed instance; because logout clears _instance, a later getInstance
        // constructs a new object that adds itself as another listener.
        LogoutManager.getInstance().addListener(this);
    }
    
    public int getRecommendListVersion()
    {
        return _getInt(RECOMMENDED_BAR_VERSION, 0);
    }
    
    public void setRecommendListVersion(int v)
    {
        _setInt(RECOMMENDED_BAR_VERSION, v);
    }

    /**
     * The debug switch of the bar module; true when never set.
     */
    public Boolean isBarEnabledForDebug()
    {
        return _getBoolean(BAR_ENABLED, true);
    }

    public void setBarEnabledForDebug(boolean enabled)
    {
        _setBoolean(BAR_ENABLED, enabled);
    }
    
    @Override
    protected String _getPrefix() {
        return "bar_module_profile";
    }
    
    public void setWelcomePageShowed(boolean flag) {
        _setBoolean(WELCOME_PAGE_SHOWED, flag);
    }
    
    public boolean isWelcomePageShowed() {
        return _getBoolean(WELCOME_PAGE_SHOWED, false);
    }
    
    public void setKeywordsUpdateTime(int time) {
        _setInt(KEYWORDS_UPDATE_TIME, time);
    }
    
    /**
     * Returns -1 when the time was never stored, which tells it apart from a stored value of 0.
     */
    public int getKeyWordsUpdateTime() {
        return _getInt(KEYWORDS_UPDATE_TIME, -1);
    }
    
    public void setFilterClicked(boolean clicked) {
        _setBoolean(FILTER_CLICKED, clicked);
    }
    
    public boolean isFilterClicked() {
        return _getBoolean(FILTER_CLICKED, false);
    }

    @Override
    public void logout() {
        // Written through this instance before _instance is cleared, so the flag is reset in
        // storage even though later callers get a new object.
        _setBoolean(MY_BAR_REQUESTED, false);
        _instance = null;
    }
    
    public void setThreadToBuzzChecked(boolean checked)
    {
        _setBoolean(THREAD_TO_BUZZ_CHECK, checked);
    }
    
    /**
     * The defaults differ: this check defaults to true when never set, while the post check below
     * defaults to false.
     */
    public boolean getThreadToBuzzChecked()
    {
        return _getBoolean(THREAD_TO_BUZZ_CHECK, true);
    }
    
    public void setPostToBuzzChecked(boolean checked)
    {
        _setBoolean(POST_TO_BUZZ_CHECK, checked);
    }
    
    public boolean getPostToBuzzChecked()
    {
        return _getBoolean(POST_TO_BUZZ_CHECK, false);
    }

    public void putHiveRecommendThreadUpdateTime()
    {
        _setInt(HIVE_RECOMMEND_THREAD_DISPLAYED_TIMESTAMP, TimeUtils.currentUnixSeconds());
    }

    /**
     * True when more than two hours (7200 seconds) have passed since
     * putHiveRecommendThreadUpdateTime last ran, or when the stored time lies in the future, as
     * after the clock moved back. If nothing was ever stored the time is 0, so the duration is the
     * whole current Unix time and the answer is true. Example: stored 1000 and now 8300 gives 7300
     * and true; now 8200 gives exactly 7200 and false.
     */
    public boolean isNeedRequestRecommends()
    {
        int time = _getInt(HIVE_RECOMMEND_THREAD_DISPLAYED_TIMESTAMP, 0);
        int duration = TimeUtils.currentUnixSeconds() - time;
        return  duration > 3600*2 || duration < 0;
    }

    /**
     * Applies the same two-hour rule as isNeedRequestRecommends, keyed on the time written by
     * updateCategoryRequestTime.
     */
    public boolean isNeedRequestCategories(){
        int time = _getInt(CATEGORY_REQUEST_TIME, 0);
        int duration = TimeUtils.currentUnixSeconds() - time;
        return  duration > 3600*2 || duration < 0;
    }

    public void updateCategoryRequestTime(){
        _setInt(CATEGORY_REQUEST_TIME, TimeUtils.currentUnixSeconds());
    }

    /**
     * Stores the list under a key per bar, with the user id in front so that getThreadIds does not
     * return it to another user. Example: barId 4, userId 7 and ids [11, 12] write "7,11,12" under
     * "thread_ids_4". An empty list returns without writing, which leaves any earlier list in
     * place.
     */
    public void setThreadIds(int barId, int userId, List<Long> threadIds) {
        if (threadIds.isEmpty()) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder(userId + ",");
        for (long threadId : threadIds) {
            stringBuilder.append(threadId).append(",");
        }

        // Drops the trailing comma that the loop leaves.
        _setString(THREAD_IDS + "_" + barId, stringBuilder.substring(0, stringBuilder.length() - 1));

    }

    /**
     * Reverses setThreadIds: returns an empty list when nothing is stored for the bar or when the
     * leading user id differs. With "7,11,12" stored, user 7 gets [11, 12] and user 8 gets
     * nothing.
     */
    public List<Long> getThreadIds(int barId, int userId){
        String threadIds = _getString(THREAD_IDS + "_" +barId, "");

        if (threadIds.isEmpty()) {
            return new ArrayList<>();
        } else {
            String[] array = threadIds.split(",");

            if (!array[0].equals("" + userId)) {
                return new ArrayList<>();
            } else {
                List<Long> ids = new ArrayList<>();
                for (int i = 1; i < array.length; i++) {
                    ids.add(Long.parseLong(array[i]));
                }
                return ids;
            }
        }
    }

    public void addJoinedForum(int forumId) {
        addToSet(JOINED_FORUMS, forumId);
    }

    public void addInterestedForum(int forumId) {
        addToSet(INTERESTED_FORUMS, forumId);
    }

    public HashSet<Integer> getJoinedForums() {
        return getIntegerSet(JOINED_FORUMS);
    }

    public HashSet<Integer> getInterestedForums() {
        return getIntegerSet(INTERESTED_FORUMS);
    }

    /**
     * Parses a comma-separated id string into a new set; an empty or absent value gives an empty
     * set.
     */
    private HashSet<Integer> getIntegerSet(String key) {
        String idsString = _getString(key, "");
        HashSet<Integer> joinedForums;
        if (idsString.isEmpty()) {
            joinedForums = new HashSet<>();
        } else {
            joinedForums = new HashSet<>();
            String[] array = idsString.split(",");
            for (String id : array) {
                joinedForums.add(Integer.parseInt(id));
            }
        }

        return joinedForums;
    }

    /**
     * Appends the id to the comma-separated string only if it is not already there, checked by
     * parsing each stored entry. Example: with "3,5" stored, adding 5 leaves it unchanged and
     * adding 9 stores "3,5,9"; with nothing stored, adding 9 stores "9".
     */
    private void addToSet(String key, int forumId) {
        String idsString = _getString(key, "");
        if (!idsString.isEmpty()) {
            String[] array = idsString.split(",");
            for (String id : array) {
                if (forumId == Integer.parseInt(id)) {
                    return;
                }
            }
            _setString(key, idsString + "," + forumId);
        } else {
            _setString(key, "" + forumId);
        }
    }
}
