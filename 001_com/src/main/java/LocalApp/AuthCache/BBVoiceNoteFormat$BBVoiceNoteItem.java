/*
 * Immutable Wire message for one voice note entry, with Ts as int32 under tag 1 and Content as
 * bytes under tag 2, both required; it is made directly or from its builder, and equals and
 * hashCode compare both fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BBVoiceNoteFormat$BBVoiceNoteItem extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults describe an absent field to readers; the constructors store nulls as given rather
     * than substituting these.
     */
    public static final Integer DEFAULT_TS = 0;
    public static final okio.ByteString DEFAULT_CONTENT = okio.ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Ts;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final okio.ByteString Content;

    public BBVoiceNoteFormat$BBVoiceNoteItem(Integer Ts, okio.ByteString Content) {
        this.Ts = Ts;
        this.Content = Content;
    }

    BBVoiceNoteFormat$BBVoiceNoteItem(BBVoiceNoteFormat$BBVoiceNoteItem$Builder builder) {
        this(builder.Ts, builder.Content);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BBVoiceNoteFormat$BBVoiceNoteItem)) return false;
        BBVoiceNoteFormat$BBVoiceNoteItem other = (BBVoiceNoteFormat$BBVoiceNoteItem) o;
        return equals(Ts, other.Ts)
                && equals(Content, other.Content);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed.
        // Example: Ts 5 and Content null give 5*37+0 = 185.
        int result = hashCode;
        if (result == 0) {
            result = Ts != null ? Ts.hashCode() : 0;
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
