/*
 * Collects the two fields of a voice note item, a 32-bit Ts and a byte payload, through chainable
 * setters, and build() turns them into an immutable item; the copy constructor seeds a builder
 * from an existing item so it can be edited.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class BBVoiceNoteFormat$BBVoiceNoteItem$Builder extends Message.Builder<BBVoiceNoteFormat$BBVoiceNoteItem> {

    public Integer Ts;
    public okio.ByteString Content;

    public BBVoiceNoteFormat$BBVoiceNoteItem$Builder() {
    }

    public BBVoiceNoteFormat$BBVoiceNoteItem$Builder(BBVoiceNoteFormat$BBVoiceNoteItem BBVoiceNoteFormat$BBVoiceNoteItem) {
        super(BBVoiceNoteFormat$BBVoiceNoteItem);
        if (BBVoiceNoteFormat$BBVoiceNoteItem == null) return;
        this.Ts = BBVoiceNoteFormat$BBVoiceNoteItem.Ts;
        this.Content = BBVoiceNoteFormat$BBVoiceNoteItem.Content;
    }

    public final BBVoiceNoteFormat$BBVoiceNoteItem$Builder Ts(Integer Ts) {
        this.Ts = Ts;
        return this;
    }

    public final BBVoiceNoteFormat$BBVoiceNoteItem$Builder Content(okio.ByteString Content) {
        this.Content = Content;
        return this;
    }

    @Override
    public final BBVoiceNoteFormat$BBVoiceNoteItem build() {
        // Both fields are REQUIRED, so Wire throws here if either was left null.
        checkRequiredFields();
        return new BBVoiceNoteFormat$BBVoiceNoteItem(this);
    }
}
