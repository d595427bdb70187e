/*
 * Builder for RequestCommentDetail. An item id, a request id, a version and a comment count are
 * set through chained setters, and build() turns them into the immutable message after checking
 * required fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RequestCommentDetail$Builder extends Message.Builder<RequestCommentDetail> {
    public Long item_id;
    public ByteString request_id;
    public Integer version;
    public Integer comment_count;

    public RequestCommentDetail$Builder() {
    }

    public RequestCommentDetail$Builder(RequestCommentDetail message) {
        super(message);
        // A null source message yields an empty builder.
        if (message == null) {
            return;
        }
        this.item_id = message.item_id;
        this.request_id = message.request_id;
        this.version = message.version;
        this.comment_count = message.comment_count;
    }

    public final RequestCommentDetail$Builder item_id(Long item_id) {
        this.item_id = item_id;
        return this;
    }

    public final RequestCommentDetail$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestCommentDetail$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    public final RequestCommentDetail$Builder comment_count(Integer comment_count) {
        this.comment_count = comment_count;
        return this;
    }

    @Override
    public final RequestCommentDetail build() {
        // item_id and request_id are REQUIRED in the message, so if either is null the build fails
        // here. version and comment_count may stay unset.
        checkRequiredFields();
        return new RequestCommentDetail(this);
    }
}
