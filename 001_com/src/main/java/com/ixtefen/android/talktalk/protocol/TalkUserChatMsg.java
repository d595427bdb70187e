/*
 * Immutable protobuf message, mapped by Wire's @ProtoField annotations, with a required byte
 * payload, five optional UINT32 numbers and an optional nested FontStyleInfo. Instances come from
 * TalkUserChatMsg$Builder.build() or the public constructor, and both store values as given.
 * equals and hashCode cover all seven fields, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TalkUserChatMsg extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * Defaults for absent fields; the constructors never apply them, so a caller reading an unset
     * field gets null and must fall back to these itself.
     */
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_SENDER = Integer.valueOf(0);
    public static final Integer DEFAULT_RECVER = Integer.valueOf(0);
    public static final okio.ByteString DEFAULT_MESSAGE;
    /**
     * UINT32 values travel in a signed Integer: a wire value of 2^31 or more, such as 3000000000,
     * reads back as a negative number (-1294967296).
     */
    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.UINT32)
    public final Integer RequestId;
    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.UINT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.UINT32)
    public final Integer Timestamp;
    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.UINT32)
    public final Integer Sender;
    @ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.UINT32)
    public final Integer Recver;
    /**
     * Tag 6 is REQUIRED, which is what makes the builder's checkRequiredFields reject a null
     * Message; BYTES keeps the payload as raw bytes with no charset decoding.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 6, type = com.squareup.wire.Message.Datatype.BYTES)
    public final okio.ByteString Message;
    /**
     * Left without a type, so it is handled as the nested message type FontStyleInfo under tag 7.
     */
    @ProtoField(tag = 7)
    public final FontStyleInfo Font;

    TalkUserChatMsg(TalkUserChatMsg$Builder builder)
    {
        this(builder.RequestId, builder.ErrorCode, builder.Timestamp, builder.Sender, builder.Recver, builder.Message, builder.Font);
        // Runs after all fields are set; setBuilder carries the builder's unknown fields into the
        // message so they survive re-encoding.
        setBuilder(builder);
    }

    /**
     * Unlike build(), this path runs no required-field check; each argument is stored exactly as
     * given.
     */
    public TalkUserChatMsg(Integer requestId, Integer errorCode, Integer timestamp, Integer sender, Integer recver, 
            okio.ByteString message, FontStyleInfo font)
    {
        RequestId = requestId;
        ErrorCode = errorCode;
        Timestamp = timestamp;
        Sender = sender;
        Recver = recver;
        Message = message;
        Font = font;
    }

    static 
    {
        DEFAULT_MESSAGE = okio.ByteString.EMPTY;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        // Identity short-circuit first, then a type check, then a null-tolerant comparison of all
        // seven fields in declaration order; unknown fields take no part.
        if(obj != this)
        {
            if(!(obj instanceof TalkUserChatMsg))
            {
                flag = false;
            } else
            {
                TalkUserChatMsg other = (TalkUserChatMsg)obj;
                if(equals(RequestId, other.RequestId) && equals(ErrorCode, other.ErrorCode) && equals(Timestamp, other.Timestamp) && equals(Sender, other.Sender) && equals(Recver, other.Recver) && equals(Message, other.Message) && equals(Font, other.Font))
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
        // The inherited hashCode field caches the result and 0 means not yet computed, so a
        // message whose hash really is 0, such as one with every field null, is recomputed on each
        // call.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            if(RequestId != null)
                fieldHash = RequestId.hashCode();
            else
                fieldHash = 0;
            // Each step multiplies the running total by 37 before adding the next field, with null
            // counting as 0; for example only Recver = 1 gives 37 after Recver, 1369 after Message
            // and 1369 as the result.
            result = fieldHash * 37;
            if(ErrorCode != null)
                fieldHash = ErrorCode.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(Timestamp != null)
                fieldHash = Timestamp.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(Sender != null)
                fieldHash = Sender.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(Recver != null)
                fieldHash = Recver.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(Message != null)
                fieldHash = Message.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(Font != null)
                fieldHash = Font.hashCode();
            else
                fieldHash = 0;
            // The last field is added without a further multiply, so Font's hash enters the result
            // unscaled.
            result = fieldHash + result;
            hashCode = result;
        }
        return result;
    }
}
