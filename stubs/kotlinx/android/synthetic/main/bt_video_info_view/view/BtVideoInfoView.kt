// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// (absent from the Kotlin 1.9 build) generates for the views of layout bt_video_info_view.
package kotlinx.android.synthetic.main.bt_video_info_view.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.ixtefen.android.widget.BTextView
import com.zalsabex.R

val View.videoMenuBtn: ImageView get() = findViewById(R.id.videoMenuBtn)
val View.commentInputBtn: BTextView get() = findViewById(R.id.commentInputBtn)
val View.videoComment: BTextView get() = findViewById(R.id.videoComment)
val View.videoShare: ImageView get() = findViewById(R.id.videoShare)
val View.videoBackBtn: ImageView get() = findViewById(R.id.videoBackBtn)
val View.videoLike: BTextView get() = findViewById(R.id.videoLike)
val View.videoFollow: ImageButton get() = findViewById(R.id.videoFollow)
