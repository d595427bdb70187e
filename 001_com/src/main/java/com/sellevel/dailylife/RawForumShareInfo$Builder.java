/*
 * Mutable, chainable builder for RawForumShareInfo: each setter stores one field and returns the
 * same builder. build() checks required fields, then passes this builder to the message's
 * package-private constructor, which copies every field. The builder can be seeded from an
 * existing message to produce an edited copy.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RawForumShareInfo$Builder extends
		Message.Builder<RawForumShareInfo> {

	public Integer barid;
	public Long threadid;
	public Long postid;
	public String title;
	public String content;
	public List<ForumShareAttachment> attachment;
	public String countryCode;
	public String barCoverImgID;
	public Integer shareType;

	public RawForumShareInfo$Builder() {
	}

	/**
	 * Seeds the builder from an existing message; a null message leaves every field null. The
	 * attachment list is copied into a fresh ArrayList, so edits made through this builder do not
	 * reach the source message's list.
	 */
	public RawForumShareInfo$Builder(RawForumShareInfo message) {
		super(message);
		if (message == null)
			return;
		this.barid = message.barid;
		this.threadid = message.threadid;
		this.postid = message.postid;
		this.title = message.title;
		this.content = message.content;
		this.attachment = message.attachment == null ? null : new ArrayList<>(message.attachment);
		this.countryCode = message.countryCode;
		this.barCoverImgID = message.barCoverImgID;
		this.shareType = message.shareType;
	}

	public final RawForumShareInfo$Builder barid(Integer barid) {
		this.barid = barid;
		return this;
	}

	public final RawForumShareInfo$Builder threadid(Long threadid) {
		this.threadid = threadid;
		return this;
	}

	public final RawForumShareInfo$Builder postid(Long postid) {
		this.postid = postid;
		return this;
	}

	public final RawForumShareInfo$Builder title(String title) {
		this.title = title;
		return this;
	}

	public final RawForumShareInfo$Builder content(String content) {
		this.content = content;
		return this;
	}

	public final RawForumShareInfo$Builder attachment(
			List<ForumShareAttachment> attachment) {
		// checkForNulls rejects a list that holds a null element; a null list itself is stored as
		// is.
		this.attachment = checkForNulls(attachment);
		return this;
	}

	public final RawForumShareInfo$Builder countryCode(String countryCode) {
		this.countryCode = countryCode;
		return this;
	}

	public final RawForumShareInfo$Builder barCoverImgID(String barCoverImgID) {
		this.barCoverImgID = barCoverImgID;
		return this;
	}

	public final RawForumShareInfo$Builder shareType(Integer shareType) {
		this.shareType = shareType;
		return this;
	}

	@Override
	public final RawForumShareInfo build() {
		// barid is the only REQUIRED field, so building without it fails here rather than yielding
		// a message with no tag 1.
		checkRequiredFields();
		return new RawForumShareInfo(this);
	}
}
