/*
 * Builder for RequestCommentContent that holds a list of CommentRequest items and the request id
 * until build() checks required fields and creates the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RequestCommentContent$Builder extends Message.Builder<RequestCommentContent> {
    public List<CommentRequest> comment_requests;
    public ByteString request_id;

    public RequestCommentContent$Builder() {
    }

    public RequestCommentContent$Builder(RequestCommentContent message) {
        super(message);
        if (message == null) {
            return;
        }
        // The message's list is copied into a fresh ArrayList, so changes made through this
        // builder never reach the message it came from. A null list stays null.
        this.comment_requests = message.comment_requests == null ? null : new ArrayList<>(message.comment_requests);
        this.request_id = message.request_id;
    }

    public final RequestCommentContent$Builder comment_requests(List<CommentRequest> comment_requests) {
        this.comment_requests = checkForNulls(comment_requests);
        return this;
    }

    public final RequestCommentContent$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    @Override
    public final RequestCommentContent build() {
        // Only request_id is REQUIRED, so an unset comment list does not stop the build.
        checkRequiredFields();
        return new RequestCommentContent(this);
    }
}
