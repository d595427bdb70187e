package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

/**
 * A tap on a post's comment button (the post's id): the comment box opens for a plain comment on
 * it.
 */
class BTClubBuzzActionDelegate$CommentClickSubscriber implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$CommentClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        this$0.mPostId = (String) evt.data;
        this$0.replyUserId = 0;
        this$0.scrollToPost(this$0.mPostId);
        this$0.showKeyboard();
    }
}
