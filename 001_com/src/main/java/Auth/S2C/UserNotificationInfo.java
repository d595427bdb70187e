/*
 * Immutable Wire protobuf message of seven fields: a required Enabled flag, an optional
 * TimeSilence flag, StartTime and EndTime integers, Language and Timezone integers, and a
 * NoDetailMsg flag. The package-private constructor copies every field from
 * UserNotificationInfo$Builder and then calls setBuilder, while the public one takes them in tag
 * order 1 to 7. equals and hashCode cover all seven fields in that same order.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserNotificationInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Unset fields stay null; neither constructor substitutes these false and zero defaults.
     */
    public static final Boolean DEFAULT_ENABLED = false;
    public static final Boolean DEFAULT_TIMESILENCE = false;
    public static final Integer DEFAULT_STARTTIME = 0;
    public static final Integer DEFAULT_ENDTIME = 0;
    public static final Integer DEFAULT_LANGUAGE = 0;
    public static final Integer DEFAULT_TIMEZONE = 0;
    public static final Boolean DEFAULT_NODETAILMSG = false;

    /**
     * Only Enabled is REQUIRED; the other six fields may be absent.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean Enabled;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean TimeSilence;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer StartTime;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer EndTime;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Language;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Timezone;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean NoDetailMsg;

    UserNotificationInfo(UserNotificationInfo$Builder builder) {
        this(builder.Enabled, builder.TimeSilence, builder.StartTime, builder.EndTime, builder.Language,
                builder.Timezone, builder.NoDetailMsg);
        setBuilder(builder);
    }

    public UserNotificationInfo(Boolean Enabled, Boolean TimeSilence, Integer StartTime, Integer EndTime,
            Integer Language, Integer Timezone, Boolean NoDetailMsg) {
        this.Enabled = Enabled;
        this.TimeSilence = TimeSilence;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Language = Language;
        this.Timezone = Timezone;
        this.NoDetailMsg = NoDetailMsg;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof UserNotificationInfo)) return false;
        UserNotificationInfo other = (UserNotificationInfo) o;
        // Each pair is compared with Wire's null-safe equals, stopping at the first mismatch. A
        // Boolean false and a null are different values here.
        return equals(Enabled, other.Enabled) && equals(TimeSilence, other.TimeSilence)
                && equals(StartTime, other.StartTime) && equals(EndTime, other.EndTime)
                && equals(Language, other.Language) && equals(Timezone, other.Timezone)
                && equals(NoDetailMsg, other.NoDetailMsg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Boolean hashes are 1231 for true and 1237 for false. Example: Enabled=false,
        // TimeSilence=true gives 1237*37+1231=47000, then each of the five null fields multiplies
        // by 37 and adds 0, and int overflow simply wraps around.
        if(result == 0){
            result = Enabled != null ? Enabled.hashCode() : 0;
            result = result * 37 + (TimeSilence != null ? TimeSilence.hashCode() : 0);
            result = result * 37 + (StartTime != null ? StartTime.hashCode() : 0);
            result = result * 37 + (EndTime != null ? EndTime.hashCode() : 0);
            result = result * 37 + (Language != null ? Language.hashCode() : 0);
            result = result * 37 + (Timezone != null ? Timezone.hashCode() : 0);
            result = result * 37 + (NoDetailMsg != null ? NoDetailMsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
