/*
 * Holds one selectable choice of a vote, an integer option id and a title, as an immutable Wire
 * message that VoteInfo carries in its repeated Options field. It is built either directly or
 * through the nested Builder, which can be seeded from an existing option to make an edited copy.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class VoteOption extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_OPTIONID = 0;
	public static final String DEFAULT_TITLE = "";

	@ProtoField(tag = 1, type = INT32)
	public final Integer OptionId;

	@ProtoField(tag = 2, type = STRING)
	public final String Title;

	VoteOption(Builder builder) {
		this(builder.OptionId, builder.Title);
		setBuilder(builder);
	}

	public VoteOption(Integer OptionId, String Title) {
		this.OptionId = OptionId;
		this.Title = Title;
	}

	/**
	 * Two options are equal only when both the id and the title match, and null on both sides
	 * counts as a match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VoteOption)) return false;
		VoteOption o = (VoteOption) obj;
		return equals(OptionId, o.OptionId)
				&& equals(Title, o.Title);
	}

	/**
	 * For OptionId 2 and a null Title the hash is 2, then 2 * 37 + 0 = 74, which is cached; an
	 * option with id 0 and null title hashes to 0 and is recomputed on every call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = OptionId != null ? OptionId.hashCode() : 0;
			result = result * 37 + (Title != null ? Title.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VoteOption> {

		public Integer OptionId;
		public String Title;

		public Builder() {
		}

		public Builder(VoteOption message) {
			super(message);
			if (message == null) return;
			this.OptionId = message.OptionId;
			this.Title = message.Title;
		}

		public Builder OptionId(Integer OptionId) {
			this.OptionId = OptionId;
			return this;
		}

		public Builder Title(String Title) {
			this.Title = Title;
			return this;
		}

		@Override
		public VoteOption build() {
			return new VoteOption(this);
		}
	}

}
