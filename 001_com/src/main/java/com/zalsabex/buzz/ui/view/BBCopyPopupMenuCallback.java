/*
 * Handles the item chosen in a comment's long-press popup menu: menu id 1004 copies the comment's
 * text to the clipboard, and 1002 opens a confirm box to delete the comment. Both are keyed by the
 * comment id captured at construction.
 */
package com.zalsabex.buzz.ui.view;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentInfo;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.ui.control.OnMenuItemClickListener;

class BBCopyPopupMenuCallback implements OnMenuItemClickListener
{

    final BTBuzzBaseItemView itemView;
    
    
    public BBCopyPopupMenuCallback(BTBuzzBaseItemView itemView, long commentId)
    {
        this.itemView = itemView;
        this.mCommentId = commentId;
    }
    
    private long mCommentId;
    
    @Override
    public void onMenuItemClick(Object id)
    {
        // The id must be an Integer or the cast throws; any id other than 1004 or 1002 does
        // nothing.
        int menuID = (Integer)id;
        String text = "";
        if(menuID == 1004)
        {
            // Looks up the comment by id in the bound post's comment list; if none matches, the
            // empty initial text is what gets copied.
            for(CommentInfo c : itemView.mBuzzItem.getComments())
            {
                if(c.commentId == mCommentId)
                {
                   text = c.comment;
                   break;
                }
            }   
            ClipboardHelper.getInstance().setText(text);
        }
        
        if (menuID == 1002)        {
            
            BBDeleteCommentPopupConfirmBoxCallback deleteCallback = new BBDeleteCommentPopupConfirmBoxCallback(itemView);
            deleteCallback.setCommentId(mCommentId);
            itemView.confirmPopup(deleteCallback,R.string.text_confirm_delete_comment);
        }
    }
    
    

}
