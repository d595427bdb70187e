/*
 * Send-button handler that reads the text and user tags from the popup's comment input. It strips
 * the first mention from the text and escapes square brackets. It then marks the popup as sending,
 * disables the send button and posts the comment through shortVideoInfoModel.addComment, observing
 * the result with a CommentSentObserver built from this listener.
 */
package com.zalsabex.video.player

import android.arch.lifecycle.Observer
import android.view.View
import com.zalsabex.R
import com.veltenex.ui.control.BTChatEditText
import com.ixtefen.android.widget.BButton
import kotlin.jvm.internal.Ref.ObjectRef

internal class SendCommentClickListener(private val activity: BTShortVideoPlayerActivity, @JvmField val popupRef: ObjectRef<BTShortVideoCommentPopup?>, private val video: VideoItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        var content = popupRef.element!!.findViewById<BTChatEditText>(R.id.commentInput).text.toString()
        val tags = popupRef.element!!.findViewById<BTChatEditText>(R.id.commentInput).userTags
        val atIds = ArrayList<Int>()
        tags?.let { commentTags ->
            if (commentTags.isNotEmpty()) {
                val addingTag = commentTags.first()
                // the range is inclusive, so the character right after the mention goes too
                content = content.replaceRange(IntRange(addingTag.offset, (addingTag.offset + addingTag.length).coerceAtMost(content.length - 1)), "")
                content = content.replace("[", "\\[").replace("]", "\\]")
                // Only the first tag's userId is sent.
                atIds.add(addingTag.userId)
            }
        }
        // With a mention, the input's tag is read as the VideoCard being replied to and its
        // position is sent; without one, position is 0.
        val reply = if (atIds.isNotEmpty()) popupRef.element!!.findViewById<BTChatEditText>(R.id.commentInput).tag as VideoCard else null
        val position = reply?.position ?: 0
        // The sending flag is set and the button disabled before the request, so a second tap
        // can't send twice while it is in flight.
        popupRef.element!!.sendingComment = true
        val sendButton = popupRef.element!!.findViewById<BButton>(R.id.sendComment)
        sendButton.isEnabled = false
        activity.shortVideoInfoModel.addComment(video, position, content, atIds).observe(activity, CommentSentObserver<Boolean>(this) as Observer<Boolean>)
    }
}
