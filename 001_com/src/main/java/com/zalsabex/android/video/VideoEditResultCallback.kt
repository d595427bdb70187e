/*
 * Opens the video edit screen when the code is -1 (Activity.RESULT_OK's value), passing on the
 * extras of the returned Intent; any other code is ignored.
 */
package com.zalsabex.android.video

import android.app.Activity
import android.content.Intent
import com.zalsabex.ui.view.home.BTHomeMenuActivity
import com.zalsabex.video.editing.BTVideoEditActivity
import com.veltenex.ui.base.ResultCallback

internal class VideoEditResultCallback(private val homeActivity:BTHomeMenuActivity) : ResultCallback {

    override fun run(i: Int, o: Any?) {
        if (-1 == i) {
            val intent = o as Intent
            BTVideoEditActivity.start(homeActivity as Activity, intent.extras)
        }
    }

}
