/*
 * Immutable Wire message holding two strings, ScreenShot (tag 1) and ChatHistory (tag 2), plus an
 * int32 UserSource (tag 3); it is built directly or from ReportInfoContent$Builder, compares field
 * by field and caches its hash.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportInfoContent extends Message {

    /**
     * Not applied by the constructors; unset fields stay null.
     */
    public static final String DEFAULT_SCREENSHOT = "";
    public static final String DEFAULT_CHATHISTORY = "";
    public static final Integer DEFAULT_USERSOURCE = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String ScreenShot;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String ChatHistory;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer UserSource;

    public ReportInfoContent(String ScreenShot, String ChatHistory, Integer UserSource) {
        this.ScreenShot = ScreenShot;
        this.ChatHistory = ChatHistory;
        this.UserSource = UserSource;
    }

    ReportInfoContent(ReportInfoContent$Builder builder) {
        this(builder.ScreenShot, builder.ChatHistory, builder.UserSource);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ReportInfoContent)) {
            return false;
        } else {
            ReportInfoContent o = (ReportInfoContent) obj;
            return this.equals(this.ScreenShot, o.ScreenShot) && this.equals(this.ChatHistory, o.ChatHistory) && this.equals(this.UserSource, o.UserSource);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A computed hash of 0 leaves the cache empty, so it is redone on the next call.
        if (hashCode == 0) {
            // Equivalent to (ScreenShot*37 + ChatHistory)*37 + UserSource with nulls as 0; with
            // both strings null and UserSource 5 the steps give 0, 0, then 5, which is then
            // cached.
            hashCode = (this.ScreenShot != null ? this.ScreenShot.hashCode() : 0) * 37;
            hashCode = hashCode + (this.ChatHistory != null ? this.ChatHistory.hashCode() : 0);
            hashCode = hashCode * 37 + (this.UserSource != null ? this.UserSource.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
