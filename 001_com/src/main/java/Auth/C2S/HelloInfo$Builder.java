/*
 * Builder for HelloInfo that gathers a client type and a version, either from chained setters or
 * by copying an existing message. build calls checkRequiredFields first, and since both fields are
 * required, leaving either one null makes build throw rather than return a message.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class HelloInfo$Builder extends Message.Builder<HelloInfo> {
    public Integer ClientType;
    public Integer Version;

    public HelloInfo$Builder() {
    }

    public HelloInfo$Builder(HelloInfo message) {
        super(message);
        if (message == null) {
            return;
        }
        this.ClientType = message.ClientType;
        this.Version = message.Version;
    }

    public final HelloInfo$Builder ClientType(Integer clientType) {
        this.ClientType = clientType;
        return this;
    }

    public final HelloInfo$Builder Version(Integer version) {
        this.Version = version;
        return this;
    }

    @Override
    public final HelloInfo build() {
        this.checkRequiredFields();
        return new HelloInfo(this);
    }
}
