package Service.C2S;

public final class MyServicesQuery$Builder extends com.squareup.wire.Message.Builder<MyServicesQuery> {
	public Long RequestId;
	public Integer Version;

	public MyServicesQuery$Builder() {
	}

	public MyServicesQuery$Builder(MyServicesQuery message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.Version = message.Version;
		}
	}

	public final MyServicesQuery$Builder RequestId(Long RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final MyServicesQuery$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	@Override
	public final MyServicesQuery build() {
		return new MyServicesQuery(this);
	}
}
