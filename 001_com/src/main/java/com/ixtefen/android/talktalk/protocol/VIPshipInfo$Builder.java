/*
 * Builder for VIPshipInfo that starts empty or from an existing message's four fields and returns
 * itself from each setter for chaining. build() checks the one REQUIRED field and then passes the
 * builder to the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VIPshipInfo$Builder extends Message.Builder<VIPshipInfo>
{

    public Integer VIPerId;
    public Integer IntimacyPts;
    public okio.ByteString UTCBirthTime;
    public okio.ByteString UTCExpireTime;

    public VIPshipInfo$Builder()
    {
    }

    public VIPshipInfo$Builder(VIPshipInfo info)
    {
        // Copies the source's inherited data first; a null source skips the block and leaves all
        // four fields null.
        super(info);
        if(info != null)
        {
            VIPerId = info.VIPerId;
            IntimacyPts = info.IntimacyPts;
            UTCBirthTime = info.UTCBirthTime;
            UTCExpireTime = info.UTCExpireTime;
        }
    }

    public final VIPshipInfo$Builder VIPerId(Integer viperId)
    {
        VIPerId = viperId;
        return this;
    }

    public final VIPshipInfo$Builder IntimacyPts(Integer intimacyPts)
    {
        IntimacyPts = intimacyPts;
        return this;
    }

    public final VIPshipInfo$Builder UTCBirthTime(okio.ByteString utcBirthTime)
    {
        UTCBirthTime = utcBirthTime;
        return this;
    }

    public final VIPshipInfo$Builder UTCExpireTime(okio.ByteString utcExpireTime)
    {
        UTCExpireTime = utcExpireTime;
        return this;
    }

    @Override
    public final VIPshipInfo build()
    {
        // Throws when VIPerId is null; the points and both time fields are optional.
        checkRequiredFields();
        return new VIPshipInfo(this);
    }
}
