/*
 * Launches the player for the VideoItem in the clicked view's tag, along with the adapter's source
 * and label; a null view throws at the !!.
 */
package com.zalsabex.android.video

import android.view.View
import com.zalsabex.video.player.PlayerLauncher
import com.zalsabex.video.player.VideoItem

internal class VideoPlayClickListener(private val adapter: VideoListAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        val item = view!!.tag as VideoItem
        val context = view.context
        PlayerLauncher.launchWithTag(context, item.getVid(), item.isEnabled, adapter.source, adapter.getLabel())
    }
}
