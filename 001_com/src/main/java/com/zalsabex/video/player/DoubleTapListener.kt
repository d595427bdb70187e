/*
 * Gesture listener that turns a double tap into a like for the video at the playback controller's
 * index. It finds that row's view holder in the list and plays the like animation on its info
 * view. The tap falls through to the default handling when there is no video, the source is
 * "forum" or the video is enabled.
 */
package com.zalsabex.video.player

import android.view.GestureDetector
import android.view.MotionEvent
import com.zalsabex.R

class DoubleTapListener(private val activity: BTShortVideoPlayerActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        val video = activity.pageAdapter.getVideo(activity.playbackController?.index!!)
        return if (video != null && activity.source != "forum" && !video.isEnabled) {
            // The holder is null when the row is not laid out, and then the tap is not consumed.
            val holder = activity.findViewById<LessSensitiveListView>(R.id.videoListView).findViewHolderForAdapterPosition(activity.playbackController?.index!!) as BTShortVideoPlayerActivity.VideoViewHolder?
            if (holder == null) {
                false
            } else {
                val playerView = holder.itemView as PlayerPageView
                // Only an unliked video is liked, so repeated double taps never unlike it; the
                // animation still plays with the current liked state.
                if (!video.isLiked) {
                    activity.likeVideo(video)
                }
                val infoView = playerView.findViewById<BTShortVideoInfoView>(R.id.videoInfoView)
                infoView.playLikeAnimation(video.isLiked)
                true
            }
        } else {
            super.onDoubleTap(e)
        }
    }
}
