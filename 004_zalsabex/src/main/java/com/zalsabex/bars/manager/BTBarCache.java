package com.zalsabex.bars.manager;

import com.veltenex.app.AppConfig;
import android.support.v4.util.LruCache;

import com.veltenex.app.AppSession;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.util.TimeUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide cache of the TimeUtil.now() value recorded when each kind of request was last made. It only
 * answers "is it time to ask again"; it stores no request results.
 */
public class BTBarCache implements LogoutListener
{
    private static final int THREAD_LIKE_BRIEF_LIST_CACHE_TIME = 300; //5 min

    //member list cache
    private static final int MEMBER_INFO_OWN_INFO_CACHE_TIME = 10; // 10 sec
    private static final int MEMBER_INFO_CACHE_SIZE = 1000;
    private static final int MEMBER_INFO_ADMIN_CACHE_TIME = 20;
    private static final int MEMBER_INFO_NORMAL_CACHE_TIME = 600; //10 min
    
    private static final int GENERAL_TIME_REQUEST_CACHE_SIZE = 500;
    
    private static final int BAR_INFO_REQUEST_CACHE_TIME = 480;

    private static final int TRIM_TO_SIZE_DEFAULT = 50;

    private static final int COMMON_CACHE_SIZE = 100;

    private BarLruCache mThreadLikeBriefCache = new BarLruCache(COMMON_CACHE_SIZE);
    private BarLruCache mMemberInfoRequestCache = new BarLruCache(MEMBER_INFO_CACHE_SIZE);
    private BarLruCache mGeneralTimeRequestCache = new BarLruCache(GENERAL_TIME_REQUEST_CACHE_SIZE);

    //singleton pattern
    private static volatile BTBarCache mInstance;
    /**
     * The constructor is private, so this registration runs once, for the single instance
     * getInstance creates.
     */
    private BTBarCache()
    {
        LogoutManager.getInstance().addListener(this);
    }

    /**
     * Double-checked locking. It relies on mInstance being volatile so other threads never see a
     * partly built instance.
     */
    public static BTBarCache getInstance()
    {
        if(mInstance == null)
        {
            synchronized (BTBarCache.class)
            {
                if(mInstance == null)
                {
                    mInstance = new BTBarCache();
                }
            }
        }
        return mInstance;
    }
    
    public void putThreadLikedUserBrief(long threadId)
    {
        putCache(mThreadLikeBriefCache,this.getThreadLikedUserBriefKey(threadId));
    }

    public boolean isThreadLikedUserBriefOutDate(long threadId)
    {
        return isOutDated(mThreadLikeBriefCache, getThreadLikedUserBriefKey(threadId), THREAD_LIKE_BRIEF_LIST_CACHE_TIME);
    }

    public void putMemberInfo(int barId, int userId)
    {
        putCache(mMemberInfoRequestCache, getMemberInfoKey(barId, userId));
    }
    
    /**
     * Returns the ids whose member info should be fetched again. Duplicate ids collapse in the
     * set, and an empty collection gives an empty set.
     */
    public HashSet<Integer> batchCheckMemberInfo(int barId, Collection<Integer> userIds)
    {
        boolean currentUserIsAdmin = BTBarManager.isOwnerOrAdmin(barId);
        HashSet<Integer> memberIdsOutDated = new HashSet<>();
        int cacheInterval;
        for(int userId : userIds)
        {
            //different cache time for self, admin and common member
            if(AppConfig.counter == userId)
                cacheInterval = MEMBER_INFO_OWN_INFO_CACHE_TIME;
            else if (currentUserIsAdmin)
                cacheInterval = MEMBER_INFO_ADMIN_CACHE_TIME;
            else
                cacheInterval = MEMBER_INFO_NORMAL_CACHE_TIME;
            
            // The own user goes stale after 10, an admin's view after 20, and everyone else after
            // 600.
            if(isOutDated(mMemberInfoRequestCache, getMemberInfoKey(barId, userId), cacheInterval))
                memberIdsOutDated.add(userId);
        }
        return memberIdsOutDated;
    }

    public void putBarLastUpdateTime(List<Integer> barIds)
    {
        TimeUtil.now();
        for (int barId : barIds)
            putCache(mGeneralTimeRequestCache, this.getBarRequestTimeCacheKey(barId));
    }

    public boolean isBarLastUpdateTimeOutDated(int barId)
    {
        return isOutDated(mGeneralTimeRequestCache, this.getBarRequestTimeCacheKey(barId), BAR_INFO_REQUEST_CACHE_TIME);
    }


    /**
     * Keeps the 50 most recently used entries in these two caches. A dropped key later reads as
     * outdated, which causes a refetch rather than an error.
     */
    public void trimCache()
    {
        mMemberInfoRequestCache.trimToSize(TRIM_TO_SIZE_DEFAULT);
        mThreadLikeBriefCache.trimToSize(TRIM_TO_SIZE_DEFAULT);
    }

    private void clearCache()
    {
        mMemberInfoRequestCache.evictAll();
        mThreadLikeBriefCache.evictAll();
    }
    
    /** helper method**/
    private String getThreadLikedUserBriefKey(long threadId)
    {
        return "thread_liked_user_list." + threadId;
    }

    private String getBarRequestTimeCacheKey(int barId)
    {
        return "bar_info_request_time" + barId;
    }

    private String getMemberInfoKey(int barId, int userId)
    {
        // The underscore keeps pairs such as (1, 23) and (12, 3) from producing the same key.
        return "member_info" + barId+"_"+userId;
    }
    
    /** 
     * LRU cache for values of key. Not thread safe
     * */
    private static class BarLruCache extends LruCache<String, Integer>
    {

        /**
         * @param size for caches that do not override sizeOf(Object, Object),
         *             this is the maximum number of entries in the cache. For
         *             all other caches, this is the maximum sum of the sizes of
         *             the entries in this cache.
         */
        public BarLruCache(int size)
        {
            super(size);
        }

        /**
         * Each entry counts as 1, so every size passed to this cache, including trimToSize, is a
         * number of entries.
         */
        @Override
        protected int sizeOf(String key, Integer value)
        {
            return 1;
        }
    }

    /**
     * A missing key counts as outdated, whether it was never put, evicted or cleared. The stored
     * value and curTime both come from TimeUtil.now(), so cacheInterval is in the same units.
     */
    private static boolean isOutDated(BarLruCache targetCache, String key, int cacheInterval)
    {
        Integer threadLikedIdListLastUpdateTime = targetCache.get(key);
        if(threadLikedIdListLastUpdateTime == null)
        {
            return true;
        }
        else
        {
            //second level
            int curTime = TimeUtil.now();
            // The comparison is strictly greater, so an entry exactly cacheInterval old is still
            // fresh. Example: stored 100, now 400, interval 300 gives not outdated.
            return curTime - threadLikedIdListLastUpdateTime > cacheInterval;
        }
    }

    private static void putCache(BarLruCache targetCache, String key)
    {
        targetCache.put(key, TimeUtil.now());
    }

    /**
     * Clearing on logout makes every thread and member lookup read as outdated for the next
     * session.
     */
    @Override
    public void logout()
    {
        clearCache();
    }
}
