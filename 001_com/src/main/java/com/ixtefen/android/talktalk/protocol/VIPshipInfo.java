/*
 * Immutable protobuf message with a required UINT32 id, an optional UINT32 points count and two
 * optional byte-string time fields. The time values are kept as raw bytes and nothing here parses
 * them. Values are stored as given, so unset ones stay null, and equals and hashCode compare and
 * combine all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VIPshipInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_VIPERID = Integer.valueOf(0);
    public static final Integer DEFAULT_INTIMACYPTS = Integer.valueOf(0);
    public static final okio.ByteString DEFAULT_UTCBIRTHTIME;
    public static final okio.ByteString DEFAULT_UTCEXPIRETIME;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer VIPerId;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer IntimacyPts;
    /**
     * BYTES, not a number: both time fields are opaque byte sequences whose format this class does
     * not fix.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final okio.ByteString UTCBirthTime;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final okio.ByteString UTCExpireTime;

    VIPshipInfo(VIPshipInfo$Builder builder)
    {
        this(builder.VIPerId, builder.IntimacyPts, builder.UTCBirthTime, builder.UTCExpireTime);
        setBuilder(builder);
    }

    public VIPshipInfo(Integer viperId, Integer intimacyPts, okio.ByteString utcBirthTime, okio.ByteString utcExpireTime)
    {
        VIPerId = viperId;
        IntimacyPts = intimacyPts;
        UTCBirthTime = utcBirthTime;
        UTCExpireTime = utcExpireTime;
    }

    static 
    {
        DEFAULT_UTCBIRTHTIME = okio.ByteString.EMPTY;
        DEFAULT_UTCEXPIRETIME = okio.ByteString.EMPTY;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj != this)
        {
            if(!(obj instanceof VIPshipInfo))
            {
                flag = false;
            } else
            {
                VIPshipInfo other = (VIPshipInfo)obj;
                // Null-tolerant comparison of the four fields in declaration order; unknown fields
                // are not compared.
                if(equals(VIPerId, other.VIPerId) && equals(IntimacyPts, other.IntimacyPts) && equals(UTCBirthTime, other.UTCBirthTime) && equals(UTCExpireTime, other.UTCExpireTime))
                    flag = true;
                else
                    flag = false;
            }
        } else
        {
            flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // Same 37-multiplier fold as the other messages, with null counting as 0. Example: VIPerId
        // = 1, IntimacyPts = 2, times null gives 37, (37+2)*37 = 1443, 1443*37 = 53391, then 53391
        // + 0 = 53391.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            if(VIPerId != null)
                fieldHash = VIPerId.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(IntimacyPts != null)
                fieldHash = IntimacyPts.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(UTCBirthTime != null)
                fieldHash = UTCBirthTime.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(UTCExpireTime != null)
                fieldHash = UTCExpireTime.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash);
            hashCode = result;
        }
        return result;
    }
}
