/*
 * Immutable protobuf message pairing a required signed 32-bit id with optional raw signature
 * bytes. It is built by its builder or the public constructor, and equals and hashCode cover both
 * fields, with the hash cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSignatureInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final okio.ByteString DEFAULT_SIGNATURE;
    /**
     * INT32 rather than UINT32, so negative values keep their sign on the wire.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final okio.ByteString Signature;

    UserSignatureInfo(UserSignatureInfo$Builder builder)
    {
        this(builder.UserId, builder.Signature);
        setBuilder(builder);
    }

    public UserSignatureInfo(Integer userId, okio.ByteString signature)
    {
        UserId = userId;
        Signature = signature;
    }

    static 
    {
        DEFAULT_SIGNATURE = okio.ByteString.EMPTY;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj != this)
        {
            if(!(obj instanceof UserSignatureInfo))
            {
                flag = false;
            } else
            {
                UserSignatureInfo other = (UserSignatureInfo)obj;
                if(equals(UserId, other.UserId) && equals(Signature, other.Signature))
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
        // Example: UserId = 2 and no Signature gives 2*37 + 0 = 74; that value is cached, while a
        // result of 0 would be recomputed on the next call.
        int result = hashCode;
        if(result == 0)
        {
            int userIdHash;
            int signatureHash;
            if(UserId != null)
                userIdHash = UserId.hashCode();
            else
                userIdHash = 0;
            result = userIdHash * 37;
            if(Signature != null)
                signatureHash = Signature.hashCode();
            else
                signatureHash = 0;
            result = signatureHash + result;
            hashCode = result;
        }
        return result;
    }
}
