package com.zalsabex.buzz.manager;

/**
 * Which comment of which buzz item a result is about, and the request that asked for it.
 */
public class BBBuzzItemCommentResultMapping {
    public long itemId;
    public long commentId;
    public long requestId;
}
