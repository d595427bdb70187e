/*
 * Holds one user's location entry as an immutable Wire message. Its fields are a required 32-bit
 * user id, latitude and longitude carried as unsigned 64-bit integers rather than floats, and an
 * unsigned 32-bit time interval. Instances come from the public constructor or from the builder
 * constructor, which reads the builder's fields once. equals and hashCode both use exactly these
 * four fields, so equal entries always hash alike.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileUserLocationResponse$MobileUserLocationCryptoInfo extends Message
{
    public static final Integer DEFAULT_USERID;
    public static final Long DEFAULT_LATITUDE;
    public static final Long DEFAULT_LONGITUDE;
    public static final Integer DEFAULT_TIMEINTERVAL;
    private static final long serialVersionUID = 0L;

    /**
     * The tag numbers, not the order of declaration, identify each field on the wire, so changing
     * a tag or type breaks agreement with the other side while reordering these lines does not.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer TimeInterval;
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long Longitude;
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long Latitude;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    public MobileUserLocationResponse$MobileUserLocationCryptoInfo(final Integer UserId, final Long Latitude, final Long Longitude, final Integer TimeInterval) {
        this.UserId = UserId;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.TimeInterval = TimeInterval;
    }

    /**
     * Delegates to the public constructor with the builder's four values, then hands the builder
     * to the Wire base class through setBuilder.
     */
    MobileUserLocationResponse$MobileUserLocationCryptoInfo(final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder mobileUserLocationCryptoInfoBuilder) {
        this(mobileUserLocationCryptoInfoBuilder.UserId, mobileUserLocationCryptoInfoBuilder.Latitude, mobileUserLocationCryptoInfoBuilder.Longitude, mobileUserLocationCryptoInfoBuilder.TimeInterval);
        this.setBuilder(mobileUserLocationCryptoInfoBuilder);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof MobileUserLocationResponse$MobileUserLocationCryptoInfo)) {
                b = false;
            }
            else {
                final MobileUserLocationResponse$MobileUserLocationCryptoInfo mobileUserLocationCryptoInfo = (MobileUserLocationResponse$MobileUserLocationCryptoInfo)o;
                // Fields are checked in tag order UserId, Latitude, Longitude, TimeInterval, and
                // the test stops at the first mismatch.
                if (!this.equals(this.UserId, mobileUserLocationCryptoInfo.UserId) || !this.equals(this.Latitude, mobileUserLocationCryptoInfo.Latitude) || !this.equals(this.Longitude, mobileUserLocationCryptoInfo.Longitude) || !this.equals(this.TimeInterval, mobileUserLocationCryptoInfo.TimeInterval)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the base class's hashCode field, where 0 means not yet computed,
        // so a set of values that hashes to 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            if (this.UserId != null) {
                n = this.UserId.hashCode();
            }
            else {
                n = 0;
            }
            // Each step adds the next field's hash, or 0 for null, to 37 times the running total;
            // for UserId 1 with all else null this gives 37, then 1369, then 50653 as the final
            // hash.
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
            this.hashCode = hashCode4 + n4;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    static {
        // These are zero defaults for the protobuf fields, but the constructor never applies them,
        // so a field left unset stays null rather than 0.
        DEFAULT_USERID = 0;
        DEFAULT_LATITUDE = 0L;
        DEFAULT_LONGITUDE = 0L;
        DEFAULT_TIMEINTERVAL = 0;
    }
}
