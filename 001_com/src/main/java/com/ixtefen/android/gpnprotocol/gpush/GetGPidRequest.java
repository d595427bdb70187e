/*
 * Wire protobuf message with a required uint64 Sign at tag 1 and an optional uint64 OldId at tag
 * 2, both boxed as Long. Equality needs both fields equal, and the combined hash is cached after
 * first use.
 */
package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetGPidRequest extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_OLDID = Long.valueOf(0);
    public static final Long DEFAULT_SIGN = Long.valueOf(0);

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long OldId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT64)
    public final Long Sign;

    /**
     * Argument order is Sign then OldId, matching tag order rather than field declaration order.
     */
    public GetGPidRequest(Long l, Long l2) {
        this.Sign = l;
        this.OldId = l2;
    }

    GetGPidRequest(GetGPidRequest$Builder c2DMBuilder) {
        this(c2DMBuilder.Sign, c2DMBuilder.OldId);
        setBuilder(c2DMBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof GetGPidRequest)) {
                z = false;
            } else {
                GetGPidRequest getGPidRequest = (GetGPidRequest) obj;
                if (!equals(this.Sign, getGPidRequest.Sign) || !equals(this.OldId, getGPidRequest.OldId)) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: Sign 5 and OldId 7 give 5*37+7 = 192, and a null OldId gives 185; both null
        // give 0, which is recomputed each call.
        i = (((this.Sign != null ? this.Sign.hashCode() : 0) * 37) + (this.OldId != null ? this.OldId.hashCode() : 0));
        this.hashCode = i;
        return i;
    }
}
