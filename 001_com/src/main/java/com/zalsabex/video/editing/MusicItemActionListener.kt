/*
 * Reacts to a tap on a music item's action view, using the MusicItem stored in the view's tag.
 * Items not yet downloaded start downloading, ready items go to the callback's action handler, and
 * other states do nothing.
 */
package com.zalsabex.video.editing

import android.view.View
import com.zalsabex.video.editing.DownloadState.NOT_DOWNLOADED
import com.zalsabex.video.editing.DownloadState.READY

internal class MusicItemActionListener(private val popup: BTMusicSelectorPopup) : View.OnClickListener {

    override fun onClick(view: View) {
        // Views without a tag are ignored.
        if(view.tag == null) {
            return
        }

        val item = view.tag as MusicItem
        when (item.state) {

            NOT_DOWNLOADED -> popup.dataModel.download(item)

            READY -> popup.musicCallback.onMusicAction(item)

            else -> {
            }
        }
    }
}
