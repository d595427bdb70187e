/*
 * Base row for recent conversations. The constructor wires click and long-click listeners onto the
 * row. bind fills the row's text, badge, mute icon, background and avatar, then stores the item in
 * the row's tag. onMenuItemClick reads that tag, so bind must run before a menu choice arrives.
 */
package com.zalsabex.android.message

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.zalsabex.R
import com.veltenex.ui.control.BBAvatarControl2
import com.veltenex.ui.control.BBBadgeView
import com.veltenex.ui.control.BTEmojiTextView
import com.veltenex.ui.control.OnMenuItemClickListener
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils
import com.ixtefen.android.widget.BTextView

abstract class RecentViewHolder : RecyclerView.ViewHolder, OnMenuItemClickListener  {
    /**
     * This is the menu choice that opens a recent item; other classes read it through
     * getMenuItemId.
     */
    private val menuItemId: Int = 1

    companion object {
        @JvmStatic
        fun getMenuItemId(holder: RecentViewHolder): Int {
            return holder.menuItemId
        }
    }

    constructor(v: View?) : super(v) {
        v?.setOnClickListener(RecentItemClickListener(v))
        v?.setOnLongClickListener(RecentItemLongClickListener(this, v))
    }

    override fun onMenuItemClick(item: Any?) {
        val itemId = item as Int
        // Only the choice with id 1 acts; any other value is ignored.
        if (itemId == menuItemId) {
            MessageModelHolder.getModel()
            val recentItem = itemView.tag as RecentItem
            MessageModel.openRecentItem(recentItem)
        }
    }

    fun bind(recentItem: RecentItem) {
        // This caps the name at half the screen width, for example 540 px on a 1080 px screen.
        itemView.findViewById<BTextView>(R.id.tvDisplayName).maxWidth = ScreenUtils.getScreenWidth() / 2
        // The badge appears only for a positive count and is GONE otherwise, so a zero count takes
        // no space.
        if (recentItem.unreadCount > 0) {
            itemView.findViewById<BBBadgeView>(R.id.tvUnread).setText(recentItem.unreadCount.toString())
            itemView.findViewById<BBBadgeView>(R.id.tvUnread).visibility = View.VISIBLE
        } else {
            itemView.findViewById<BBBadgeView>(R.id.tvUnread).visibility = View.GONE
        }

        itemView.findViewById<BTextView>(R.id.tvDisplayName).setText(recentItem.displayName)
        itemView.findViewById<BTEmojiTextView>(R.id.tvMessage).setEmojiText(recentItem.message)
        itemView.findViewById<BTextView>(R.id.tvTime).setText(recentItem.timeLabel)

        // Muted rows show a yellow icon when also pinned on top and a white one otherwise. Unmuted
        // rows use INVISIBLE, which keeps the icon's space in the layout.
        if (recentItem.muted) {
            if (recentItem.alwaysOnTop) {
                itemView.findViewById<ImageView>(R.id.imgMute).setImageResource(R.drawable.mute_icon_yellow)
            } else {
                itemView.findViewById<ImageView>(R.id.imgMute).setImageResource(R.drawable.mute_icon_white)
            }
            itemView.findViewById<ImageView>(R.id.imgMute).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.imgMute).visibility = View.INVISIBLE
        }

        if (recentItem.alwaysOnTop) {
            itemView.setBackgroundResource(R.drawable.zalsabex_chat_always_on_top_background)
        } else {
            itemView.setBackgroundResource(R.drawable.zalsabex_list_recent_cell_bg)
        }
        // The default avatar is used when no URI is set.
        if (recentItem.avatarUri != null) {
            itemView.findViewById<BBAvatarControl2>(R.id.avatarImage).setAvatarUri(recentItem.avatarUri)
        } else {
            itemView.findViewById<BBAvatarControl2>(R.id.avatarImage).setImageResource(R.drawable.avatar_def)
        }
        // onMenuItemClick reads the item back from this tag.
        itemView.tag = recentItem
    }

}
