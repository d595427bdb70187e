/*
 * Mutable builder for DeviceTokenRemove: chained setters fill the token and source, and build()
 * wraps them in a message.
 */
package APN;

import com.squareup.wire.Message;

import okio.ByteString;

public final class DeviceTokenRemove$Builder extends Message.Builder<DeviceTokenRemove> {
	public ByteString DeviceToken;
	public String Source;

	public DeviceTokenRemove$Builder() {
	}

	/**
	 * Copies both fields from an existing message; null leaves them unset.
	 */
	public DeviceTokenRemove$Builder(DeviceTokenRemove remove) {
		super(remove);
		if (remove != null) {
			DeviceToken = remove.DeviceToken;
			Source = remove.Source;
		}
	}

	@Override
	public final DeviceTokenRemove build() {
		// There is no required-field check because both DeviceTokenRemove fields are optional, so
		// an empty builder still builds.
		return new DeviceTokenRemove(this);
	}

	public final DeviceTokenRemove$Builder DeviceToken(ByteString deviceToken) {
		DeviceToken = deviceToken;
		return this;
	}

	public final DeviceTokenRemove$Builder Source(String source) {
		Source = source;
		return this;
	}
}
