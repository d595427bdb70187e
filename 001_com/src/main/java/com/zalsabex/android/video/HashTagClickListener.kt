/*
 * Opens the tagged-video screen for a tapped hash tag, sending an Intent whose extras are read
 * from the HashTagItem held in the view's tag.
 */
package com.zalsabex.android.video

import android.content.Intent
import android.view.View
import com.zalsabex.video.player.HashTagItem
import java.io.Serializable

internal object HashTagClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val item = view.tag as HashTagItem
        val intent = Intent("com.zalsabex.VIDEO_WITH_TAG_EVENT")
        // The nickname gets a leading #, so nickname dance is sent as #dance.
        intent.putExtra("hash_tag", "#" + item.getNickName())
        intent.putExtra("description", item.getDescription())
        intent.putExtra("profile_url", item.getCoverUrl())
        intent.putExtra("demo_vid", item.getVid())
        // Count extras are added only when hash tag info exists; the Serializable casts select the
        // putExtra overload that accepts a nullable value.
        if (item.getHashTagInfo() != null) {
            intent.putExtra("view_count", item.getHashTagInfo()?.getViewCount() as Serializable?)
            intent.putExtra("video_count", item.getHashTagInfo()?.getVideoCount() as Serializable?)
        }
        view.context.startActivity(intent)
    }
}
