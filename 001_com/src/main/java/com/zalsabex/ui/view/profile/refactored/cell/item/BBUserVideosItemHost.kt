/*
 * Lazily builds a profile row that previews up to three of a user's videos as square thumbnails,
 * plus a like count. setVideos can run before the view exists: the list is then held in
 * pendingVideos and bound by getItemView once the view is built. Whether the row is shown depends
 * on two pieces of state, visibleToUser and noVideos, and updateVisibility combines them each time
 * either changes. Each bound thumbnail stores its video id in its container's tag, and
 * VideoItemClickListener reads that tag to open playback.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalsabex.R
import com.zalsabex.ResourceIds
import com.zalsabex.video.getRegionHost
import com.zalsabex.video.player.VideoItem
import com.veltenex.app.BBConstValue
import com.veltenex.ui.control.profile.cell.row.ProfileCell
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils
import com.ixtefen.android.widget.BTextView
import com.squareup.picasso.Picasso

class BBUserVideosItemHost(userId: Int) : ProfileCell(1) {
    var rootView: View? = null
        private set
    private var visibleToUser = true
    private var noVideos = true
    private var pendingVideos: ArrayList<VideoItem>? = null

    // starts out as the logged-in user before the given id replaces it
    var userId: Int = BBConstValue.LOGIN_USER_ID
        private set

    init {
        this.userId = userId
    }

    /**
     * The view is built only on the first call. At that point the held videos are replayed through
     * setVideos, which now finds rootView set, clears the pending list and binds the thumbnails.
     */
    public override fun getItemView(context: Context?): View {
        if (rootView == null) {
            rootView = BBUserVideosItemView(context).itemView
            pendingVideos?.let { setVideos(it) }
        }
        updateVisibility()
        return rootView as BBUserVideosItemView
    }

    /**
     * Has no effect before getItemView has run, and the count is not kept for later.
     */
    fun setLikeCount(count: Int) {
        rootView?.let {
            val likeCounter = it.findViewById<BTextView>(ResourceIds.user_videos_like)
            likeCounter?.text = it.context.getString(R.string.profile_likes, count)
        }
    }

    /**
     * The list is held only while no view exists. A null or empty list hides the row and returns
     * before any binding happens.
     */
    fun setVideos(videos: ArrayList<VideoItem>?) {
        pendingVideos = if (rootView == null) videos else null
        if (videos == null || videos.size == 0) {
            noVideos = true
            updateVisibility()
            return
        } else {
            noVideos = false
            updateVisibility()
        }
        if (rootView == null) {
            return
        }
        val clickListener = VideoItemClickListener(this)
        // Only the first three videos are shown. Before getItemView has run they are kept and
        // bound once the view exists.
        bindVideoThumbnail(videos, 0, rootView?.findViewById<ImageView>(ResourceIds.user_video_1) as ImageView,
                rootView?.findViewById<FrameLayout>(ResourceIds.user_video_1_layout) as View, clickListener)
        bindVideoThumbnail(videos, 1, rootView?.findViewById<ImageView>(ResourceIds.user_video_2) as ImageView,
                rootView?.findViewById<FrameLayout>(ResourceIds.user_video_2_layout) as View, clickListener)
        bindVideoThumbnail(videos, 2, rootView?.findViewById<ImageView>(ResourceIds.user_video_3) as ImageView,
                rootView?.findViewById<FrameLayout>(ResourceIds.user_video_3_layout) as View, clickListener)
    }

    fun setVisibleToUser(visible: Boolean) {
        visibleToUser = visible
        updateVisibility()
    }

    /**
     * The row is shown only if it is visible to the user and has at least one video. Otherwise it
     * is GONE, so it takes no space.
     */
    private fun updateVisibility() {
        rootView?.visibility = if (visibleToUser && !noVideos) View.VISIBLE else View.GONE
    }

    /**
     * host is a JvmField so that Java code can read the owning host from the view.
     */
    inner class BBUserVideosItemView(context: Context?) : BBProfileBaseItemView(context) {
        @JvmField val host: BBUserVideosItemHost = this@BBUserVideosItemHost
        var itemView: View? = null

        override fun onCreate(context: Context?) {
            itemView = LayoutInflater.from(context).inflate(R.layout.bb_profile_videos_info_row, this)
            val topbar = itemView?.findViewById<RelativeLayout>(ResourceIds.user_videos_top_bar)
            topbar?.setOnClickListener(UserVideosClickListener(this))
            // Only other users' profiles replace the title with videos_title. The logged-in user's
            // profile keeps the layout's own title.
            if (userId != BBConstValue.LOGIN_USER_ID) {
                val titleCounter = itemView?.findViewById<BTextView>(ResourceIds.user_videos_title)
                titleCounter?.setText(R.string.videos_title)
            }
        }
    }

    companion object {
        private fun bindVideoThumbnail(videos: ArrayList<VideoItem>, position: Int, thumbnail: ImageView, thumbnailContainer: View, clickListener: View.OnClickListener) {
            val context = thumbnail.context
            // Three equal columns share the screen width, minus four margins: one on each side and
            // two between. For example, a width of 1080 and a margin of 12 give (1080 - 48) / 3 =
            // 344 px per square.
            val width = ((ScreenUtils.getScreenWidth()
                    - 4 * context.resources.getDimensionPixelOffset(R.dimen.my_videos_margin))
                    / 3)
            // containers: set width and height of containers before loading
            val params = thumbnailContainer.layoutParams
            params.width = width
            params.height = width
            thumbnailContainer.layoutParams = params

            // A slot beyond the list's end is INVISIBLE rather than GONE, so the remaining
            // thumbnails keep their column positions.
            if (videos.size <= position) {
                // No more videos for this position. So set this container as invisible.
                thumbnailContainer.visibility = View.INVISIBLE
            } else {
                val item = videos[position]
                val host = getRegionHost(item.rawId)
                // The thumbnail URL joins the host chosen from the item's rawId with its vid.
                val path = host + item.vid
                Picasso.with(context)
                    .load(path)
                    .placeholder(R.drawable.video_placeholder_zalsabex2)
                    .fit()
                    .centerCrop()
                    .into(thumbnail)
                // The tag carries the vid that the click listener reads. Only filled slots get a
                // tag and a listener.
                thumbnailContainer.tag = item.vid
                thumbnailContainer.setOnClickListener(clickListener)
                thumbnailContainer.visibility = View.VISIBLE
            }
        }
    }
}
