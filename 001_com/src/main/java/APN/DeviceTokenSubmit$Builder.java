/*
 * Builder for DeviceTokenSubmit: chained setters store the token and source, and build() validates
 * both before creating the message.
 */
package APN;

import com.squareup.wire.Message;

import okio.ByteString;

public final class DeviceTokenSubmit$Builder extends Message.Builder<DeviceTokenSubmit> {
	public ByteString DeviceToken;
	public String Source;

	public DeviceTokenSubmit$Builder() {
	}

	/**
	 * Starts from the fields of an existing message; null gives an empty builder.
	 */
	public DeviceTokenSubmit$Builder(DeviceTokenSubmit submit) {
		super(submit);
		if (submit != null) {
			DeviceToken = submit.DeviceToken;
			Source = submit.Source;
		}
	}

	@Override
	public final DeviceTokenSubmit build() {
		// Both fields are REQUIRED, so Wire throws if either is null; set them first.
		checkRequiredFields();
		return new DeviceTokenSubmit(this);
	}

	public final DeviceTokenSubmit$Builder DeviceToken(ByteString deviceToken) {
		DeviceToken = deviceToken;
		return this;
	}

	public final DeviceTokenSubmit$Builder Source(String source) {
		Source = source;
		return this;
	}
}
