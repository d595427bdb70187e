/*
 * Builder for UserSignatureInfo that can start from an existing message, sets the id and signature
 * through chainable setters, and builds the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserSignatureInfo$Builder extends Message.Builder<UserSignatureInfo>
{

    public Integer UserId;
    public okio.ByteString Signature;

    public UserSignatureInfo$Builder()
    {
    }

    public UserSignatureInfo$Builder(UserSignatureInfo info)
    {
        super(info);
        if(info != null)
        {
            UserId = info.UserId;
            Signature = info.Signature;
        }
    }

    public final UserSignatureInfo$Builder UserId(Integer userId)
    {
        UserId = userId;
        return  this;
    }

    public final UserSignatureInfo$Builder Signature(okio.ByteString signature)
    {
        Signature = signature;
        return  this;
    }

    @Override
    public final UserSignatureInfo build()
    {
        // Throws when UserId, the one REQUIRED field, is null; Signature may stay null.
        checkRequiredFields();
        return new UserSignatureInfo(this);
    }
}
