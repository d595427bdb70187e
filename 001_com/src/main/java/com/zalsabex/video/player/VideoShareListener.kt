/*
 * Sharing actions for a player page. sendMessage builds a share link from the current video's
 * enciphered id, copies it with a caption and shows a toast. copyText shows the progress
 * indicator, then copies the message and saves it as a draft when it is not blank. It then runs a
 * Bolts chain: the share file is made in the background, handled on the UI thread, passed through
 * the error continuation and finally cleaned by the watermark cache cleaner on the background
 * executor. saveDraft stores the text in preferences under PlayerLauncher.getHintKey().
 */
package com.zalsabex.video.player

import android.util.Base64
import bolts.Task
import com.zalsabex.R
import com.veltenex.crypto.XorCipher
import java.io.File
import com.ixtefen.android.talktalk.plugin.util.DialogUtils
import com.ixtefen.android.widget.AVLoadingIndicatorView
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VideoShareListener(@JvmField val activity: BTShortVideoPlayerActivity, @JvmField val playerView: PlayerPageView, @JvmField val video: VideoItem?): SharingActionHandler {

    override fun sendMessage(input: String) {
        val video = activity.pageAdapter.getVideo(activity.playbackController?.index!!)
        if (video != null) {
            val cipher  = XorCipher(PlayerLauncher.getKeys())
            // pad the id up to a multiple of 8 bytes before enciphering
            val buffer = ByteBuffer.allocate(if (video.vid.toByteArray().size % Long.SIZE_BYTES > 0) (video.vid.toByteArray().size / Long.SIZE_BYTES + 1) * Long.SIZE_BYTES else video.vid.toByteArray().size )
            // Byte order does not affect the single-byte puts below.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            for ((k, v) in video.vid.toByteArray().withIndex()) {
                buffer.put(v)
            }
            val bytes = buffer.array()
            // The padded bytes are enciphered in place with the keys from
            // PlayerLauncher.getKeys().
            cipher.encipher(bytes)
            // URL-safe Base64 without line wrapping lets the id sit in a link path.
            val id = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
            val result = activity.getString(R.string.bt_checkout_video, input, "https://v.videoshare.example/video/$id")
            activity.copyToClipboard(activity.getString(R.string.bt_copy_video_link), result)
            DialogUtils.showToast(activity, activity.getString(R.string.bt_link_copied))
        }
    }

    override fun copyText(message: String) {
        playerView.findViewById<BTShortVideoInfoView>(R.id.videoInfoView).findViewById<AVLoadingIndicatorView>(R.id.videoProgressIndicator).show()
        if (message.isNotBlank()) {
            activity.copyToClipboard(activity.getString(R.string.bt_caption_message), message)
            saveDraft(message)
        }
        // Each stage runs after the previous one, whatever its outcome, and the last stage runs on
        // the background executor.
        Task.callInBackground(ShareFileCallable<File>(this)).continueWith(ShareFileContinuation<Any, Any>(this), Task.UI_THREAD_EXECUTOR).continueWith(ShareErrorContinuation.INSTANCE).continueWith(WatermarkCacheCleaner.INSTANCE, Task.BACKGROUND_EXECUTOR)
    }

    override fun saveDraft(input: String) {
        val editor = activity.mPreference.edit()
        editor.putString(PlayerLauncher.getHintKey(), input)
        // apply saves the edit asynchronously.
        editor.apply()
    }
}
