/*
 * Shows recent items in a RecyclerView, choosing the holder and layout by item class. Chat,
 * discussion and club items share one chat-row layout, while navigation items use one of two
 * reminder layouts. getItemViewType picks the type, onCreateViewHolder builds the matching holder,
 * onBindViewHolder fills it, and setItems replaces the whole list.
 */
package com.zalsabex.android.message

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalsabex.R

class RecentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var chatViewType = 0
    private val discussionViewType = 1
    private val clubViewType = 2
    private val navigateViewType = 3
    private val avatarReminderViewType = 4

    private val items: ArrayList<RecentItem> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]
        // Each holder class mirrors the type chosen in getItemViewType, so each cast matches its
        // item. Navigation rows only receive the item as their tag.
        if (holder is RecentChatViewHolder) {
            holder.bind(item as RecentChatItem)
        } else if (holder is RecentDiscussionViewHolder) {
            holder.bind(item as RecentDiscussionItem)
        } else if (holder is RecentClubViewHolder) {
            holder.bind(item as RecentClubItem)
        } else if( holder is RecentNavigateViewHolder ) {
            holder.itemView.tag = item as RecentNavigateItem
        }
        val v = holder.itemView?.findViewById<View>(R.id.divider)
        // The divider is hidden on the last row only; with 3 items, position 2 gets GONE.
        v?.visibility = if (i == items.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == chatViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bt_item_recent_chat, parent, false)
            RecentChatViewHolder(view)
        } else if (i == clubViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bt_item_recent_chat, parent, false)
            RecentClubViewHolder(view)
        } else if (i == discussionViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bt_item_recent_chat, parent, false)
            RecentDiscussionViewHolder(view)
        } else if (i == navigateViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bt_change_beetalkid_reminder, parent, false)
            RecentNavigateViewHolder(view)
        } else if (i == avatarReminderViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bt_change_avatar_reminder, parent, false)
            RecentNavigateViewHolder(view)
        } else {
            // Any view type not handled above ends here with an exception.
            throw KotlinNullPointerException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is RecentChatItem) {
            chatViewType
        } else if (item is RecentDiscussionItem) {
            discussionViewType
        } else if (item is RecentClubItem) {
            clubViewType
        } else if (item is RecentNavigateItem) {
            // Equal navs select the avatar reminder, which is the same test RecentNavClickListener
            // uses to open avatar settings.
            if( item.defaultNav == item.currentNav ) {
                return avatarReminderViewType
            }else {
                return navigateViewType
            }
        }else {
            // Other item classes get the default type 0, which is the same value as chatViewType.
            super.getItemViewType(position)
        }
    }

    fun setItems(list: List<RecentItem>?) {
        // The list is cleared first, so an empty list leaves no rows.
        items.clear()
        if (list?.isNotEmpty() as Boolean) {
            items.addAll(list!!)
        }
        // This rebinds every row rather than animating individual changes.
        notifyDataSetChanged()
    }

}
