/*
 * Immutable Wire message for one neighbour location: an id, a latitude and longitude stored as
 * 32-bit floats, an integer timestamp, a country code and a club id. All six fields are optional,
 * so any of them may be null. Instances come from the six-argument constructor or from a
 * BuzzLocationInfo$Builder, and BuzzNeighboursResponse carries them as a repeated field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzLocationInfo extends Message {

    /**
     * These constants give the default for each optional field. The constructors never fill them
     * in, so a field left unset stays null.
     */
    public static final String DEFAULT_COUNTRY_CODE = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_NEIGHBOURS_BUZZ_ID = Long.valueOf(0L);
    public static final Float DEFAULT_NEIGHBOURS_LATITUDE = Float.valueOf(0.0F);
    public static final Float DEFAULT_NEIGHBOURS_LONGITUDE = Float.valueOf(0.0F);
    public static final Integer DEFAULT_NEIGHBOURS_TIMESTAMP = Integer.valueOf(0);
    public static final Long DEFAULT_CLUB_ID = Long.valueOf(0L);
    /**
     * The tag numbers, not the field names, identify each field on the wire, so they must not
     * change if already-encoded data is to decode the same way.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long neighbours_buzz_id;
    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float neighbours_latitude;
    @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
    public final Float neighbours_longitude;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer neighbours_timestamp;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String country_code;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long club_id;

    public BuzzLocationInfo(Long neighbours_buzz_id, Float neighbours_latitude, Float neighbours_longitude, Integer neighbours_timestamp, String country_code, Long club_id) {
        this.neighbours_buzz_id = neighbours_buzz_id;
        this.neighbours_latitude = neighbours_latitude;
        this.neighbours_longitude = neighbours_longitude;
        this.neighbours_timestamp = neighbours_timestamp;
        this.country_code = country_code;
        this.club_id = club_id;
    }

    /**
     * Takes all six values straight from the builder, so it has the same effect as the public
     * constructor apart from the setBuilder call.
     */
    BuzzLocationInfo(BuzzLocationInfo$Builder builder) {
        this(builder.neighbours_buzz_id, builder.neighbours_latitude, builder.neighbours_longitude, builder.neighbours_timestamp, builder.country_code, builder.club_id);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if(obj == this) {
            equal = true;
        } else if(!(obj instanceof BuzzLocationInfo)) {
            equal = false;
        } else {
            BuzzLocationInfo o = (BuzzLocationInfo)obj;
            // Compares field by field through the base class's two-argument helper and stops at
            // the first mismatch, because && short-circuits.
            equal = this.equals(neighbours_buzz_id, o.neighbours_buzz_id) && this.equals(neighbours_latitude, o.neighbours_latitude) && this.equals(neighbours_longitude, o.neighbours_longitude) && this.equals(neighbours_timestamp, o.neighbours_timestamp) && this.equals(country_code, o.country_code) && this.equals(club_id, o.club_id);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means the hash is not cached yet. When all fields are null the result stays 0, so
        // it is computed again on every call.
        if(result == 0) {
            result = neighbours_buzz_id != null?neighbours_buzz_id.hashCode():0;
            // Float.hashCode is based on the float's bit pattern, so 0.0f and -0.0f give different
            // hashes.
            result = result * 37 + (neighbours_latitude != null?neighbours_latitude.hashCode():0);
            result = result * 37 + (neighbours_longitude != null?neighbours_longitude.hashCode():0);
            result = result * 37 + (neighbours_timestamp != null?neighbours_timestamp.hashCode():0);
            result = result * 37 + (country_code != null?country_code.hashCode():0);
            // Example: with only club_id = 7 set, every earlier step yields 0 and Long.hashCode(7)
            // is 7, so the final hash is 7.
            result = result * 37 + (club_id != null?club_id.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
