/*
 * On a delete-click event, whose data is the post id, asks for confirmation through the delegate's
 * confirm box; a confirmed answer runs the delete in BBDeleteBuzzPopupConfirmBoxCallback.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.club.R;

class BTClubBuzzActionDelegate$DeleteClickSubscriber implements Subscriber {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$DeleteClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event event) {
        BTClubBuzzActionDelegate$BBDeleteBuzzPopupConfirmBoxCallback cb = new BTClubBuzzActionDelegate$BBDeleteBuzzPopupConfirmBoxCallback(this$0);
        cb.setBuzzId((String)event.data);
        this$0.confirmPopup(cb, R.string.text_confirm_delete_buzz);
    }
}
