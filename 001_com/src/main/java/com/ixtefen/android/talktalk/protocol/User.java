/*
 * Immutable protobuf message with four required fields, two UINT32 numbers and two byte strings,
 * and one optional UINT32 version, built by User$Builder or the public constructor. Values are
 * stored as given; absent ones stay null and the DEFAULT_ constants are never applied here. equals
 * compares all five fields and hashCode folds them with a factor of 37, caching the result in the
 * inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class User extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_UID = Integer.valueOf(0);
    public static final okio.ByteString DEFAULT_NAME;
    public static final Integer DEFAULT_ICON = Integer.valueOf(0);
    public static final okio.ByteString DEFAULT_SIGNATURE;
    /**
     * Unlike the other defaults here, which are 0 or empty, version defaults to 1; the
     * constructors still leave an unset version null.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(1);
    /**
     * Four of the five tags are REQUIRED, so User$Builder.build() fails unless uid, name, icon and
     * signature are all set.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer uid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final okio.ByteString name;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
    public final Integer icon;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.BYTES)
    public final okio.ByteString signature;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer version;

    User(User$Builder builder)
    {
        this(builder.uid, builder.name, builder.icon, builder.signature, builder.version);
        // Runs after the field assignments and brings over the builder's unknown fields.
        setBuilder(builder);
    }

    public User(Integer uid, okio.ByteString name, Integer icon, okio.ByteString signature, Integer version)
    {
        this.uid = uid;
        this.name = name;
        this.icon = icon;
        this.signature = signature;
        this.version = version;
    }

    static 
    {
        DEFAULT_NAME = okio.ByteString.EMPTY;
        DEFAULT_SIGNATURE = okio.ByteString.EMPTY;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj != this)
        {
            if(!(obj instanceof User))
            {
                flag = false;
            } else
            {
                User user = (User)obj;
                // Null-tolerant comparison field by field; any difference, including null against
                // a value, makes the messages unequal.
                if(equals(uid, user.uid) && equals(name, user.name) && equals(icon, user.icon) && equals(signature, user.signature) && equals(version, user.version))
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
        // 0 means not computed yet. Example with uid = 2, icon = 1 and the rest null: 2*37 = 74,
        // 74*37 = 2738, (2738+1)*37 = 101343, 101343*37 = 3749691, plus 0 for version gives
        // 3749691.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            if(uid != null)
                fieldHash = uid.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(name != null)
                fieldHash = name.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(icon != null)
                fieldHash = icon.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(signature != null)
                fieldHash = signature.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(version != null)
                fieldHash = version.hashCode();
            else
                fieldHash = 0;
            result = fieldHash + result;
            hashCode = result;
        }
        return result;
    }
}
