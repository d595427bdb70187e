/*
 * Handles a tap that selects a music item, using the MusicItem stored in the view's tag. A
 * not-downloaded item starts downloading, and an item in mid-download is ignored. Any other state
 * selects the track, resets the popup's short list, shows the background label and slider when the
 * microphone is enabled, and hides the no-music tick.
 */
package com.zalsabex.video.editing

import android.view.View
import android.widget.ImageView
import com.zalsabex.video.VideoViewIds
import com.zalsabex.video.editing.DownloadState.DOWNLOADING
import com.zalsabex.video.editing.DownloadState.NOT_DOWNLOADED
import com.ixtefen.android.widget.BTextView

internal class MusicItemSelectListener(private val popup: BTMusicSelectorPopup) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.tag == null) {
            return
        }
        val item = view.tag as MusicItem
        if (item.state == NOT_DOWNLOADED) {
            popup.dataModel.download(item)
        } else if (item.state != DOWNLOADING) {
            popup.musicCallback.onMusicSelected(item)
            popup.resetShortList()
            if (popup.micEnabled) {
                val backLabel = popup.findCachedView(VideoViewIds.backgroundLabel) as BTextView
                backLabel.visibility = View.VISIBLE
                val backSlider = popup.findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider
                backSlider.visibility = View.VISIBLE
            }
            val noMusicTick = popup.findCachedView(VideoViewIds.noMusicTick) as ImageView
            noMusicTick.visibility = View.GONE
        }
    }
}
