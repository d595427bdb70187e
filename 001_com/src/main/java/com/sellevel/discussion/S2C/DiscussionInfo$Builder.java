/*
 * Gathers the eleven DiscussionInfo fields in mutable public slots and produces an immutable
 * DiscussionInfo. A builder starts empty or is seeded from an existing message, and fields are set
 * through chained setters that each return this builder. build() is called last: it checks the
 * required fields and then hands the builder to the DiscussionInfo constructor.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import okio.ByteString;

public final class DiscussionInfo$Builder extends Message.Builder<DiscussionInfo> {
    public Long DiscussionId;
    public String Title;
    public Integer Kind;
    public Integer Option;
    public Long Icon;
    public Integer Version;
    public Integer MemberVersion;
    public Integer CreateDate;
    public Integer Status;
    public ByteString Topic;
    public Integer VoteId;

    public DiscussionInfo$Builder() {
    }

    /**
     * super(message) runs first so the inherited builder state comes from the same message. The
     * copy of all eleven fields lets an update change a few and keep the rest, and a null message
     * leaves every field null.
     */
    public DiscussionInfo$Builder(DiscussionInfo message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        this.Title = message.Title;
        this.Kind = message.Kind;
        this.Option = message.Option;
        this.Icon = message.Icon;
        this.Version = message.Version;
        this.MemberVersion = message.MemberVersion;
        this.CreateDate = message.CreateDate;
        this.Status = message.Status;
        this.Topic = message.Topic;
        this.VoteId = message.VoteId;
    }

    public final DiscussionInfo$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    /**
     * Title is a String and Topic a ByteString, matching the STRING and BYTES wire types declared
     * in DiscussionInfo.
     */
    public final DiscussionInfo$Builder Title(String Title) {
        this.Title = Title;
        return this;
    }

    public final DiscussionInfo$Builder Kind(Integer Kind) {
        this.Kind = Kind;
        return this;
    }

    public final DiscussionInfo$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    public final DiscussionInfo$Builder Icon(Long Icon) {
        this.Icon = Icon;
        return this;
    }

    public final DiscussionInfo$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final DiscussionInfo$Builder MemberVersion(Integer MemberVersion) {
        this.MemberVersion = MemberVersion;
        return this;
    }

    public final DiscussionInfo$Builder CreateDate(Integer CreateDate) {
        this.CreateDate = CreateDate;
        return this;
    }

    public final DiscussionInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final DiscussionInfo$Builder Topic(ByteString Topic) {
        this.Topic = Topic;
        return this;
    }

    public final DiscussionInfo$Builder VoteId(Integer VoteId) {
        this.VoteId = VoteId;
        return this;
    }

    @Override
    public final DiscussionInfo build() {
        // Fails when DiscussionId, Title or Version, the three fields DiscussionInfo labels
        // REQUIRED, is null; Kind, Icon, Topic and the other fields may stay unset.
        checkRequiredFields();
        return new DiscussionInfo(this);
    }
}
