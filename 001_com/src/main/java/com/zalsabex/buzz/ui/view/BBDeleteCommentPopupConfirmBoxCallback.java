/*
 * Confirm-box callback for deleting a comment. The comment id is set after construction, and the
 * button result fires a BUZZ_COMMENT_DELETE event carrying the post id and comment id as a pair.
 */
package com.zalsabex.buzz.ui.view;

import android.util.Pair;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.ui.control.ConfirmBoxCallback;

class BBDeleteCommentPopupConfirmBoxCallback implements ConfirmBoxCallback
{

    final BTBuzzBaseItemView itemView;
    long commentId; 
    
    BBDeleteCommentPopupConfirmBoxCallback(BTBuzzBaseItemView itemView)
    {
        this.itemView = itemView;
    }
    
    public void setCommentId(long commentId)
    {
        this.commentId = commentId;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isOkButton)
    {

        // The event fires only when the box reports isOkButton as false; true does nothing.
        if (isOkButton == false)
        {
            Event e = new Event(new Pair<String, Long>(itemView.mPostId,commentId));
            EventBus.getInstance().fire("BUZZ_COMMENT_DELETE", e);
        }        
    
    }

}
