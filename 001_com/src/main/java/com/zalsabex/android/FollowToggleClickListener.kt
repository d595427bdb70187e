/*
 * Handles a tap on a follow button. The FollowerItem in the view's tag decides whether to send a
 * follow request, an unfollow request, or nothing.
 */
package com.zalsabex.android

import android.view.View
import com.zalsabex.video.FollowerItem
import com.zalsabex.video.player.GlobalFollowModel
import com.veltenex.log.Logger

class FollowToggleClickListener(val viewHolder: FollowListActivity.FollowViewHolder, val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This reads the tag of the constructor's view, not the clicked view v, so that view must
        // hold a FollowerItem.
        val item = view.tag as FollowerItem
        val status = item.followCount
        if (status == GlobalFollowModel.getStatusNone()) {
            val model = viewHolder.activity.followModel
            if (model != null) {
                val data = model.followUser(item.userId.toString())
                data?.observe(viewHolder.activity, PrivateFollowObserver.INSTANCE as android.arch.lifecycle.Observer<Boolean>)
            }
        } else if (item.followCount == GlobalFollowModel.getStatusFollowing()) {
            val model = viewHolder.activity.followModel
            model?.unfollowUser(item.userId.toString())
        } else {
            Logger.log("is pending , so ignore .")
        }
    }
}
