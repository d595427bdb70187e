package bee.club.cmd;

import java.util.Collections;
import java.util.List;

public final class MemberTitleTemplate$Builder extends com.squareup.wire.Message.Builder<MemberTitleTemplate> {
	public List<String> Title;
	public String TemplateName;

	public MemberTitleTemplate$Builder() {
	}

	public MemberTitleTemplate$Builder(MemberTitleTemplate message) {
		super(message);
		if (message != null) {
			this.Title = message.Title;
			this.TemplateName = message.TemplateName;
		}
	}

	public MemberTitleTemplate$Builder Title(List<String> Title) {
		this.Title = checkForNulls(Title);
		return this;
	}

	public MemberTitleTemplate$Builder TemplateName(String TemplateName) {
		this.TemplateName = TemplateName;
		return this;
	}

	@Override
	public MemberTitleTemplate build() {
		return new MemberTitleTemplate(this);
	}
}
