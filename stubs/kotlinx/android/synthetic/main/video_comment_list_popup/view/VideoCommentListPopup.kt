// Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
// (absent from the Kotlin 1.9 build) generates for the views of layout video_comment_list_popup.
package kotlinx.android.synthetic.main.video_comment_list_popup.view

import android.view.View
import com.ixtefen.android.widget.BButton
import com.ixtefen.android.widget.BTextView
import com.zalsabex.R
import com.zalsabex.video.ListViewWithLoadMore

val View.commentList: ListViewWithLoadMore get() = findViewById(R.id.commentList)
val View.sendComment: BButton? get() = findViewById(R.id.sendComment)
val View.commentCount: BTextView get() = findViewById(R.id.commentCount)
