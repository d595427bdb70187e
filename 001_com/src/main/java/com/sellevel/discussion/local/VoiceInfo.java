/*
 * Immutable protobuf message for a voice clip: a required URL string in field 1, plus optional
 * 32-bit time length and size in fields 2 and 3. Equality and the cached hash combine all three
 * fields in order.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class VoiceInfo extends Message {
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VOICEURL = "";
    public static final Integer DEFAULT_TIMELENGTH = 0;
    public static final Integer DEFAULT_VOICESIZE = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String VoiceUrl;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer TimeLength;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer VoiceSize;

    /**
     * Values are stored as given, so a null URL is accepted despite the REQUIRED label.
     */
    public VoiceInfo(String voiceUrl, Integer timeLength, Integer voiceSize) {
        this.VoiceUrl = voiceUrl;
        this.TimeLength = timeLength;
        this.VoiceSize = voiceSize;
    }

    VoiceInfo(VoiceInfo$Builder builder) {
        this(builder.VoiceUrl, builder.TimeLength, builder.VoiceSize);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VoiceInfo)) return false;
        VoiceInfo o = (VoiceInfo)other;
        return (equals(VoiceUrl, o.VoiceUrl)) && (equals(TimeLength, o.TimeLength)) && (equals(VoiceSize, o.VoiceSize));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With the default values (an empty URL and two zeros), each step yields 0. The result
            // is therefore 0, the empty-cache marker, and is recomputed on every call.
            result = VoiceUrl != null ? VoiceUrl.hashCode() : 0;
            result = result * 37 + (TimeLength != null ? TimeLength.hashCode() : 0);
            result = result * 37 + (VoiceSize != null ? VoiceSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
