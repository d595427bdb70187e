/*
 * Mutable builder for the voice note container: setters fill version, author and item list, and
 * build() wraps them in a BBVoiceNoteFormat; the copy constructor starts from an existing message.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class BBVoiceNoteFormat$Builder extends Message.Builder<BBVoiceNoteFormat> {

    public String Version;
    public String Author;
    public List<BBVoiceNoteFormat$BBVoiceNoteItem> Item;

    public BBVoiceNoteFormat$Builder() {
    }

    public BBVoiceNoteFormat$Builder(BBVoiceNoteFormat queueInfo) {
        super(queueInfo);
        if (queueInfo == null) return;
        this.Version = queueInfo.Version;
        this.Author = queueInfo.Author;
        // The list is copied into a new ArrayList, so changes made through this builder do not
        // reach the source message's list.
        this.Item = queueInfo.Item == null ? null : new ArrayList<>(queueInfo.Item);
    }

    public final BBVoiceNoteFormat$Builder Version(String Version) {
        this.Version = Version;
        return this;
    }

    public final BBVoiceNoteFormat$Builder Author(String Author) {
        this.Author = Author;
        return this;
    }

    public final BBVoiceNoteFormat$Builder Item(List<BBVoiceNoteFormat$BBVoiceNoteItem> Item) {
        // checkForNulls rejects a list that holds null elements before it is stored.
        this.Item = checkForNulls(Item);
        return this;
    }

    @Override
    public final BBVoiceNoteFormat build() {
        // There is no checkRequiredFields call, since none of the container's fields is marked
        // REQUIRED.
        return new BBVoiceNoteFormat(this);
    }
}
