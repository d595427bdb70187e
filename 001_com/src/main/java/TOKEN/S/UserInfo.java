package TOKEN.S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo extends Message {
	private static final long serialVersionUID = 0L;
	public static final Integer DEFAULT_GENDER = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Birthday;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClientType;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Gender;
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long Icon;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Exp;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String Name;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String NickName;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer Status;
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer UserType;
	@ProtoField(tag = 11, type = Message.Datatype.BOOL)
	public final Boolean HasPassword;
	@ProtoField(tag = 12, type = Message.Datatype.BOOL)
	public final Boolean DisableLookAround;
	@ProtoField(tag = 13, type = Message.Datatype.INT64)
	public final Long Cover;
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public final Integer Relationship;

	public UserInfo(Integer Birthday, Integer ClientType, Integer Gender, Long Icon, Integer Exp, String Name, String NickName, Integer Status, Integer UserId, Integer UserType, Boolean HasPassword, Boolean DisableLookAround, Long Cover, Integer Relationship) {
		this.Birthday = Birthday;
		this.ClientType = ClientType;
		this.Gender = Gender;
		this.Icon = Icon;
		this.Exp = Exp;
		this.Name = Name;
		this.NickName = NickName;
		this.Status = Status;
		this.UserId = UserId;
		this.UserType = UserType;
		this.HasPassword = HasPassword;
		this.DisableLookAround = DisableLookAround;
		this.Cover = Cover;
		this.Relationship = Relationship;
	}

	UserInfo(Builder builder) {
		this(builder.Birthday, builder.ClientType, builder.Gender, builder.Icon, builder.Exp, builder.Name, builder.NickName, builder.Status, builder.UserId, builder.UserType, builder.HasPassword, builder.DisableLookAround, builder.Cover, builder.Relationship);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserInfo)) {
			return false;
		}
		UserInfo o = (UserInfo) other;
		return equals(Birthday, o.Birthday)
				&& equals(ClientType, o.ClientType)
				&& equals(Gender, o.Gender)
				&& equals(Icon, o.Icon)
				&& equals(Exp, o.Exp)
				&& equals(Name, o.Name)
				&& equals(NickName, o.NickName)
				&& equals(Status, o.Status)
				&& equals(UserId, o.UserId)
				&& equals(UserType, o.UserType)
				&& equals(HasPassword, o.HasPassword)
				&& equals(DisableLookAround, o.DisableLookAround)
				&& equals(Cover, o.Cover)
				&& equals(Relationship, o.Relationship);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Birthday != null ? Birthday.hashCode() : 0);
			result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
			result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
			result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
			result = result * 37 + (Exp != null ? Exp.hashCode() : 0);
			result = result * 37 + (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (UserType != null ? UserType.hashCode() : 0);
			result = result * 37 + (HasPassword != null ? HasPassword.hashCode() : 0);
			result = result * 37 + (DisableLookAround != null ? DisableLookAround.hashCode() : 0);
			result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
			result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserInfo> {
		public Integer Birthday;
		public Integer ClientType;
		public Integer Gender;
		public Long Icon;
		public Integer Exp;
		public String Name;
		public String NickName;
		public Integer Status;
		public Integer UserId;
		public Integer UserType;
		public Boolean HasPassword;
		public Boolean DisableLookAround;
		public Long Cover;
		public Integer Relationship;

		public Builder() {
		}

		public Builder(UserInfo message) {
			super(message);
			if (message != null) {
				this.Birthday = message.Birthday;
				this.ClientType = message.ClientType;
				this.Gender = message.Gender;
				this.Icon = message.Icon;
				this.Exp = message.Exp;
				this.Name = message.Name;
				this.NickName = message.NickName;
				this.Status = message.Status;
				this.UserId = message.UserId;
				this.UserType = message.UserType;
				this.HasPassword = message.HasPassword;
				this.DisableLookAround = message.DisableLookAround;
				this.Cover = message.Cover;
				this.Relationship = message.Relationship;
			}
		}

		public Builder Birthday(Integer Birthday) {
			this.Birthday = Birthday;
			return this;
		}

		public Builder ClientType(Integer ClientType) {
			this.ClientType = ClientType;
			return this;
		}

		public Builder Gender(Integer Gender) {
			this.Gender = Gender;
			return this;
		}

		public Builder Icon(Long Icon) {
			this.Icon = Icon;
			return this;
		}

		public Builder Exp(Integer Exp) {
			this.Exp = Exp;
			return this;
		}

		public Builder Name(String Name) {
			this.Name = Name;
			return this;
		}

		public Builder NickName(String NickName) {
			this.NickName = NickName;
			return this;
		}

		public Builder Status(Integer Status) {
			this.Status = Status;
			return this;
		}

		public Builder UserId(Integer UserId) {
			this.UserId = UserId;
			return this;
		}

		public Builder UserType(Integer UserType) {
			this.UserType = UserType;
			return this;
		}

		public Builder HasPassword(Boolean HasPassword) {
			this.HasPassword = HasPassword;
			return this;
		}

		public Builder DisableLookAround(Boolean DisableLookAround) {
			this.DisableLookAround = DisableLookAround;
			return this;
		}

		public Builder Cover(Long Cover) {
			this.Cover = Cover;
			return this;
		}

		public Builder Relationship(Integer Relationship) {
			this.Relationship = Relationship;
			return this;
		}

		@Override
		public UserInfo build() {
			return new UserInfo(this);
		}
	}
}
