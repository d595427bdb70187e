/*
 * Long-press handler for a comment row that reads the VideoCard from the pressed view's tag and
 * builds a fullscreen popup menu. Which entries appear depends on whether the comment's nickname
 * equals AppConfig.counter as a string. It shows the menu over the window's decor view and hands
 * picks to a CommentMenuListener built for that comment.
 */
package com.zalsabex.video.player

import android.view.View
import com.zalsabex.R
import com.veltenex.app.AppConfig
import com.veltenex.ui.control.PopupMenu
import kotlin.jvm.internal.Ref.ObjectRef

internal class CommentLongClickListener(@JvmField val activity: BTShortVideoPlayerActivity, @JvmField val popupRef: ObjectRef<BTShortVideoCommentPopup?>, @JvmField val itemView: PlayerPageView, @JvmField val video: VideoItem) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val comment = view?.tag as VideoCard
        val dropDown = PopupMenu(activity)
        // A comment with a different nickname gets reply (tag 0) and report (tag 1).
        if (comment.nickname != AppConfig.counter.toString()) {
            dropDown.addItemWithoutIcon(R.string.bt_reply, 0)
            dropDown.addItemWithoutIcon(R.string.bt_report, 1)
        }
        // Delete (tag 2) is offered for a matching nickname, or for any comment once
        // activity.initialized is true.
        if (comment.nickname == AppConfig.counter.toString() || activity.initialized) {
            dropDown.addItemWithoutIcon(R.string.bt_delete, 2)
        }
        dropDown.buildFullscreenMenu()
        dropDown.showAnchored(activity.window?.decorView)
        dropDown.setMenuListener(CommentMenuListener(this, comment))
        // Returning true consumes the long press.
        return true
    }

}
