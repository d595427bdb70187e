/*
 * Click handler that starts a reply to the VideoCard in the clicked view's tag, using the comment
 * input of the popup held in popupRef. A comment whose nickname equals AppConfig.counter as a
 * string is ignored. popupRef must hold a popup when a reply starts.
 */
package com.zalsabex.video.player

import android.view.View
import com.zalsabex.R
import com.veltenex.app.AppConfig
import com.veltenex.ui.control.BTChatEditText
import kotlin.jvm.internal.Ref.ObjectRef

internal class ReplyClickListener(private val activity: BTShortVideoPlayerActivity, private val popupRef: ObjectRef<BTShortVideoCommentPopup?>) : View.OnClickListener {
    override fun onClick(view: View?) {
        val comment = view?.tag as VideoCard
        if (comment.nickname != AppConfig.counter.toString()) {
            activity.startReply(popupRef.element!!.findViewById<BTChatEditText>(R.id.commentInput), comment)
        }
    }
}
