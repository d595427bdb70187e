/*
 * Runs a full-screen activity that plays one looping short video through the shared caching proxy,
 * with a name, avatar, description and location taken from the launching intent. onCreate attaches
 * a VideoController to the GVideoView and shows a loading indicator until the listener reports
 * that rendering has started. It also applies a tall layout when the scaled video would be taller
 * than the screen. The activity lifecycle then drives the controller: it is paused and resumed
 * with the activity, and released together with the view on destroy.
 */
package com.zalsabex.bars.ui.player

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsabex.bars.R
import com.veltenex.log.Logger
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils
import com.ixtefen.android.widget.AVLoadingIndicatorView
import com.ixtefen.rtmp.app.widget.GVideoView
import com.ixtefen.rtmp.app.widget.VideoController
import com.ixtefen.rtmp.app.widget.VideoControllerListener
import com.squareup.picasso.Picasso
class BTShortVideoPlayer : Activity() {

    private lateinit var mVideoView: GVideoView
    private lateinit var mProgressBar: AVLoadingIndicatorView

    private val mController = VideoController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_short_video_player)
        mVideoView = findViewById(R.id.video_view) as GVideoView

        val url = intent.getStringExtra("url")

        val proxy = getProxy(applicationContext)
        // The cache check only logs; playback goes through the proxy URL either way.
        if(proxy?.isCached(url) == true) {
            Logger.d("cache for $url exists")
        } else {
            Logger.d("cache for $url does not exist")
        }


        mController.setListener(
            object : VideoControllerListener {

            override fun onPrepared(width: Int, height: Int) {
                val screenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight()
                val displayWidth = ScreenUtils.getScreenWidth()
                // Height of the video when scaled to the display width
                val restoreHeight = (height * displayWidth) / width
                // For example, a 720x1280 video on a 1080-wide display scales to 1280*1080/720 =
                // 1920; with 1776 usable pixels that is taller than the screen, so the tall layout
                // is applied. The integer division drops any fraction.
                if (restoreHeight > screenHeight) {
                    mVideoView.applyTallLayout()
                }
            }

            override fun onSeekFinish(p0: Int, p1: Int) {
            }

            override fun onVideoRenderStarted() {
                mProgressBar.hide()
            }

            override fun onBufferStart() {
            }

            override fun onBufferEnd() {
            }
        })

        // This is assigned before play is called, because onVideoRenderStarted hides this
        // indicator.
        mProgressBar = findViewById(R.id.bt_video_progress_indicator) as AVLoadingIndicatorView
        mProgressBar.show()

        mVideoView.setUpController(mController)
        mVideoView.play(proxy?.getProxyUrl(url))
        mController.setLooping(true)

        (findViewById(R.id.bt_video_name) as TextView).text = intent.getStringExtra("name")
        val avatarImage = findViewById(R.id.bt_video_player_avatar) as ImageView

        // The avatar is loaded only when the extra is non-null.
        intent.getStringExtra("avatar_url")?.let {
            Picasso.with(this).load(it).into(avatarImage)
        }

        val vdStr = intent.getStringExtra("video_description")

        (findViewById(R.id.bt_video_description) as TextView).text = vdStr

        val locationStr = intent.getStringExtra("location")

        (findViewById(R.id.bt_video_location) as TextView).text = locationStr

        (findViewById(R.id.bt_video_close_btn) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@BTShortVideoPlayer.finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        mController.pause()
    }

    override fun onResume() {
        super.onResume()
        mController.resume()

    }

    /**
     * The controller is released before the view it was attached to.
     */
    override fun onDestroy() {
        super.onDestroy()
        mController.release()
        mVideoView.release()
    }
}
