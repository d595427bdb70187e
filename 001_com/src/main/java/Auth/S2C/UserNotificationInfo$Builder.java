package Auth.S2C;

public final class UserNotificationInfo$Builder extends com.squareup.wire.Message.Builder<UserNotificationInfo> {
	public Boolean Enabled;
	public Boolean TimeSilence;
	public Integer StartTime;
	public Integer EndTime;
	public Integer Language;
	public Integer Timezone;
	public Boolean NoDetailMsg;

	public UserNotificationInfo$Builder() {
	}

	public UserNotificationInfo$Builder(UserNotificationInfo message) {
		super(message);
		if (message != null) {
			this.Enabled = message.Enabled;
			this.TimeSilence = message.TimeSilence;
			this.StartTime = message.StartTime;
			this.EndTime = message.EndTime;
			this.Language = message.Language;
			this.Timezone = message.Timezone;
			this.NoDetailMsg = message.NoDetailMsg;
		}
	}

	public final UserNotificationInfo$Builder Enabled(Boolean Enabled) {
		this.Enabled = Enabled;
		return this;
	}

	public final UserNotificationInfo$Builder TimeSilence(Boolean TimeSilence) {
		this.TimeSilence = TimeSilence;
		return this;
	}

	public final UserNotificationInfo$Builder StartTime(Integer StartTime) {
		this.StartTime = StartTime;
		return this;
	}

	public final UserNotificationInfo$Builder EndTime(Integer EndTime) {
		this.EndTime = EndTime;
		return this;
	}

	public final UserNotificationInfo$Builder Language(Integer Language) {
		this.Language = Language;
		return this;
	}

	public final UserNotificationInfo$Builder Timezone(Integer Timezone) {
		this.Timezone = Timezone;
		return this;
	}

	public final UserNotificationInfo$Builder NoDetailMsg(Boolean NoDetailMsg) {
		this.NoDetailMsg = NoDetailMsg;
		return this;
	}

	@Override
	public final UserNotificationInfo build() {
		checkRequiredFields();
		return new UserNotificationInfo(this);
	}
}
