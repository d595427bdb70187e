package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class MemberTitleTemplate extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> Title;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String TemplateName;

	public MemberTitleTemplate(List<String> Title, String TemplateName) {
		this.Title = immutableCopyOf(Title);
		this.TemplateName = TemplateName;
	}

	MemberTitleTemplate(MemberTitleTemplate$Builder builder) {
		this(builder.Title, builder.TemplateName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MemberTitleTemplate)) {
			return false;
		}
		MemberTitleTemplate o = (MemberTitleTemplate) other;
		return equals(Title, o.Title)
				&& equals(TemplateName, o.TemplateName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Title != null ? Title.hashCode() : 1);
			result = result * 37 + (TemplateName != null ? TemplateName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
