/*
 * Immutable Wire message carrying a required bytes device token (tag 1) and a required string
 * source (tag 2). The builder validates its fields and passes them to the package-private
 * constructor. equals compares both fields null-safely, and hashCode caches a 37-based
 * combination.
 */
package APN;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class DeviceTokenSubmit extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * Used for absent values when decoding; neither constructor substitutes them.
	 */
	public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;
	public static final String DEFAULT_SOURCE = "";

	@ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
	public final ByteString DeviceToken;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Source;

	public DeviceTokenSubmit(ByteString deviceToken, String source) {
		DeviceToken = deviceToken;
		Source = source;
	}

	DeviceTokenSubmit(DeviceTokenSubmit$Builder builder) {
		this(builder.DeviceToken, builder.Source);
		// Transfers the builder's unknown fields to the message.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof DeviceTokenSubmit == false) {
			return false;
		}
		DeviceTokenSubmit localDeviceTokenSubmit = (DeviceTokenSubmit) object;
		if (equals(DeviceToken, localDeviceTokenSubmit.DeviceToken)) {
			if (equals(Source, localDeviceTokenSubmit.Source)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = hashCode;
		// 0 marks the cache as empty, so a hash that is genuinely 0 is rebuilt on each call.
		if (i == 0) {
			int j = 0;
			if (DeviceToken != null) {
				j = DeviceToken.hashCode();
			}
			// Token hash times 37 plus source hash; e.g. 1 and 5 give 42.
			int k = j * 37;
			int m = 0;
			if (Source != null) {
				m = Source.hashCode();
			}
			i = k + m;
			hashCode = i;
		}
		return i;
	}
}
