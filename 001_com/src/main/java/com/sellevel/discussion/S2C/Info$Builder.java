/*
 * Mutable builder for Info: chained setters fill the eight fields, the copy constructor seeds them
 * from an existing message, and build() runs the base class's required-field check before handing
 * the builder to Info's constructor. DiscussionId, FromId and Type are the fields Info marks
 * REQUIRED.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class Info$Builder extends Message.Builder<Info> {
    public Long DiscussionId;
    public Integer FromId;
    public java.util.List<Integer> Ids;
    public InfoType Type;
    public ByteString Content;
    public Integer TimeStamp;
    public Long MsgId;
    public Integer NewType;

    public Info$Builder() {
    }

    public Info$Builder(Info message) {
        super(message);
        if (message == null) {
            return;
        }
        this.DiscussionId = message.DiscussionId;
        this.FromId = message.FromId;
        // Copies the list into a new ArrayList so later edits to the builder's Ids cannot reach
        // the message's list; a null list stays null.
        this.Ids = message.Ids == null ? null : new ArrayList<>(message.Ids);
        this.Type = message.Type;
        this.Content = message.Content;
        this.TimeStamp = message.TimeStamp;
        this.MsgId = message.MsgId;
        this.NewType = message.NewType;
    }

    public Info$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    public Info$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public Info$Builder Ids(java.util.List<Integer> Ids) {
        // checkForNulls vets the list for null elements before it is stored.
        this.Ids = checkForNulls(Ids);
        return this;
    }

    public Info$Builder Type(InfoType Type) {
        this.Type = Type;
        return this;
    }

    public Info$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    public Info$Builder TimeStamp(Integer TimeStamp) {
        this.TimeStamp = TimeStamp;
        return this;
    }

    public Info$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public Info$Builder NewType(Integer NewType) {
        this.NewType = NewType;
        return this;
    }

    @Override
    public Info build() {
        // Fails the build when any REQUIRED field is unset, before any Info is created.
        checkRequiredFields();
        return new Info(this);
    }
}
