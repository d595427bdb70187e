package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubSimpleInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Version;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer MemberVersion;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer BuzzVersion;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Type;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Status;
	@ProtoField(tag = 7, type = Message.Datatype.BOOL)
	public final Boolean UnderReview;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer Opt;

	public ClubSimpleInfo(Integer ClubId, Integer Version, Integer MemberVersion, Integer BuzzVersion, Integer Type, Integer Status, Boolean UnderReview, Integer Opt) {
		this.ClubId = ClubId;
		this.Version = Version;
		this.MemberVersion = MemberVersion;
		this.BuzzVersion = BuzzVersion;
		this.Type = Type;
		this.Status = Status;
		this.UnderReview = UnderReview;
		this.Opt = Opt;
	}

	ClubSimpleInfo(ClubSimpleInfo$Builder builder) {
		this(builder.ClubId, builder.Version, builder.MemberVersion, builder.BuzzVersion, builder.Type, builder.Status, builder.UnderReview, builder.Opt);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ClubSimpleInfo)) {
			return false;
		}
		ClubSimpleInfo o = (ClubSimpleInfo) other;
		return equals(ClubId, o.ClubId)
				&& equals(Version, o.Version)
				&& equals(MemberVersion, o.MemberVersion)
				&& equals(BuzzVersion, o.BuzzVersion)
				&& equals(Type, o.Type)
				&& equals(Status, o.Status)
				&& equals(UnderReview, o.UnderReview)
				&& equals(Opt, o.Opt);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
			result = result * 37 + (BuzzVersion != null ? BuzzVersion.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
			result = result * 37 + (Opt != null ? Opt.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
