// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// (absent from the Kotlin 1.9 build) generates for layout activity_short_video_player.
package kotlinx.android.synthetic.main.activity_short_video_player

import android.app.Activity
import com.zalsabex.R
import com.zalsabex.video.player.LessSensitiveListView

val Activity.videoListView: LessSensitiveListView get() = findViewById(R.id.videoListView)
