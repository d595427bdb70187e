/*
 * Mutable Wire builder for QRCodeGenerate, holding the token bytes and an int32 style until
 * build() validates them and creates the message.
 */
package P.Common;

import com.squareup.wire.Message;

import okio.ByteString;

final public class QRCodeGenerate$Builder extends Message.Builder<QRCodeGenerate> {

    public QRCodeGenerate$Builder() {
    }

    public QRCodeGenerate$Builder(QRCodeGenerate request) {
        super(request);
        if (request == null) return;
        this.token = request.token;
        this.style = request.style;
    }

    public QRCodeGenerate$Builder token(ByteString token) {
        this.token = token;
        return this;
    }

    public QRCodeGenerate$Builder style(Integer style) {
        this.style = style;
        return this;
    }

    @Override
    public QRCodeGenerate build() {
        // Throws before construction if token, the field marked REQUIRED in QRCodeGenerate, is
        // still null.
        checkRequiredFields();
        return new QRCodeGenerate(this);
    }

    public ByteString token;
    public Integer style;

}
