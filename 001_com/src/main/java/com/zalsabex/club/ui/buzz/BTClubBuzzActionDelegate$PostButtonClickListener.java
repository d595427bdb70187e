/*
 * Sends the comment box text as a comment on the post in the delegate's mPostId, as a reply when
 * replyUserId is set.
 */
package com.zalsabex.club.ui.buzz;

import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.network.buzz.BuzzCommentPostRequest;
import com.veltenex.manager.core.ToastManager;

class BTClubBuzzActionDelegate$PostButtonClickListener implements View.OnClickListener {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$PostButtonClickListener(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onClick(View v) {
        String buffer = this.this$0.mCommentBox.getEditView().getText().toString().trim();
        // Whitespace-only text trims to empty, so it only shows a toast and sends nothing.
        if(buffer.length() == 0)
            ToastManager.showToastRes(R.string.label_nothing_to_post);
        else {
            BTClubBuzzItem item = new BTClubBuzzItem(this.this$0.mPostId);
            (new BuzzCommentPostRequest(item.getPostId(), item.getClubId(), buffer, this.this$0.replyUserId)).start();
            this.this$0.mCommentBox.getEditView().setText("");
            // hideKeyboard also resets replyUserId to 0, so the next comment is plain unless a
            // reply click sets it again.
            this.this$0.hideKeyboard();
        }
    }
}
