/*
 * Network event that also carries a thread id and a post id. Its result code is 0 and its data is
 * null.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.PasswordModel;

public class PostEvent extends NetworkEvent {
    public PostEvent (PasswordModel reqId, long threadId, long post_id) {
        super (reqId);
        this.threadId = threadId;
        this.postId = post_id;
    }

    public long threadId;
    public long postId;
}
