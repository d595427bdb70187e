/*
 * Immutable Wire message with an optional bytes token (tag 1) and an optional string source (tag
 * 2), made directly or through DeviceTokenRemove$Builder. Equality and hashing use both fields,
 * and the hash is cached after first use.
 */
package APN;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class DeviceTokenRemove extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * Defaults for absent fields on decode; the constructor does not substitute them, so unset
	 * fields stay null.
	 */
	public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;
	public static final String DEFAULT_SOURCE = "";

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString DeviceToken;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Source;

	public DeviceTokenRemove(ByteString deviceToken, String source) {
		DeviceToken = deviceToken;
		Source = source;
	}

	DeviceTokenRemove(DeviceTokenRemove$Builder builder) {
		this(builder.DeviceToken, builder.Source);
		// Keeps the unknown fields gathered by the builder.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof DeviceTokenRemove == false) {
			return false;
		}
		DeviceTokenRemove localDeviceTokenRemove = (DeviceTokenRemove) object;
		// Both comparisons use the null-safe static helper, so null matches only null.
		if (equals(DeviceToken, localDeviceTokenRemove.DeviceToken)) {
			if (equals(Source, localDeviceTokenRemove.Source)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = hashCode;
		// A cached 0 means not computed, so a real 0 result is simply recomputed each call.
		if (i == 0) {
			int j = 0;
			if (DeviceToken != null) {
				j = DeviceToken.hashCode();
			}
			// Result is token*37 + source, with null counted as 0; e.g. a null token and an empty
			// source give 0*37 + 0 = 0, the recompute case.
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
