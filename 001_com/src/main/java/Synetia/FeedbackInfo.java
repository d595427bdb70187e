/*
 * Immutable Wire message carrying feedback details: two int32 fields (tags 1-2) and four strings
 * (tags 3-6). It is built either from the six-argument constructor or from a FeedbackInfo$Builder,
 * whose fields are copied in the same order. equals compares all six fields pairwise, and hashCode
 * folds them into one int, caching the result in the inherited hashCode field.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeedbackInfo extends Message {

    /**
     * The DEFAULT_ constants are not used by the constructors, so unset fields remain null rather
     * than taking these values.
     */
    public static final Integer DEFAULT_SOFTWAREVERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_OSTYPE = Integer.valueOf(0);
    public static final String DEFAULT_OSVERSION = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_COMMENT = "";
    public static final String DEFAULT_EMAIL = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers are the wire field numbers; changing one breaks decoding of data encoded with
     * the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer SoftwareVersion;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer OSType;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String OSVersion;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Title;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String Comment;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String Email;

    public FeedbackInfo(Integer SoftwareVersion, Integer OSType, String OSVersion, String Title, String Comment, String Email) {
        this.SoftwareVersion = SoftwareVersion;
        this.OSType = OSType;
        this.OSVersion = OSVersion;
        this.Title = Title;
        this.Comment = Comment;
        this.Email = Email;
    }

    FeedbackInfo(FeedbackInfo$Builder builder) {
        this(builder.SoftwareVersion, builder.OSType, builder.OSVersion, builder.Title, builder.Comment, builder.Email);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof FeedbackInfo)) {
            return false;
        } else {
            FeedbackInfo o = (FeedbackInfo) obj;
            return this.equals(this.SoftwareVersion, o.SoftwareVersion) && this.equals(this.OSType, o.OSType) && this.equals(this.OSVersion, o.OSVersion) && this.equals(this.Title, o.Title) && this.equals(this.Comment, o.Comment) && this.equals(this.Email, o.Email);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping; for SoftwareVersion 1, OSType 2 and all strings null:
            // 1*37+2=39, then 1443, 53391, 1975467, 73092279.
            hashCode = (this.SoftwareVersion != null ? this.SoftwareVersion.hashCode() : 0) * 37 + (this.OSType != null ? this.OSType.hashCode() : 0);
            hashCode = hashCode * 37 + (this.OSVersion != null ? this.OSVersion.hashCode() : 0);
            hashCode = hashCode * 37 + (this.Title != null ? this.Title.hashCode() : 0);
            hashCode = hashCode * 37 + (this.Comment != null ? this.Comment.hashCode() : 0);
            hashCode = hashCode * 37 + (this.Email != null ? this.Email.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
