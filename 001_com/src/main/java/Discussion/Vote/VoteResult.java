/*
 * Reports the state and tallies of one vote as an immutable Wire message: vote id, status,
 * version, a total, a repeated list of per-option OptionResult messages, and a repeated list of
 * plain integers under MyOptions. Instances come from the six-argument constructor or from the
 * nested Builder, whose build() calls the package-private constructor. Both lists are wrapped as
 * immutable copies at construction, while the Builder keeps mutable copies when seeded from an
 * existing message.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class VoteResult extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_VOTEID = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final List<Discussion.Vote.OptionResult> DEFAULT_RESULTS = Collections.emptyList();
	public static final Integer DEFAULT_VERSION = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	/**
	 * Like the other defaults, these empty lists are not substituted by the constructors; they are
	 * only available for callers to use in place of an unset field.
	 */
	public static final List<Integer> DEFAULT_MYOPTIONS = Collections.emptyList();

	@ProtoField(tag = 1, type = INT32)
	public final Integer VoteId;

	@ProtoField(tag = 2, type = INT32)
	public final Integer Status;

	@ProtoField(tag = 3, messageType = Discussion.Vote.OptionResult.class, label = REPEATED)
	public final List<Discussion.Vote.OptionResult> Results;

	@ProtoField(tag = 4, type = INT32)
	public final Integer Version;

	@ProtoField(tag = 5, type = INT32)
	public final Integer Total;

	/**
	 * A REPEATED scalar field: each integer is encoded under tag 6 as INT32, unlike Results, which
	 * nests whole OptionResult messages.
	 */
	@ProtoField(tag = 6, type = INT32, label = REPEATED)
	public final List<Integer> MyOptions;

	VoteResult(Builder builder) {
		this(builder.VoteId, builder.Status, builder.Results, builder.Version, builder.Total, builder.MyOptions);
		setBuilder(builder);
	}

	public VoteResult(Integer VoteId, Integer Status, List<Discussion.Vote.OptionResult> Results, Integer Version, Integer Total, List<Integer> MyOptions) {
		this.VoteId = VoteId;
		this.Status = Status;
		// Both list fields go through immutableCopyOf, so a caller cannot change the message's
		// lists after construction.
		this.Results = immutableCopyOf(Results);
		this.Version = Version;
		this.Total = Total;
		this.MyOptions = immutableCopyOf(MyOptions);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VoteResult)) return false;
		VoteResult o = (VoteResult) obj;
		// All six fields must match for equality, and the list fields compare element by element
		// in order.
		return equals(VoteId, o.VoteId)
				&& equals(Status, o.Status)
				&& equals(Results, o.Results)
				&& equals(Version, o.Version)
				&& equals(Total, o.Total)
				&& equals(MyOptions, o.MyOptions);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = VoteId != null ? VoteId.hashCode() : 0;
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			// Null lists add 1 instead of 0, so for VoteId 1 and every other field null the hash
			// runs 1, 37, 1370, 50690, 1875530, 69394611.
			result = result * 37 + (Results != null ? Results.hashCode() : 1);
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (Total != null ? Total.hashCode() : 0);
			result = result * 37 + (MyOptions != null ? MyOptions.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VoteResult> {

		public Integer VoteId;
		public Integer Status;
		public List<Discussion.Vote.OptionResult> Results;
		public Integer Version;
		public Integer Total;
		public List<Integer> MyOptions;

		public Builder() {
		}

		/**
		 * The two lists are copied through copyOf so the builder can change them without affecting
		 * the original message.
		 */
		public Builder(VoteResult message) {
			super(message);
			if (message == null) return;
			this.VoteId = message.VoteId;
			this.Status = message.Status;
			this.Results = VoteResult.copyOf(message.Results);
			this.Version = message.Version;
			this.Total = message.Total;
			this.MyOptions = VoteResult.copyOf(message.MyOptions);
		}

		public Builder VoteId(Integer VoteId) {
			this.VoteId = VoteId;
			return this;
		}

		public Builder Status(Integer Status) {
			this.Status = Status;
			return this;
		}

		public Builder Results(List<Discussion.Vote.OptionResult> Results) {
			this.Results = checkForNulls(Results);
			return this;
		}

		public Builder Version(Integer Version) {
			this.Version = Version;
			return this;
		}

		public Builder Total(Integer Total) {
			this.Total = Total;
			return this;
		}

		/**
		 * checkForNulls refuses a list with a null element here, because the list is later encoded
		 * one integer at a time.
		 */
		public Builder MyOptions(List<Integer> MyOptions) {
			this.MyOptions = checkForNulls(MyOptions);
			return this;
		}

		@Override
		public VoteResult build() {
			return new VoteResult(this);
		}
	}

}
