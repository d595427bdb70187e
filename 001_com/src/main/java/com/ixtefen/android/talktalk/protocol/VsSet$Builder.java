/*
 * Builder for VsSet that can start from an existing message, sets five fields through chainable
 * setters and builds the message without any required-field check, since VsSet marks no field
 * REQUIRED.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VsSet$Builder extends Message.Builder<VsSet>
{

    public Integer SetId;
    public String SetName;
    public String SetDescription;
    public Integer GiftId;
    public Integer CurCount;

    public VsSet$Builder()
    {
    }

    public VsSet$Builder(VsSet set)
    {
        super(set);
        // A null set leaves every field null, and build() still succeeds because all fields are
        // optional.
        if(set != null)
        {
            SetId = set.SetId;
            SetName = set.SetName;
            SetDescription = set.SetDescription;
            GiftId = set.GiftId;
            CurCount = set.CurCount;
        }
    }

    public final VsSet$Builder SetId(Integer setId)
    {
        SetId = setId;
        return this;
    }

    public final VsSet$Builder SetName(String setName)
    {
        SetName = setName;
        return this;
    }

    public final VsSet$Builder SetDescription(String setDescription)
    {
        SetDescription = setDescription;
        return this;
    }

    public final VsSet$Builder GiftId(Integer giftId)
    {
        GiftId = giftId;
        return this;
    }

    public final VsSet$Builder CurCount(Integer curCount)
    {
        CurCount = curCount;
        return this;
    }

    @Override
    public final VsSet build()
    {
        return new VsSet(this);
    }
}
