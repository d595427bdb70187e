package Auth.Buddy.C2S;

import okio.ByteString;

public final class ChangeSignature$Builder extends com.squareup.wire.Message.Builder<ChangeSignature> {
	public ByteString Signature;

	public ChangeSignature$Builder() {
	}

	public ChangeSignature$Builder(ChangeSignature message) {
		super(message);
		if (message != null) {
			this.Signature = message.Signature;
		}
	}

	public final ChangeSignature$Builder Signature(ByteString Signature) {
		this.Signature = Signature;
		return this;
	}

	@Override
	public final ChangeSignature build() {
		return new ChangeSignature(Signature);
	}
}
