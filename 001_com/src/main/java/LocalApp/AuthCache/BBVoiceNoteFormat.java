/*
 * Immutable Wire message for a voice note container: optional version and author strings plus a
 * repeated list of voice note items, under tags 1 to 3. The list is kept through immutableCopyOf,
 * and equals and hashCode cover all three fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BBVoiceNoteFormat extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_AUTHOR = "";
    /**
     * The empty default stands for a missing repeated field, and the shared emptyList cannot be
     * modified.
     */
    public static final List<BBVoiceNoteFormat$BBVoiceNoteItem> DEFAULT_ITEM = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Version;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Author;

    @ProtoField(tag = 3, messageType = BBVoiceNoteFormat$BBVoiceNoteItem.class, label = Message.Label.REPEATED)
    public final List<BBVoiceNoteFormat$BBVoiceNoteItem> Item;

    public BBVoiceNoteFormat(String Version, String Author, List<BBVoiceNoteFormat$BBVoiceNoteItem> Item) {
        this.Version = Version;
        this.Author = Author;
        // immutableCopyOf is Wire's helper for an unmodifiable list, so the stored Item cannot be
        // changed through this message.
        this.Item = immutableCopyOf(Item);
    }

    BBVoiceNoteFormat(BBVoiceNoteFormat$Builder builder) {
        this(builder.Version, builder.Author, builder.Item);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BBVoiceNoteFormat)) return false;
        BBVoiceNoteFormat other = (BBVoiceNoteFormat) o;
        return equals(Version, other.Version)
        && equals(Author, other.Author)
        && equals(Item, other.Item);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Version != null ? Version.hashCode() : 0;
            result = result * 37 + ( Author != null ?  Author.hashCode() : 0);
            // A null list adds 1 instead of 0, unlike the string fields. Example: all three fields
            // null give 0, then 0*37+0 = 0, then 0*37+1 = 1.
            result = result * 37 + ( Item != null ?  Item.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

}
