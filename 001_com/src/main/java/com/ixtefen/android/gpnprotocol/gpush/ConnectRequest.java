/*
 * Wire protobuf message with one required uint64 field at tag 1, boxed as a Long; equality
 * compares that field, and the hash is cached in the inherited hashCode slot after its first
 * computation.
 */
package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConnectRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Zero boxed as a Long, the default for the field when it is absent.
     */
    public static final Long DEFAULT_GPID = Long.valueOf(0);

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT64)
    public final Long GPid;

    public ConnectRequest(Long l) {
        this.GPid = l;
    }

    private ConnectRequest(ConnectRequest$Builder c2DMBuilder) {
        this(c2DMBuilder.GPid);
        // Records the builder on the message after the field has been copied from it.
        setBuilder(c2DMBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ? true : !(obj instanceof ConnectRequest) ? false : equals(this.GPid, ((ConnectRequest) obj).GPid);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks an uncached hash; a null GPid or a value of 0 hashes to 0, so it is
        // recomputed each call.
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = this.GPid != null ? this.GPid.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
