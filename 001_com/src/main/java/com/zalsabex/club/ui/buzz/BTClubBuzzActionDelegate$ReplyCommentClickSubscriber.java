/*
 * Starts a reply: the event data is an array of Integer bottom, String post id and Integer reply
 * user id, stored on the delegate before it scrolls to the post and opens the keyboard.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

class BTClubBuzzActionDelegate$ReplyCommentClickSubscriber implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$ReplyCommentClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        Object objs[] = (Object[])evt.data;
        this$0.mBottom = ((Integer)objs[0]);
        this$0.mPostId = (String)objs[1];
        this$0.replyUserId = ((Integer)objs[2]);
        this$0.scrollToPost(this$0.mPostId);
        this$0.showKeyboard();
    }
}
