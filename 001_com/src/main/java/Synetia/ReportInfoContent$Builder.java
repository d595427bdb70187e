package Synetia;

public final class ReportInfoContent$Builder extends com.squareup.wire.Message.Builder<ReportInfoContent> {
	public String ScreenShot;
	public String ChatHistory;
	public Integer UserSource;

	public ReportInfoContent$Builder() {
	}

	public ReportInfoContent$Builder(ReportInfoContent message) {
		super(message);
		if (message != null) {
			this.ScreenShot = message.ScreenShot;
			this.ChatHistory = message.ChatHistory;
			this.UserSource = message.UserSource;
		}
	}

	public final ReportInfoContent$Builder ScreenShot(String ScreenShot) {
		this.ScreenShot = ScreenShot;
		return this;
	}

	public final ReportInfoContent$Builder ChatHistory(String ChatHistory) {
		this.ChatHistory = ChatHistory;
		return this;
	}

	public final ReportInfoContent$Builder UserSource(Integer UserSource) {
		this.UserSource = UserSource;
		return this;
	}

	@Override
	public final ReportInfoContent build() {
		return new ReportInfoContent(this);
	}
}
