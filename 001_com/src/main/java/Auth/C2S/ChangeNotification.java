/*
 * Immutable protobuf message with eight optional fields under tags 1 to 8: an enabled flag, a
 * silence flag, start and end times, a time zone, request id bytes, a language and a no-detail
 * flag. Values come either from the eight-argument constructor or from a
 * ChangeNotification$Builder. Equality compares all eight fields in order, and the hash mixes them
 * with multiplier 37 and is cached after it is first computed.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeNotification extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are constants for readers of unset fields; the constructors never apply them, so an
   * absent field stays null.
   */
  public static final Boolean DEFAULT_ENABLED = false;
  public static final Boolean DEFAULT_TIMESILENCE = false;
  public static final Integer DEFAULT_STARTTIME = 0;
  public static final Integer DEFAULT_ENDTIME = 0;
  public static final Integer DEFAULT_TIMEZONE = 0;
  public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
  public static final Integer DEFAULT_LANGUAGE = 0;
  public static final Boolean DEFAULT_NODETAILMSG = false;

  @ProtoField(tag = 1, type = Message.Datatype.BOOL)
  public final Boolean Enabled;

  @ProtoField(tag = 2, type = Message.Datatype.BOOL)
  public final Boolean TimeSilence;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer StartTime;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer EndTime;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer TimeZone;

  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final okio.ByteString RequestId;

  @ProtoField(tag = 7, type = Message.Datatype.INT32)
  public final Integer Language;

  @ProtoField(tag = 8, type = Message.Datatype.BOOL)
  public final Boolean NoDetailMsg;

  /**
   * Arguments map to fields in tag order; passing two Integer values in swapped positions still
   * compiles but swaps those fields.
   */
  public ChangeNotification(Boolean enabled, Boolean timeSilence, Integer startTime, Integer endTime, Integer timeZone, okio.ByteString requestId, Integer language, Boolean noDetailMsg) {
    this.Enabled = enabled;
    this.TimeSilence = timeSilence;
    this.StartTime = startTime;
    this.EndTime = endTime;
    this.TimeZone = timeZone;
    this.RequestId = requestId;
    this.Language = language;
    this.NoDetailMsg = noDetailMsg;
  }

  ChangeNotification(ChangeNotification$Builder builder) {
    this(builder.Enabled, builder.TimeSilence, builder.StartTime, builder.EndTime, builder.TimeZone, builder.RequestId, builder.Language, builder.NoDetailMsg);
    // setBuilder runs only after every field is assigned, and it hands the builder to the Message
    // base class.
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other != this) {
      if (!(other instanceof ChangeNotification)) {
        result = false;
      } else {
        ChangeNotification o = (ChangeNotification) other;
        // Every field is compared even when it is null; the static equals treats two nulls as
        // equal.
        result = equals(Enabled, o.Enabled)
            && equals(TimeSilence, o.TimeSilence)
            && equals(StartTime, o.StartTime)
            && equals(EndTime, o.EndTime)
            && equals(TimeZone, o.TimeZone)
            && equals(RequestId, o.RequestId)
            && equals(Language, o.Language)
            && equals(NoDetailMsg, o.NoDetailMsg);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // For example, a message with only Enabled set to true gives 1231 multiplied by 37 seven
    // times, which silently overflows int; a result of 0 is recomputed on each call because 0
    // means not cached.
    if (result == 0) {
      result = Enabled != null ? Enabled.hashCode() : 0;
      result = result * 37 + (TimeSilence != null ? TimeSilence.hashCode() : 0);
      result = result * 37 + (StartTime != null ? StartTime.hashCode() : 0);
      result = result * 37 + (EndTime != null ? EndTime.hashCode() : 0);
      result = result * 37 + (TimeZone != null ? TimeZone.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Language != null ? Language.hashCode() : 0);
      result = result * 37 + (NoDetailMsg != null ? NoDetailMsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
