/*
 * Chainable builder for User that copies an existing User's five fields or starts empty, and
 * produces the immutable message in build(). Setters only assign and return this, so they can be
 * called in any order before build().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class User$Builder extends Message.Builder<User>
{

    public okio.ByteString name;
    public Integer uid;
    public Integer icon;
    public okio.ByteString signature;
    public Integer version;

    public User$Builder()
    {
    }

    public User$Builder(User user)
    {
        // A null user leaves every field null, which build() will then reject because four fields
        // are required.
        super(user);
        if(user != null)
        {
            uid = user.uid;
            name = user.name;
            icon = user.icon;
            signature = user.signature;
            version = user.version;
        }
    }

    public final User$Builder uid(Integer uid)
    {
        this.uid = uid;
        return this;
    }

    public final User$Builder name(okio.ByteString name)
    {
        this.name = name;
        return this;
    }

    public final User$Builder icon(Integer icon)
    {
        this.icon = icon;
        return this;
    }

    public final User$Builder signature(okio.ByteString signature)
    {
        this.signature = signature;
        return this;
    }

    public final User$Builder version(Integer version)
    {
        this.version = version;
        return this;
    }

    @Override
    public final User build()
    {
        // Throws unless uid, name, icon and signature are all non-null; version may stay null.
        checkRequiredFields();
        return new User(this);
    }
}
