/*
 * Opens the player for the VideoNotification card in a clicked view's tag, passing its video id
 * and region; a view with no tag is ignored.
 */
package com.zalsabex.android.video

import android.view.View
import com.zalsabex.video.player.PlayerLauncher

internal object VideoUpdateClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.tag != null) {
            val card = view.tag as VideoNotification
            val context = view.context
            PlayerLauncher.launchFromLocationCompat(
                    context,
                    card.getVideoId(),
                    card.getRegion(),
                    false,
                    8)
        }
    }
}
