package com.zalsabex.ui.view.profile.refactored.cell.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalsabex.R
import com.zalsabex.ResourceIds
import com.veltenex.app.BBConstValue
import com.veltenex.ui.control.profile.cell.row.ProfileCell
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView
import com.ixtefen.android.widget.BTextView

class BBFollowItemHost : ProfileCell(1) {
    var itemView: View? = null
        private set
    var followerCount: Int = 0
        private set
    private var followEnabled = true

    /** The inflated row, or null before getItemView made it; the click listeners take its context. */
    fun getRootView(): View? = itemView

    /**
     * The view is inflated once and reused. Setters called before this point cannot reach a view,
     * although setFollowerCount still stores the count.
     */
    public override fun getItemView(context: Context?): View {
        if (itemView == null) {
            itemView = BBFollowItemView(context).itemView
        }
        // inflate() with a root returns that root, so this View is the BBFollowItemView itself and
        // the cast holds.
        return itemView as BBFollowItemView
    }

    fun setFollowingCount(count: Int, uid: Int) {
        val counter = itemView?.findViewById<BTextView>(ResourceIds.bt_following_number)
        counter?.text = count.toString()
        // Click handlers are attached only when the profile belongs to the logged-in user. Other
        // profiles show counts without a handler from here.
        BBConstValue.LOGIN_USER_ID?.let {
            if (uid == it) {
                itemView?.findViewById<LinearLayout>(ResourceIds.followingViewGroup)?.setOnClickListener(
                    FollowListClickListener(this, count, uid)
                )
                // The stored flag is re-applied so a group bound after setFollowEnabled still
                // follows that setting.
                itemView?.findViewById<LinearLayout>(ResourceIds.followingViewGroup)?.isEnabled = followEnabled
            }
        }
    }

    fun setFollowerCount(count: Int, uid: Int) {
        followerCount = count
        val counter = itemView?.findViewById<BTextView>(ResourceIds.bt_follower_number)
        counter?.text = count.toString()
        BBConstValue.LOGIN_USER_ID?.let {
            if (uid == it) {
                itemView?.findViewById<LinearLayout>(ResourceIds.followerViewGroup)?.setOnClickListener(
                    ProfileFollowClickListener(this, count, uid)
                )
                itemView?.findViewById<LinearLayout>(ResourceIds.followerViewGroup)?.isEnabled = followEnabled
            }
        }
        val label = itemView?.findViewById<BTextView>(ResourceIds.followerLabel)
        // Only counts above 1 use the plural, so both 0 and 1 show the singular label.
        val followerLabel = if (followerCount > 1) {
            R.string.bt_followers
        } else {
            R.string.bt_follower
        }
        label?.setText(followerLabel)
    }

    fun setFollowEnabled(followEnabled: Boolean) {
        this.followEnabled = followEnabled
        itemView?.findViewById<LinearLayout>(ResourceIds.followingViewGroup)?.isEnabled = followEnabled
        itemView?.findViewById<LinearLayout>(ResourceIds.followerViewGroup)?.isEnabled = followEnabled
    }

    inner class BBFollowItemView(context: Context?) : BBProfileBaseItemView(context) {
        var itemView: View? = null

        override fun onCreate(context: Context?) {
            itemView = LayoutInflater.from(context).inflate(R.layout.bb_profile_follow_info_row, this)
        }
    }
}
