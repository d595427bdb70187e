/*
 * Menu callback that passes the parent's comment and the picked tag, as an Int, to
 * BTShortVideoInfoModel.likeComment and observes the outcome on the parent's activity.
 */
package com.zalsabex.video.player

import android.arch.lifecycle.Observer
import com.veltenex.ui.control.OnMenuItemClickListener

internal class CommentDeleteMenuListener(private val parent: CommentMenuListener) : OnMenuItemClickListener {
    override fun onMenuItemClick(tag: Any?) {
        BTShortVideoInfoModel.likeComment(parent.comment, tag as Int).observe(parent.owner.activity, ReportResultObserver.INSTANCE as Observer<Boolean>)
    }
}
