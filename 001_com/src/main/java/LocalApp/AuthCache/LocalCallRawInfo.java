/*
 * Immutable Wire message carrying three optional int32 call attributes, Type, Direction and
 * Duration, under tags 1 to 3; LocalCallInfo nests it as its Call field. Equality and hashing
 * compare all three values.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalCallRawInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Each default is 0, for a field absent on the wire; the constructor keeps nulls as passed.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_DIRECTION = 0;
    public static final Integer DEFAULT_DURATION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Direction;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Duration;

    public LocalCallRawInfo(Integer Type, Integer Direction, Integer Duration) {
        this.Type = Type;
        this.Direction = Direction;
        this.Duration = Duration;
    }

    LocalCallRawInfo(LocalCallRawInfo$Builder builder) {
        this(builder.Type, builder.Direction, builder.Duration);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalCallRawInfo)) return false;
        LocalCallRawInfo other = (LocalCallRawInfo) o;
        return equals(Type, other.Type)
                && equals(Direction, other.Direction)
                && equals(Duration, other.Duration);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed once and cached in the inherited field. Example: Type 1, Direction
        // 2, Duration 30 give (1*37+2)*37+30 = 1473.
        if (result == 0) {
            result = Type != null ? Type.hashCode() : 0;
            result = result * 37 + (Direction != null ? Direction.hashCode() : 0);
            result = result * 37 + (Duration != null ? Duration.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
