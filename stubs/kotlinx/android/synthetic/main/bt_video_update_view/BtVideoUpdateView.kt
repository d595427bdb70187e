// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// (absent from the Kotlin 1.9 build) generates for layout bt_video_update_view.
package kotlinx.android.synthetic.main.bt_video_update_view

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import com.veltenex.ui.control.BBActionBar
import com.zalsabex.R

val Activity.bbActionBar: BBActionBar get() = findViewById(R.id.bbActionBar)
val Activity.swipeRefresh: SwipeRefreshLayout get() = findViewById(R.id.swipeRefresh)
