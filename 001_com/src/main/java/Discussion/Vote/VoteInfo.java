/*
 * Holds one vote's definition as an immutable Wire protocol-buffer message: title and description
 * text, icon and discussion id as 64-bit values, integer duration, flag, status, creator, vote id,
 * version and start time, and a repeated list of VoteOption messages. A message is made either
 * through the twelve-argument constructor or by filling the nested Builder and calling build(),
 * which goes through the package-private constructor. The Builder can also be seeded from an
 * existing message to make an edited copy. equals and hashCode cover all twelve fields, and the
 * hash is cached once it is nonzero.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class VoteInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are never applied by the constructors, so a field left unset in the Builder
	 * stays null in the built message; callers that want a fallback must substitute these
	 * constants themselves.
	 */
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_DESCRIPTION = "";
	public static final Long DEFAULT_ICON = 0L;
	public static final Integer DEFAULT_DURATION = 0;
	public static final Integer DEFAULT_FLAG = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Integer DEFAULT_CREATOR = 0;
	public static final Long DEFAULT_DISCUSSIONID = 0L;
	public static final List<Discussion.Vote.VoteOption> DEFAULT_OPTIONS = Collections.emptyList();
	public static final Integer DEFAULT_VOTEID = 0;
	public static final Integer DEFAULT_VERSION = 0;
	public static final Integer DEFAULT_STARTTIME = 0;

	@ProtoField(tag = 1, type = STRING)
	public final String Title;

	@ProtoField(tag = 2, type = STRING)
	public final String Description;

	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long Icon;

	@ProtoField(tag = 4, type = INT32)
	public final Integer Duration;

	@ProtoField(tag = 5, type = INT32)
	public final Integer Flag;

	@ProtoField(tag = 6, type = INT32)
	public final Integer Status;

	@ProtoField(tag = 7, type = INT32)
	public final Integer Creator;

	@ProtoField(tag = 8, type = Datatype.INT64)
	public final Long DiscussionId;

	/**
	 * Declared REPEATED with a message type, so each element is encoded as a nested VoteOption
	 * under tag 9.
	 */
	@ProtoField(tag = 9, messageType = Discussion.Vote.VoteOption.class, label = REPEATED)
	public final List<Discussion.Vote.VoteOption> Options;

	@ProtoField(tag = 10, type = INT32)
	public final Integer VoteId;

	@ProtoField(tag = 11, type = INT32)
	public final Integer Version;

	@ProtoField(tag = 12, type = INT32)
	public final Integer StartTime;

	/**
	 * Used by build(); after copying the fields, setBuilder hands the builder to the Wire base
	 * class so state held there is carried into the message as well.
	 */
	VoteInfo(Builder builder) {
		this(builder.Title, builder.Description, builder.Icon, builder.Duration, builder.Flag, builder.Status, builder.Creator, builder.DiscussionId, builder.Options, builder.VoteId, builder.Version, builder.StartTime);
		setBuilder(builder);
	}

	public VoteInfo(String Title, String Description, Long Icon, Integer Duration, Integer Flag, Integer Status, Integer Creator, Long DiscussionId, List<Discussion.Vote.VoteOption> Options, Integer VoteId, Integer Version, Integer StartTime) {
		this.Title = Title;
		this.Description = Description;
		this.Icon = Icon;
		this.Duration = Duration;
		this.Flag = Flag;
		this.Status = Status;
		this.Creator = Creator;
		this.DiscussionId = DiscussionId;
		// Only the option list is wrapped through immutableCopyOf; the other fields are immutable
		// boxed values or strings and are stored as given.
		this.Options = immutableCopyOf(Options);
		this.VoteId = VoteId;
		this.Version = Version;
		this.StartTime = StartTime;
	}

	/**
	 * Two messages are equal only when every one of the twelve fields matches, using the base
	 * class's null-tolerant equals, so two messages that both leave a field null still compare
	 * equal on it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VoteInfo)) return false;
		VoteInfo o = (VoteInfo) obj;
		return equals(Title, o.Title)
				&& equals(Description, o.Description)
				&& equals(Icon, o.Icon)
				&& equals(Duration, o.Duration)
				&& equals(Flag, o.Flag)
				&& equals(Status, o.Status)
				&& equals(Creator, o.Creator)
				&& equals(DiscussionId, o.DiscussionId)
				&& equals(Options, o.Options)
				&& equals(VoteId, o.VoteId)
				&& equals(Version, o.Version)
				&& equals(StartTime, o.StartTime);
	}

	/**
	 * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed, so a
	 * message whose fields hash to exactly 0 is recomputed on every call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = Title != null ? Title.hashCode() : 0;
			result = result * 37 + (Description != null ? Description.hashCode() : 0);
			result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
			result = result * 37 + (Duration != null ? Duration.hashCode() : 0);
			result = result * 37 + (Flag != null ? Flag.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (Creator != null ? Creator.hashCode() : 0);
			result = result * 37 + (DiscussionId != null ? DiscussionId.hashCode() : 0);
			// A null option list contributes 1 rather than 0, so a null list and an empty list,
			// whose hash is 1, give the same value here.
			result = result * 37 + (Options != null ? Options.hashCode() : 1);
			result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (StartTime != null ? StartTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging area whose public fields can be assigned directly or through the chained
	 * setters; nothing is validated until build().
	 */
	public static final class Builder extends Message.Builder<VoteInfo> {

		public String Title;
		public String Description;
		public Long Icon;
		public Integer Duration;
		public Integer Flag;
		public Integer Status;
		public Integer Creator;
		public Long DiscussionId;
		public List<Discussion.Vote.VoteOption> Options;
		public Integer VoteId;
		public Integer Version;
		public Integer StartTime;

		public Builder() {
		}

		public Builder(VoteInfo message) {
			super(message);
			if (message == null) return;
			this.Title = message.Title;
			this.Description = message.Description;
			this.Icon = message.Icon;
			this.Duration = message.Duration;
			this.Flag = message.Flag;
			this.Status = message.Status;
			this.Creator = message.Creator;
			this.DiscussionId = message.DiscussionId;
			// Copies the list through copyOf so that edits made through the builder do not touch
			// the source message's immutable list.
			this.Options = VoteInfo.copyOf(message.Options);
			this.VoteId = message.VoteId;
			this.Version = message.Version;
			this.StartTime = message.StartTime;
		}

		public Builder Title(String Title) {
			this.Title = Title;
			return this;
		}

		public Builder Description(String Description) {
			this.Description = Description;
			return this;
		}

		public Builder Icon(Long Icon) {
			this.Icon = Icon;
			return this;
		}

		public Builder Duration(Integer Duration) {
			this.Duration = Duration;
			return this;
		}

		public Builder Flag(Integer Flag) {
			this.Flag = Flag;
			return this;
		}

		public Builder Status(Integer Status) {
			this.Status = Status;
			return this;
		}

		public Builder Creator(Integer Creator) {
			this.Creator = Creator;
			return this;
		}

		public Builder DiscussionId(Long DiscussionId) {
			this.DiscussionId = DiscussionId;
			return this;
		}

		/**
		 * checkForNulls rejects a list containing null elements at the moment it is set, before
		 * build() ever sees it.
		 */
		public Builder Options(List<Discussion.Vote.VoteOption> Options) {
			this.Options = checkForNulls(Options);
			return this;
		}

		public Builder VoteId(Integer VoteId) {
			this.VoteId = VoteId;
			return this;
		}

		public Builder Version(Integer Version) {
			this.Version = Version;
			return this;
		}

		public Builder StartTime(Integer StartTime) {
			this.StartTime = StartTime;
			return this;
		}

		/**
		 * Each call makes a new message from the builder's current values, so one builder can
		 * produce several messages as its fields are changed between calls.
		 */
		@Override
		public VoteInfo build() {
			return new VoteInfo(this);
		}
	}

}
