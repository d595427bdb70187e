/*
 * Player-event listener called with a page index and URL. It resets the like view on that page,
 * selects the video and plays it in the page view. On the last page it asks the model matching
 * activity.source for more videos. getKeys returns the adapter's video ids.
 */
package com.zalsabex.video.player

import com.zalsabex.R

class VideoPageListener(private val activity: BTShortVideoPlayerActivity) : PlayerEventListener {
    override fun onPlayerEvent(index: Int, url: String) {
        val video = activity.pageAdapter.getVideo(index)
        val holder = activity.findViewById<LessSensitiveListView>(R.id.videoListView).findViewHolderForAdapterPosition(index) as BTShortVideoPlayerActivity.VideoViewHolder
        (holder.itemView as PlayerPageView).findViewById<BTShortVideoInfoView>(R.id.videoInfoView).resetLikeView()
        if (video != null) {
            activity.apply {
                onVideoSelected(video)
                val videoUrl = video.videoUrl
                holder.itemView.playVod(url, videoUrl)
            }
        }
        // With 10 items, index 9 triggers loading. "explore" reloads and "hash_tags" refreshes
        // instead of paging, and any other source loads nothing.
        if (index == activity.pageAdapter.itemCount - 1) {
            if (activity.source?.isNotBlank()!!) {
                when (activity.source) {
                    "explore" -> VideoModels.getExploreModel().reload()
                    "community" -> VideoModels.getCommunityModel().loadMore()
                    "following" -> VideoModels.getFollowModel().loadMore()
                    "hash_tags" -> activity.hashTagModel?.refresh()
                    "user_videos" -> VideoModels.getMyVideosModel().loadNextPage()
                }
            }
        } else if (activity.hintVisible == true) {
            activity.startHintAnimation()
        }
    }

    override fun getKeys(): Array<String> {
        return activity.pageAdapter.getVideoIds()
    }

}
