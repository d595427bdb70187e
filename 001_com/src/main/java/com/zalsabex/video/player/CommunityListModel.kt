/*
 * View model that holds community list, loading, count and selection state as LiveData. It also
 * keeps a map from community id to an Int, stored as JSON in the cache directory.
 * loadCommunityList fills the map from that file and saveCommunityList writes it back. refresh
 * runs CommunityListLoader in the background and then LoadCommunitiesContinuation on the UI
 * thread, while fetchCommunities runs MarkLikedTask on the UI executor. The companion functions
 * give other classes access to the internal members.
 */
package com.zalsabex.video.player

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import bolts.Task
import com.zalsabex.video.gson
import com.veltenex.log.Logger
import com.ixtefen.android.c.FileCache
import com.google.gson.JsonSyntaxException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class CommunityListModel(app: Application) : AndroidViewModel(app) {
    private val cacheFileName = "community_list.json"
    private val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val countState = MutableLiveData<Int>()
    val selectionState = MutableLiveData<Int>()
    internal val selectedIds = HashSet<Int>()
    val communities = MutableLiveData<ArrayList<CommunityItem>>()
    /**
     * Marked volatile so a map set on one thread is seen on others; it stays null until
     * loadCommunityList runs.
     */
    @Volatile internal var communityMap : HashMap<Int, Int>? = null

    internal fun saveCommunityList() {
        // A null map is written as the JSON literal null.
        val map = gson.toJson(communityMap)
        FileCache.getInstance(getApplication<Application>()).writeToCacheDir(cacheFileName, map.toByteArray(), true)
    }

    internal fun loadCommunityList () {
        val list = FileCache.getInstance(getApplication<Application>()).readFromCacheDir(cacheFileName)
        // The map is set to empty first, so a missing cache file leaves an empty map. After a
        // JsonSyntaxException the empty map is kept and the error is only logged.
        communityMap = HashMap<Int, Int>()
        try {
            list?.let{
                // The type token gives Gson the generic HashMap<Int, Int> type to build.
                val listType = CommunityStatusTypeToken().type
                communityMap = gson.fromJson<HashMap<Int, Int>>(String(list), listType)
            }
        } catch (e: JsonSyntaxException) {
            Logger.logException(e)
        }
    }

    fun fetchCommunities(communityIds: List<Int>) {
        Task.call(MarkLikedTask<Any>(this, communityIds), Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Drops every item whose communityId is listed from the current list in place, then posts that
     * same list. Nothing happens while communities has no value.
     */
    fun removeVideos(communityIds: List<Int>) {
        communities.value?.let { list ->
            list.removeAll { communityIds.contains(it.communityId) }
            communities.postValue(list)
        }
    }

    /**
     * Loading runs off the main thread and the result is handled on the UI executor.
     */
    fun refresh() {
        Task.callInBackground(CommunityListLoader<Any>(this)).continueWith(LoadCommunitiesContinuation(this), Task.UI_THREAD_EXECUTOR)
    }

    companion object {
        @JvmStatic fun getCommunityMap(model: CommunityListModel) = model.communityMap
        @JvmStatic fun getSelectedIds(model: CommunityListModel) = model.selectedIds
        @JvmStatic fun saveCommunityList(model: CommunityListModel) = model.saveCommunityList()
        @JvmStatic fun loadCommunityList(model: CommunityListModel) = model.loadCommunityList()
    }
}
