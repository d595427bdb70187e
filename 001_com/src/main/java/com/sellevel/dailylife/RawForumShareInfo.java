/*
 * Immutable Wire protocol-buffer message, mapped through its @ProtoField annotations, describing
 * one shared forum item. It holds a required int32 under tag 1, two int64 ids, several strings, a
 * repeated ForumShareAttachment list and an int32 type. Instances are made directly from all nine
 * values or through RawForumShareInfo$Builder. equals and hashCode cover all nine fields, and the
 * hash is cached in the hashCode field inherited from Message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RawForumShareInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Schema defaults for absent fields. The constructors never substitute them, so an unset field
	 * stays null.
	 */
	public static final Integer DEFAULT_BARID = Integer.valueOf(0);
	public static final Long DEFAULT_THREADID = Long.valueOf(0L);
	public static final Long DEFAULT_POSTID = Long.valueOf(0L);
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final List<ForumShareAttachment> DEFAULT_ATTACHMENT = Collections
			.emptyList();
	public static final String DEFAULT_COUNTRYCODE = "";
	public static final String DEFAULT_BARCOVERIMGID = "";
	public static final Integer DEFAULT_SHARETYPE = Integer.valueOf(0);

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer barid;

	@ProtoField(type = Message.Datatype.INT64, tag = 2)
	public final Long threadid;

	@ProtoField(type = Message.Datatype.INT64, tag = 3)
	public final Long postid;

	@ProtoField(type = Message.Datatype.STRING, tag = 4)
	public final String title;

	@ProtoField(type = Message.Datatype.STRING, tag = 5)
	public final String content;

	/**
	 * Tag 6 is repeated, so the list maps to one ForumShareAttachment entry per element.
	 */
	@ProtoField(label = Message.Label.REPEATED, messageType = ForumShareAttachment.class, tag = 6)
	public final List<ForumShareAttachment> attachment;

	@ProtoField(type = Message.Datatype.STRING, tag = 7)
	public final String countryCode;

	@ProtoField(type = Message.Datatype.STRING, tag = 8)
	public final String barCoverImgID;

	@ProtoField(type = Message.Datatype.INT32, tag = 9)
	public final Integer shareType;

	public RawForumShareInfo(Integer barid, Long threadid, Long postid,
			String title, String content,
			List<ForumShareAttachment> attachment, String countryCode,
			String barCoverImgID, Integer shareType) {
		this.barid = barid;
		this.threadid = threadid;
		this.postid = postid;
		this.title = title;
		this.content = content;
		// Stores an unmodifiable copy, so later changes to the caller's or the builder's list do
		// not alter this message.
		this.attachment = immutableCopyOf(attachment);
		this.countryCode = countryCode;
		this.barCoverImgID = barCoverImgID;
		this.shareType = shareType;
	}

	RawForumShareInfo(RawForumShareInfo$Builder builder) {
		this(builder.barid, builder.threadid, builder.postid, builder.title,
				builder.content, builder.attachment, builder.countryCode,
				builder.barCoverImgID, builder.shareType);
		// Runs after all fields are set; setBuilder carries builder-held message state, such as
		// unknown fields, into the message.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawForumShareInfo))
			return false;
		RawForumShareInfo o = (RawForumShareInfo) obj;
		// The two-argument equals from Message compares each pair null-safely, so two null fields
		// count as equal.
		return equals(barid, o.barid) && equals(threadid, o.threadid)
				&& equals(postid, o.postid) && equals(title, o.title)
				&& equals(content, o.content)
				&& equals(attachment, o.attachment)
				&& equals(countryCode, o.countryCode)
				&& equals(barCoverImgID, o.barCoverImgID)
				&& equals(shareType, o.shareType);
	}

	@Override
	public final int hashCode() {
		// A value of 0 marks the cache as not yet filled, so a message whose real hash is 0 is
		// recomputed on every call. The int arithmetic wraps on overflow.
		int result = hashCode;
		if (result == 0) {
			result = barid != null ? barid.hashCode() : 0;
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (postid != null ? postid.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			// A null list adds 1, where other null fields add 0. With every field null, the result
			// is 1 × 37³ = 50653.
			result = result * 37 + (attachment != null ? attachment.hashCode()
					: 1);
			result = result * 37
					+ (countryCode != null ? countryCode.hashCode() : 0);
			result = result * 37
					+ (barCoverImgID != null ? barCoverImgID.hashCode() : 0);
			result = result * 37
					+ (shareType != null ? shareType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
