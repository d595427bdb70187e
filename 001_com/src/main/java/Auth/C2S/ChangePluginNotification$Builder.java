/*
 * Collects the three fields of a ChangePluginNotification through chained setters, or copies them
 * from an existing message so one can be changed and the message rebuilt. build first runs
 * checkRequiredFields, so all three values must be set before a message is created.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import okio.ByteString;

public final class ChangePluginNotification$Builder extends Message.Builder<ChangePluginNotification> {
    public Boolean Enabled;
    public String Tag;
    public ByteString RequestId;

    public ChangePluginNotification$Builder() {
    }

    public ChangePluginNotification$Builder(ChangePluginNotification message) {
        super(message);
        // A null source message leaves every field null, the same state as the no-argument
        // constructor.
        if (message == null) {
            return;
        }

        this.Enabled = message.Enabled;
        this.Tag = message.Tag;
        this.RequestId = message.RequestId;
    }

    public final ChangePluginNotification$Builder Enabled(Boolean Enabled) {
        this.Enabled = Enabled;
        return this;
    }

    public final ChangePluginNotification$Builder Tag(String Tag) {
        this.Tag = Tag;
        return this;
    }

    public final ChangePluginNotification$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final ChangePluginNotification build() {
        // All three message fields are marked required, so a null in any of them makes this call
        // throw instead of building.
        this.checkRequiredFields();
        return new ChangePluginNotification(this);
    }
}
