/*
 * Collects the eight fields of a PrefetchMessageLogin one at a time and turns them into an
 * immutable message with build(). Either start empty or seed every field from an existing message,
 * then chain the setters; each setter stores its argument as given and returns the same builder.
 * build() does no required-field check, and the message marks no field REQUIRED.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class PrefetchMessageLogin$Builder extends Message.Builder<PrefetchMessageLogin> {
    public okio.ByteString DeviceId;
    public String Account;
    public Integer ClientType;
    public Long Timestamp;
    public String MachineId;
    public Integer SoftwareVersion;
    public Integer cmd;
    public okio.ByteString protodata;

    public PrefetchMessageLogin$Builder() {
    }

    /**
     * A null message leaves every field null. Otherwise each field takes the same reference, so
     * the builder starts as an edit of that message.
     */
    public PrefetchMessageLogin$Builder(PrefetchMessageLogin message) {
        super(message);
        if (message != null) {
            this.DeviceId = message.DeviceId;
            this.Account = message.Account;
            this.ClientType = message.ClientType;
            this.Timestamp = message.Timestamp;
            this.MachineId = message.MachineId;
            this.SoftwareVersion = message.SoftwareVersion;
            this.cmd = message.cmd;
            this.protodata = message.protodata;
        }
    }

    public final PrefetchMessageLogin$Builder DeviceId(okio.ByteString value) {
        this.DeviceId = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder Account(String value) {
        this.Account = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder ClientType(Integer value) {
        this.ClientType = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder Timestamp(Long value) {
        this.Timestamp = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder MachineId(String value) {
        this.MachineId = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder SoftwareVersion(Integer value) {
        this.SoftwareVersion = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder cmd(Integer value) {
        this.cmd = value;
        return this;
    }

    public final PrefetchMessageLogin$Builder protodata(okio.ByteString value) {
        this.protodata = value;
        return this;
    }

    @Override
    public final PrefetchMessageLogin build() {
        // The message constructor reads the builder's fields and hands the builder to the base
        // class.
        return new PrefetchMessageLogin(this);
    }
}
