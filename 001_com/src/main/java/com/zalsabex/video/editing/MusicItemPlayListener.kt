/*
 * Handles a tap on a music item's play control, using the MusicItem stored in the view's tag. A
 * not-downloaded item starts downloading. A ready item is selected through the popup's callback,
 * and then the popup's cached views are updated. The background label and slider appear only when
 * the microphone is enabled. The local progress and the no-music tick are hidden, and the
 * background slider is told its volume changed. Items in other states are ignored.
 */
package com.zalsabex.video.editing

import android.view.View
import android.widget.ImageView
import com.zalsabex.video.VideoViewIds
import com.zalsabex.video.editing.DownloadState.NOT_DOWNLOADED
import com.zalsabex.video.editing.DownloadState.READY
import com.ixtefen.android.widget.BTextView

internal class MusicItemPlayListener(private val popup: BTMusicSelectorPopup) : View.OnClickListener {

    override fun onClick(view: View) {
        // Untagged views are ignored, so the cast below runs only on tagged views.
        if(view.tag == null) {
            return
        }

        val item = view.tag as MusicItem
        when (item.state) {
            NOT_DOWNLOADED -> popup.dataModel.download(item)
            READY -> {
                popup.musicCallback.onMusicSelected(item)
                if (popup.micEnabled) {
                    val backLabel = popup.findCachedView(VideoViewIds.backgroundLabel) as BTextView
                    backLabel.visibility = View.VISIBLE
                    val backSlider = popup.findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider
                    backSlider.visibility = View.VISIBLE
                }
                // These views are looked up again from the popup's cache on every tap rather than
                // held by this listener.
                val localProgress = popup.findCachedView(VideoViewIds.localProgress) as BTMusicPlayingProgress
                localProgress.visibility = View.GONE
                val noMusicTick = popup.findCachedView(VideoViewIds.noMusicTick) as ImageView
                noMusicTick.visibility = View.GONE
                (popup.findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider).notifyVolumeChanged()
            }
            else -> {
            }
        }
    }
}
