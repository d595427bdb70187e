/*
 * Turns a comment-delete event into a server delete request for that comment.
 */
package com.zalsabex.club.ui.buzz;

import android.util.Pair;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.network.buzz.BuzzCommentPostDeleteRequest;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;

class BTClubBuzzActionDelegate$CommentDeleteSubscriber implements Subscriber {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$CommentDeleteSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        // Event data must be a Pair of a String post id and a Long comment id; any other shape
        // throws a ClassCastException here.
        Pair pair = (Pair)evt.data;
        long commentId = ((Long)pair.second).longValue();
        String postId = (String)pair.first;
        // The club id comes from a buzz item built from the post id, and the record's id is what
        // the delete request takes.
        DBClubBuzzCommentInfo info = new DBClubBuzzCommentInfo((new BTClubBuzzItem(postId)).getClubId(), commentId);
        (new BuzzCommentPostDeleteRequest(info.getId())).start();
    }
}
