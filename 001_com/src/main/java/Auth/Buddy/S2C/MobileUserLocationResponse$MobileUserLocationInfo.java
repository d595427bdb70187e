/*
 * Holds one user's location entry as an immutable Wire message with seven fields. They are a
 * required user id, latitude and longitude as 32-bit floats, an unsigned time interval, a 64-bit
 * Icon, a Reason and an IconSize. It shares tags 1 to 4 with the crypto entry, but with float
 * coordinates in place of integers, and adds tags 5 to 7. equals and hashCode both walk all seven
 * fields in tag order, so any two equal entries produce the same hash.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileUserLocationResponse$MobileUserLocationInfo extends Message
{
    public static final Integer DEFAULT_USERID;
    public static final Float DEFAULT_LATITUDE;
    public static final Float DEFAULT_LONGITUDE;
    public static final Integer DEFAULT_TIMEINTERVAL;
    public static final Long DEFAULT_ICON;
    public static final Integer DEFAULT_REASON;
    public static final Integer DEFAULT_ICONSIZE;
    private static final long serialVersionUID = 0L;

    /**
     * Fields are declared out of tag order; Wire goes by the tag numbers, so reordering these
     * declarations changes nothing, but changing a tag or type breaks compatibility.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer TimeInterval;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer IconSize;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Reason;
    @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
    public final Float Longitude;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long Icon;
    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float Latitude;

    /**
     * Parameters follow tags 1 to 7, not the declaration order. Several share a type, so swapping
     * Reason and IconSize, both Integer, or Latitude and Longitude, both Float, would compile
     * without complaint.
     */
    public MobileUserLocationResponse$MobileUserLocationInfo(final Integer UserId, final Float Latitude, final Float Longitude, final Integer TimeInterval, final Long Icon, final Integer Reason, final Integer IconSize) {
        this.UserId = UserId;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.TimeInterval = TimeInterval;
        this.Icon = Icon;
        this.Reason = Reason;
        this.IconSize = IconSize;
    }

    /**
     * Delegates to the public constructor with the builder's seven values in tag order, then hands
     * the builder to the Wire base class through setBuilder.
     */
    MobileUserLocationResponse$MobileUserLocationInfo(final MobileUserLocationResponse$MobileUserLocationInfo$Builder mobileUserLocationInfoBuilder) {
        this(mobileUserLocationInfoBuilder.UserId, mobileUserLocationInfoBuilder.Latitude, mobileUserLocationInfoBuilder.Longitude, mobileUserLocationInfoBuilder.TimeInterval, mobileUserLocationInfoBuilder.Icon, mobileUserLocationInfoBuilder.Reason, mobileUserLocationInfoBuilder.IconSize);
        this.setBuilder(mobileUserLocationInfoBuilder);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof MobileUserLocationResponse$MobileUserLocationInfo)) {
                b = false;
            }
            else {
                final MobileUserLocationResponse$MobileUserLocationInfo mobileUserLocationInfo = (MobileUserLocationResponse$MobileUserLocationInfo)o;
                // The checks run in tag order from UserId to IconSize and stop at the first field
                // that differs.
                if (!this.equals(this.UserId, mobileUserLocationInfo.UserId) || !this.equals(this.Latitude, mobileUserLocationInfo.Latitude) || !this.equals(this.Longitude, mobileUserLocationInfo.Longitude) || !this.equals(this.TimeInterval, mobileUserLocationInfo.TimeInterval) || !this.equals(this.Icon, mobileUserLocationInfo.Icon) || !this.equals(this.Reason, mobileUserLocationInfo.Reason) || !this.equals(this.IconSize, mobileUserLocationInfo.IconSize)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the base class field, with 0 meaning not yet computed; an entry
        // whose fields all are null hashes to 0 and is recomputed each time.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            if (this.UserId != null) {
                n = this.UserId.hashCode();
            }
            else {
                n = 0;
            }
            // Worked example for the 37-multiplier chain: UserId 2 with only Reason 3 set gives
            // 74, 2738, 101306, 3748322 and 138687914. Adding 3 and multiplying by 37 then
            // overflows int and wraps to 836485633, the final hash.
            final int n2 = 37 * n;
            int hashCode2;
            if (this.Latitude != null) {
                hashCode2 = this.Latitude.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n3 = 37 * (hashCode2 + n2);
            int hashCode3;
            if (this.Longitude != null) {
                hashCode3 = this.Longitude.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int n4 = 37 * (hashCode3 + n3);
            int hashCode4;
            if (this.TimeInterval != null) {
                hashCode4 = this.TimeInterval.hashCode();
            }
            else {
                hashCode4 = 0;
            }
            final int n5 = 37 * (hashCode4 + n4);
            int hashCode5;
            if (this.Icon != null) {
                hashCode5 = this.Icon.hashCode();
            }
            else {
                hashCode5 = 0;
            }
            final int n6 = 37 * (hashCode5 + n5);
            int hashCode6;
            if (this.Reason != null) {
                hashCode6 = this.Reason.hashCode();
            }
            else {
                hashCode6 = 0;
            }
            final int n7 = 37 * (hashCode6 + n6);
            int hashCode7;
            if (this.IconSize != null) {
                hashCode7 = this.IconSize.hashCode();
            }
            else {
                hashCode7 = 0;
            }
            this.hashCode = hashCode7 + n7;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    static {
        // These are zero defaults for each field; the constructor stores its arguments unchanged,
        // so an unset field stays null instead of taking these values.
        DEFAULT_USERID = 0;
        DEFAULT_LATITUDE = 0.0f;
        DEFAULT_LONGITUDE = 0.0f;
        DEFAULT_TIMEINTERVAL = 0;
        DEFAULT_ICON = 0L;
        DEFAULT_REASON = 0;
        DEFAULT_ICONSIZE = 0;
    }
}
