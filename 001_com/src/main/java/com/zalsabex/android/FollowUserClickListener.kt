/*
 * Opens the profile screen of the user whose FollowerItem is stored in the clicked view's tag.
 */
package com.zalsabex.android

import android.view.View
import com.zalsabex.ui.view.profile.BTUserInfoActivity
import com.zalsabex.video.FollowerItem

class FollowUserClickListener(val itemView: View): View.OnClickListener {
    override fun onClick(v: View?) {
        val item = v?.tag as FollowerItem
        BTUserInfoActivity.startProfile(itemView.context, item.userId)
    }

}
