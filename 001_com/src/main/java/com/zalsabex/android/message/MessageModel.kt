/*
 * Holds the recent-conversation list for a screen. recentsTrigger emits items, and
 * RecentItemFilter maps them into recentsLiveData, which getRecents returns. Setting query makes
 * the trigger rebind, so the filter runs again with the new text. The companion provides the name
 * test used for filtering and the action that opens a recent item.
 */
package com.zalsabex.android.message

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import bolts.Task
import com.veltenex.loop.AnyThreadExecutor

class MessageModel : ViewModel()  {
    val recentSource = RecentUnreadLiveData()
    private val recentsTrigger = RecentItemLiveData()
    private val recentsLiveData: LiveData<List<RecentItem>>


    var query: String = ""
        set(value){
            field = value
            recentsTrigger.batchBindData()
        }

    /**
     * This is placed after recentsTrigger because initialization follows source order, and the map
     * needs its source already set.
     */
    init {
        recentsLiveData = Transformations.map(recentsTrigger, RecentItemFilter(this))
    }

    fun getRecents(): LiveData<List<RecentItem>> {
        return recentsLiveData
    }

    companion object {

        @JvmStatic
        fun matchesQuery(model: MessageModel,  displayName: String?, query: String?): Boolean {
            var isMatched: Boolean = true
            if(query != null){
                if (query.length == 0){
                    isMatched = true
                } else {
                    var queryArray = query.toLowerCase().split(" ")
                    if (queryArray.size == 0){
                        isMatched = true
                    } else {
                        isMatched = displayName?.toLowerCase()?.contains(queryArray.get(0)) as Boolean
                        if (!isMatched){
                            isMatched = false
                        } else {
                            var count: Int = queryArray.size - 1
                            if(count > 0){
                                for(i: Int in 1 .. count){
                                    if(isMatched){
                                        isMatched = displayName?.toLowerCase()?.contains(queryArray.get(i))!!
                                    } else {
                                        isMatched = false
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return isMatched
        }

        /**
         * RecentViewHolder calls this when its menu choice with id 1 is picked.
         */
        @JvmStatic
        fun openRecentItem(recentItem: RecentItem){
            // Marking read runs after the delete task, on the Task.UI_THREAD_EXECUTOR executor.
            Task.call(RecentItemDeleteTask(recentItem), AnyThreadExecutor.INSTANCE)
                    .continueWith(MarkAllReadContinuation.INSTANCE, Task.UI_THREAD_EXECUTOR)
        }
    }
}
