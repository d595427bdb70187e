/*
 * Acts on the item chosen in the "more" menu for the post whose id MoreClickSubscriber stored in
 * the delegate's mPostId; that field must be set before any click arrives.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.network.buzz.BuzzUpdateStickyRequest;
import com.veltenex.ui.control.OnMenuItemClickListener;

class BTClubBuzzActionDelegate$MoreMenuCallback implements OnMenuItemClickListener {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$MoreMenuCallback(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onMenuItemClick(Object item) {
        switch((Integer) item) {
        default:
            break;

        // unmark / mark as sticky
        case 1007:
        // Both sticky items share one path: the new value is the inverse of the post's current
        // sticky flag, so the chosen id itself does not decide the state.
        case 1006:
            this$0.mLoading.displayOp();
            BTClubBuzzItem tempItem = new BTClubBuzzItem(this$0.mPostId);

            BuzzUpdateStickyRequest rq = new BuzzUpdateStickyRequest(tempItem.getClubId(), tempItem.getPostId(), !tempItem.isSticky());
            rq.start();
            break;

        // delete
        case 1002:
            BTClubBuzzActionDelegate$BBDeleteBuzzPopupConfirmBoxCallback cb = new BTClubBuzzActionDelegate$BBDeleteBuzzPopupConfirmBoxCallback(this$0);
            cb.setBuzzId(this$0.mPostId);
            this$0.confirmPopup(cb, R.string.text_confirm_delete_buzz);
            break;
        }
    }
}
