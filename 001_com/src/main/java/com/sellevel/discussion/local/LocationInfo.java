/*
 * Immutable protobuf message for a geographic point: required latitude and longitude as doubles in
 * fields 1 and 2, plus an optional memo string. Equality and the cached hash combine all three
 * fields.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class LocationInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final String DEFAULT_MEMO = "";

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.DOUBLE)
    public final Double Latitude;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.DOUBLE)
    public final Double Longitude;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String Memo;

    /**
     * No range check is made, so any double, including NaN or values outside normal coordinate
     * bounds, is stored as given.
     */
    public LocationInfo(Double latitude, Double longitude, String memo) {
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.Memo = memo;
    }

    LocationInfo(LocationInfo$Builder builder) {
        this(builder.Latitude, builder.Longitude, builder.Memo);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocationInfo)) return false;
        LocationInfo o = (LocationInfo)other;
        return (equals(Latitude, o.Latitude)) && (equals(Longitude, o.Longitude)) && (equals(Memo, o.Memo));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Double.hashCode of 0.0 is 0, so the point 0.0, 0.0 with no memo hashes to 0 and is
            // recomputed on each call. A value of -0.0 hashes differently from 0.0.
            result = Latitude != null ? Latitude.hashCode() : 0;
            result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
            result = result * 37 + (Memo != null ? Memo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
