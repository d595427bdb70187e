/*
 * Immutable message with six fields tagged 1 to 6: an optional user id, a required nickname,
 * gender and avatar id, and an optional birthday and software version. The public constructor
 * stores every argument as given, and FillFinishReg$Builder feeds its fields through that
 * constructor. equals compares all six fields, and hashCode folds them in tag order with the
 * multiplier 37.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FillFinishReg extends Message {
    public static final String DEFAULT_NICKNAME = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_GENDER = 0;
    public static final Long DEFAULT_AVATARID = 0L;
    public static final Integer DEFAULT_BIRTHDAY = 0;
    /**
     * The constructor never applies this default, so a null softwareVersion stays null in the
     * message.
     */
    public static final Integer DEFAULT_SOFTWAREVERSION = 10103;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;

    /**
     * Marked required, but the public constructor does not check it, so only a builder that calls
     * checkRequiredFields rejects a null nickname.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String NickName;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
    public final Integer Gender;

    /**
     * UINT64 is held in a signed Long, so ids above Long.MAX_VALUE read as negative numbers.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT64)
    public final Long AvatarId;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Birthday;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer softwareVersion;

    public FillFinishReg(Integer uid, String name, Integer gender, Long avatarId, Integer birthday, Integer softwareVersion)
    {
    		UserId = uid;
    		NickName = name;
    		Gender = gender;
            AvatarId = avatarId;
            Birthday = birthday;
            this.softwareVersion = softwareVersion;
        }

    FillFinishReg(FillFinishReg$Builder builder) {
        this(builder.UserId, builder.NickName, builder.Gender, builder.AvatarId, builder.Birthday, builder.softwareVersion);
        setBuilder(builder);
    }

    @Override
	public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FillFinishReg)) {
            return false;
        }
        FillFinishReg o = (FillFinishReg)other;
        // All six fields must match under the null-tolerant Message.equals, and any one that
        // differs returns false.
        if(!equals(UserId, o.UserId) || !equals(NickName, o.NickName) || !equals(Gender, o.Gender) || !equals(AvatarId, o.AvatarId) || !equals(Birthday, o.Birthday) || !equals(softwareVersion, o.softwareVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int intValue = UserId != null?UserId.hashCode():0;
            int stringHashCode = NickName != null?NickName.hashCode():0;
            int intValue2 = Gender != null?Gender.hashCode():0;
            int longHashCode = AvatarId != null?AvatarId.hashCode():0;
            int intValue3 = Birthday != null?Birthday.hashCode():0;
            // Example: UserId 1 with the other five fields null gives 1*37^5 = 69,343,957. Larger
            // values wrap around in int arithmetic, and a total of 0 is never cached, so it is
            // recomputed on each call.
            stringHashCode = ((((((intValue * 37) + stringHashCode) * 37) + intValue2) * 37 + longHashCode) * 37 + intValue3) * 37;
            intValue = softwareVersion != null?softwareVersion.hashCode():0;
            hashCode = stringHashCode + intValue;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
