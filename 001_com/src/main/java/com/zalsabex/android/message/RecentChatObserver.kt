/*
 * Switches the recent-chat screen between its list and its empty placeholder each time the
 * observed list changes, and passes non-empty lists to the view's adapter.
 */
package com.zalsabex.android.message

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.zalsabex.ResourceIds

internal class RecentChatObserver<T>(private val messageView: MessageView) : Observer<T> {

    override fun onChanged(t: T?) {
        // The value is cast to a list before the check, so a null value throws here.
        if ((t as List<*>).isNotEmpty()) {
            messageView.findViewById<RecyclerView>(ResourceIds.btRecentChatList).visibility = View.VISIBLE
            messageView.findViewById<LinearLayout>(ResourceIds.btRecentChatEmpty).visibility = View.GONE
            messageView.adapter.setItems(t as List<RecentItem>)
        } else {
            // On an empty list the adapter is not updated, so it keeps its previous items while
            // the list is hidden.
            messageView.findViewById<RecyclerView>(ResourceIds.btRecentChatList).visibility = View.GONE
            messageView.findViewById<LinearLayout>(ResourceIds.btRecentChatEmpty).visibility = View.VISIBLE
        }
    }
}
