package Auth.S2C;

public final class DeleteAccountAck$Builder extends com.squareup.wire.Message.Builder<DeleteAccountAck> {
	public Integer userid;
	public String vcode;

	public DeleteAccountAck$Builder() {
	}

	public DeleteAccountAck$Builder(DeleteAccountAck message) {
		super(message);
		if (message != null) {
			this.userid = message.userid;
			this.vcode = message.vcode;
		}
	}

	public final DeleteAccountAck$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public final DeleteAccountAck$Builder vcode(String vcode) {
		this.vcode = vcode;
		return this;
	}

	@Override
	public final DeleteAccountAck build() {
		checkRequiredFields();
		return new DeleteAccountAck(this);
	}
}
