/*
 * Describes one discussion as an immutable Wire protobuf message. An id, a title and a version are
 * required; kind, option, icon, member version, creation date, status, topic bytes and a vote id
 * are optional. Each field is bound to a fixed tag from 1 to 11. Instances come from
 * DiscussionInfo$Builder or the public constructor and appear as entries of DiscussionInfoList.
 * equals compares all eleven fields, and the hash is cached after its first computation.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class DiscussionInfo extends Message {

    /**
     * This and the other DEFAULT_ constants are exposed for readers of the message; the
     * constructors never substitute them, so an unset field is null here.
     */
    public static final String DEFAULT_TITLE = "";

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_KIND = 0;
    public static final Integer DEFAULT_OPTION = 0;
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    public static final Integer DEFAULT_CREATEDATE = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final ByteString DEFAULT_TOPIC = ByteString.EMPTY;
    public static final Integer DEFAULT_VOTEID = 0;

    /**
     * The tags and datatypes fix the encoding, so reusing or renumbering a tag makes peers misread
     * the field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    /**
     * Title uses STRING while Topic uses BYTES, so Topic is carried as a raw ByteString with no
     * text decoding.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Title;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Kind;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Option;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long Icon;

    /**
     * Version is REQUIRED, unlike the neighbouring integer fields, so a builder that lacks it
     * fails at build().
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Version;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer MemberVersion;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer CreateDate;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString Topic;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer VoteId;

    /**
     * Assigns the arguments unchanged with no required-field check. The parameter order follows
     * tags 1 to 11, so swapping two same-typed arguments such as Version and MemberVersion
     * compiles but stores the wrong values.
     */
    public DiscussionInfo(Long DiscussionId, String Title, Integer Kind, Integer Option, Long Icon,
                          Integer Version, Integer MemberVersion, Integer CreateDate, Integer Status,
                          ByteString Topic, Integer VoteId) {
        this.DiscussionId = DiscussionId;
        this.Title = Title;
        this.Kind = Kind;
        this.Option = Option;
        this.Icon = Icon;
        this.Version = Version;
        this.MemberVersion = MemberVersion;
        this.CreateDate = CreateDate;
        this.Status = Status;
        this.Topic = Topic;
        this.VoteId = VoteId;
    }

    DiscussionInfo(DiscussionInfo$Builder builder) {
        this(builder.DiscussionId, builder.Title, builder.Kind, builder.Option, builder.Icon,
                builder.Version, builder.MemberVersion, builder.CreateDate, builder.Status,
                builder.Topic, builder.VoteId);
        // Carries state held on the builder, such as unknown fields, into the new message.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DiscussionInfo)) return false;
        DiscussionInfo o1 = (DiscussionInfo) o;
        return equals(DiscussionId, o1.DiscussionId)
                && equals(Title, o1.Title)
                && equals(Kind, o1.Kind)
                && equals(Option, o1.Option)
                && equals(Icon, o1.Icon)
                && equals(Version, o1.Version)
                && equals(MemberVersion, o1.MemberVersion)
                && equals(CreateDate, o1.CreateDate)
                && equals(Status, o1.Status)
                && equals(Topic, o1.Topic)
                && equals(VoteId, o1.VoteId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Folds the fields in tag order as result × 37 plus the field hash, with null counting as
        // 0. With only DiscussionId 5 and Version 2 set, the Version step gives 5 × 37^5 + 2 =
        // 346719787, and the later steps overflow and wrap.
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (Title != null ? Title.hashCode() : 0);
            result = result * 37 + (Kind != null ? Kind.hashCode() : 0);
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
            result = result * 37 + (CreateDate != null ? CreateDate.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (Topic != null ? Topic.hashCode() : 0);
            result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
