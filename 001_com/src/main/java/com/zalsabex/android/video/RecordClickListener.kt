/*
 * Starts the video recording screen on click; the constructor's context must be an Activity, or
 * the cast throws.
 */
package com.zalsabex.android.video

import android.app.Activity
import android.content.Context
import android.view.View
import com.zalsabex.video.recording.BTVideoRecordActivity

internal class RecordClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View?) {
        BTVideoRecordActivity.start(context as Activity)
    }
}
