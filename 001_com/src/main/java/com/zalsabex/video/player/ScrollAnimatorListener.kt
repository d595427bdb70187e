/*
 * Animator listener that scrolls the video list by the change in the animated value since the
 * previous frame.
 */
package com.zalsabex.video.player

import android.animation.ValueAnimator
import com.zalsabex.R
import kotlin.jvm.internal.Ref.IntRef

internal class ScrollAnimatorListener(private val activity: BTShortVideoPlayerActivity, private val lastOffset: IntRef) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        // lastOffset carries the prior value between frames; values 0, 40, 100 scroll by 40 then
        // 60, so the list moves by the full animated range.
        activity.findViewById<LessSensitiveListView>(R.id.videoListView).scrollBy(0, offset - lastOffset.element)
        lastOffset.element = offset
    }
}
