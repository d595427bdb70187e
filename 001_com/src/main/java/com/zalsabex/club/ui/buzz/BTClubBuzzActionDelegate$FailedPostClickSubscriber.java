package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.veltenex.model.PasswordModel;

/**
 * A tap on a post that failed to send (the post's id): the post is queued to be sent again.
 */
class BTClubBuzzActionDelegate$FailedPostClickSubscriber implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$FailedPostClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        BTClubBuzzItem item = new BTClubBuzzItem((String) evt.data);
        if (item.isValid()) {
            BTClubBuzzSendingQueue.getInstance().push(new PasswordModel(item.getPost().getRequestId()), item.getPost());
        }
    }
}
