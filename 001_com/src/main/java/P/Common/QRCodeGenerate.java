/*
 * Immutable Wire message carrying a required byte-string token and an optional int32 style. The
 * builder path enforces the required token, while the public constructor accepts whatever it is
 * given, including null. equals compares the token by content and the style by value, and the hash
 * is cached lazily.
 */
package P.Common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

final public class QRCodeGenerate extends Message {

    public static final ByteString       DEFAULT_TOKEN = ByteString.EMPTY;
    public static final Integer DEFAULT_STYLE = 0;

    /**
     * Only the builder checks this REQUIRED label; the constructor below does not.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES) public final ByteString       token;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)                                 public final Integer style;

    public QRCodeGenerate(ByteString token, Integer style) {
        this.token = token;
        this.style = style;
    }

    QRCodeGenerate(QRCodeGenerate$Builder builder) {
        this(builder.token, builder.style);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QRCodeGenerate)) return false;
        QRCodeGenerate o = (QRCodeGenerate) other;
        return equals(token, o.token)
                && equals(style, o.style);
    }

    @Override public int hashCode() {
        int hashCode = this.hashCode;
        // For example, a null token with style 2 gives 0*37+2 = 2.
        if (hashCode == 0) {
            hashCode = token != null ? token.hashCode() : 0;
            hashCode = hashCode * 37 + (style != null ? style.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    private static final long serialVersionUID = 0L;

}
