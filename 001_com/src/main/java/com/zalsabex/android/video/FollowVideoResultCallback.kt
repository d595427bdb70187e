/*
 * Handles a screen result for the discovery view: only when the code is -1 (Activity.RESULT_OK's
 * value), it moves the pager and following list back to their first positions, then hands the
 * returned Intent to the upload holder before refreshing the follow model.
 */
package com.zalsabex.android.video

import android.content.Intent
import android.support.v4.view.ViewPager
import com.zalsabex.ResourceIds
import com.zalsabex.video.ListViewWithLoadMore
import com.zalsabex.video.VideoUploadModelHolder
import com.zalsabex.video.player.VideoModels
import com.veltenex.ui.base.ResultCallback

internal class FollowVideoResultCallback(private val discoveryView: VideoDiscoveryView) : ResultCallback {

    override fun run(i: Int, o: Any?) {
        if (-1 == i) {
            val videoViewPager = discoveryView.findViewById<ViewPager>(ResourceIds.videoViewPager)
            videoViewPager.currentItem = 0
            val listView = discoveryView.videoFollowingView.findViewById<ListViewWithLoadMore>(ResourceIds.followingList)
            listView.scrollToPosition(0)
            val model = VideoModels.getFollowModel()
            // Here o must be an Intent, or the cast throws ClassCastException.
            val intent = o as Intent
            VideoUploadModelHolder.getInstance().submitUpload(intent)
            model.refresh()
        }
    }
}
