/*
 * Mutable builder that gathers the seven fields of a TalkUserChatMsg through chainable setters and
 * produces the immutable message in build(). The copy constructor seeds every field from an
 * existing message, so one field can be changed and the rest kept. build() passes the builder
 * itself to the message's package-private constructor, which reads each public field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TalkUserChatMsg$Builder extends com.squareup.wire.Message.Builder<TalkUserChatMsg>
{

    public okio.ByteString Message;
    public Integer RequestId;
    public Integer ErrorCode;
    public Integer Timestamp;
    public Integer Sender;
    public Integer Recver;
    public FontStyleInfo Font;

    public TalkUserChatMsg$Builder()
    {
    }

    public TalkUserChatMsg$Builder(TalkUserChatMsg msg)
    {
        // Lets the library base copy what it keeps from the source message; a null msg then skips
        // the block and leaves every field null.
        super(msg);
        if(msg != null)
        {
            RequestId = msg.RequestId;
            ErrorCode = msg.ErrorCode;
            Timestamp = msg.Timestamp;
            Sender = msg.Sender;
            Recver = msg.Recver;
            Message = msg.Message;
            Font = msg.Font;
        }
    }

    public final TalkUserChatMsg$Builder RequestId(Integer requestId)
    {
        RequestId = requestId;
        return this;
    }

    public final TalkUserChatMsg$Builder ErrorCode(Integer errorCode)
    {
        ErrorCode = errorCode;
        return this;
    }

    public final TalkUserChatMsg$Builder Timestamp(Integer timestamp)
    {
        Timestamp = timestamp;
        return this;
    }

    public final TalkUserChatMsg$Builder Sender(Integer sender)
    {
        Sender = sender;
        return this;
    }

    public final TalkUserChatMsg$Builder Recver(Integer recver)
    {
        Recver = recver;
        return this;
    }

    public final TalkUserChatMsg$Builder Message(okio.ByteString message)
    {
        Message = message;
        return this;
    }

    public final TalkUserChatMsg$Builder Font(FontStyleInfo font)
    {
        Font = font;
        return this;
    }

    @Override
    public final TalkUserChatMsg build()
    {
        // Message is the only REQUIRED field of TalkUserChatMsg, so a builder whose Message is
        // still null throws here; the other six may stay null.
        checkRequiredFields();
        return new TalkUserChatMsg(this);
    }
}
