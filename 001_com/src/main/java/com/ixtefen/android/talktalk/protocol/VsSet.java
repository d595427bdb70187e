/*
 * Immutable protobuf message with three UINT32 numbers and two text fields, all optional. SetName
 * and SetDescription are STRING fields held as Java Strings instead of ByteString. Values are
 * stored as given, so an unset field is null rather than its DEFAULT_ constant, and equals and
 * hashCode use all five fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VsSet extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_SETID = Integer.valueOf(0);
    /**
     * Empty-string defaults for the two text fields; the constructor never substitutes them for
     * null.
     */
    public static final String DEFAULT_SETNAME = "";
    public static final String DEFAULT_SETDESCRIPTION = "";
    public static final Integer DEFAULT_GIFTID = Integer.valueOf(0);
    public static final Integer DEFAULT_CURCOUNT = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer SetId;
    /**
     * STRING fields are decoded to Java Strings and carried as UTF-8 on the wire under the
     * protobuf format.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String SetName;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String SetDescription;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer GiftId;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer CurCount;

    VsSet(VsSet$Builder builder)
    {
        this(builder.SetId, builder.SetName, builder.SetDescription, builder.GiftId, builder.CurCount);
        setBuilder(builder);
    }

    public VsSet(Integer setId, String setName, String setDescription, Integer giftId, Integer curCount)
    {
        SetId = setId;
        SetName = setName;
        SetDescription = setDescription;
        GiftId = giftId;
        CurCount = curCount;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj != this)
        {
            if(!(obj instanceof VsSet))
            {
                flag = false;
            } else
            {
                VsSet other = (VsSet)obj;
                if(equals(SetId, other.SetId) && equals(SetName, other.SetName) && equals(SetDescription, other.SetDescription) && equals(GiftId, other.GiftId) && equals(CurCount, other.CurCount))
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
        // 0 marks the cache as empty. Example: SetId = 1, GiftId = 3, the rest null: 37, 1369,
        // 50653, (50653+3)*37 = 1874272, then 1874272 + 0 = 1874272.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            if(SetId != null)
                fieldHash = SetId.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(SetName != null)
                fieldHash = SetName.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(SetDescription != null)
                fieldHash = SetDescription.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(GiftId != null)
                fieldHash = GiftId.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(CurCount != null)
                fieldHash = CurCount.hashCode();
            else
                fieldHash = 0;
            result = fieldHash + result;
            hashCode = result;
        }
        return result;
    }
}
