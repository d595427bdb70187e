package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Nickname;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long Cover;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long Icon;

	public ChangeInfo(String Nickname, Long Cover, Long Icon) {
		this.Nickname = Nickname;
		this.Cover = Cover;
		this.Icon = Icon;
	}

	ChangeInfo(ChangeInfo$Builder builder) {
		this(builder.Nickname, builder.Cover, builder.Icon);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChangeInfo)) {
			return false;
		}
		ChangeInfo o = (ChangeInfo) other;
		return equals(Nickname, o.Nickname)
				&& equals(Cover, o.Cover)
				&& equals(Icon, o.Icon);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Nickname != null ? Nickname.hashCode() : 0);
			result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
			result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
