/*
 * Wire protobuf message with one required string field, Region, at tag 1; equality compares
 * Region, and the hash is Region's string hash, cached after first use.
 */
package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetRegionResponse extends Message {
    public static final String DEFAULT_REGION = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Region;

    public GetRegionResponse(String str) {
        this.Region = str;
    }

    private GetRegionResponse(GetRegionResponse$Builder c2DMBuilder) {
        this(c2DMBuilder.Region);
        // Records the builder on the message after Region has been copied from it.
        setBuilder(c2DMBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ? true : !(obj instanceof GetRegionResponse) ? false : equals(this.Region, ((GetRegionResponse) obj).Region);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // An empty or null Region hashes to 0, the uncached marker, so its hash is recomputed on
        // every call.
        hashCode = this.Region != null ? this.Region.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
