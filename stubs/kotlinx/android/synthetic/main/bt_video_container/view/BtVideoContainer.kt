// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// (absent from the Kotlin 1.9 build) generates for the views of layout bt_video_container.
package kotlinx.android.synthetic.main.bt_video_container.view

import android.view.View
import com.zalsabex.R
import com.zalsabex.video.player.BTShortVideoInfoView

val View.videoInfoView: BTShortVideoInfoView get() = findViewById(R.id.videoInfoView)
