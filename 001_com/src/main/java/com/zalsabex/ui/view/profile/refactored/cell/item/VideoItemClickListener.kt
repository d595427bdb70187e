/*
 * Opens the video player when a profile thumbnail is clicked, using the video id stored in that
 * thumbnail's tag.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item

import android.view.View
import com.zalsabex.video.player.PlayerLauncher

internal class VideoItemClickListener(private val host: BBUserVideosItemHost) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only containers filled by bindVideoThumbnail carry a tag, so views without one are
        // ignored.
        if (view.tag != null) {
            val context = host.rootView?.context!! // this info item view
            val vid = view.tag as String

            PlayerLauncher.launchWithTagCompat(context, vid, false, "profile_videos", null, 16)
        }
    }
}
