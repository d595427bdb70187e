/*
 * Bolts continuation that, once a background task yields a thumbnail file, draws it into a list
 * row's ImageView with Picasso. It skips Picasso's memory cache and fits the image inside the
 * activity's thumbnail width and list height.
 */
package com.zalsabex.video.localvideo

import android.widget.ImageView
import bolts.Continuation
import bolts.Task
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File

internal class LocalVideoThumbLoader<TTaskResult, TContinuationResult> constructor(private val activity: BTLocalVideoActivity, private val imageView: ImageView, private val position: Int) : Continuation<TTaskResult, TContinuationResult> {
    override fun then(task: Task<TTaskResult>?): TContinuationResult {
        val currentIndex = imageView.tag as Int
        // Recycled rows get a new tag, so the image is drawn only if the view still shows this
        // loader's position; tag 7 against position 3 skips it.
        if (task!!.result != null && currentIndex == position) {
            Picasso.with(activity).load(task.result as File).memoryPolicy(MemoryPolicy.NO_CACHE).resize(activity.thumbnailWidth, activity.thumbnailListHeight).centerInside().into(imageView)
        }
        // The result is always null.
        return null as TContinuationResult
    }
}
