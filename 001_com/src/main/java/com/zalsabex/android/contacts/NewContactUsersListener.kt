/*
 * Reacts to a list of new contact user ids. Ids already in the store but absent from that list go
 * to SaveBuddiesCallable on a background executor, and ReloadContinuation then runs on the UI
 * thread. A payload of another shape raises ClassCastException, which is logged and dropped.
 */
package com.zalsabex.android.contacts

import android.util.Pair
import bolts.Task
import com.veltenex.data.RequestId as BBRequestId
import com.veltenex.log.Logger
import com.veltenex.loop.AnyThreadExecutor
import com.veltenex.notify.Listener

class NewContactUsersListener : Listener {
    @JvmField val store : ContactListLiveData


    constructor( sourceData: ContactListLiveData) {
        this.store = sourceData
    }

    override fun fire(data: Any?) {
        try {
            val newUserIds = (data as Pair<BBRequestId, List<Int>>).second
            val oldUserIds = ArrayList(ContactListLiveData.getUserIds(store))
            // For example, store ids [1, 2, 3] and new ids [2] leave [1, 3]. Nothing runs when no
            // ids remain.
            oldUserIds.removeAll(newUserIds)

            if( oldUserIds.size > 0 ){
                Task.call(SaveBuddiesCallable<Any>(oldUserIds), AnyThreadExecutor.INSTANCE)
                        .continueWith(ReloadContinuation<Any, Any>(this), Task.UI_THREAD_EXECUTOR)
            }
        } catch (e:ClassCastException) {
            Logger.log(e)
        }
    }
}
