package Auth.C2S;

public final class DiagnoseNoti$Builder extends com.squareup.wire.Message.Builder<DiagnoseNoti> {
	public String BrandName;
	public Integer OSVersion;
	public Integer Type;
	public String UniqueSign;

	public DiagnoseNoti$Builder() {
	}

	public DiagnoseNoti$Builder(DiagnoseNoti message) {
		super(message);
		if (message != null) {
			this.BrandName = message.BrandName;
			this.OSVersion = message.OSVersion;
			this.Type = message.Type;
			this.UniqueSign = message.UniqueSign;
		}
	}

	public final DiagnoseNoti$Builder BrandName(String BrandName) {
		this.BrandName = BrandName;
		return this;
	}

	public final DiagnoseNoti$Builder OSVersion(Integer OSVersion) {
		this.OSVersion = OSVersion;
		return this;
	}

	public final DiagnoseNoti$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public final DiagnoseNoti$Builder UniqueSign(String UniqueSign) {
		this.UniqueSign = UniqueSign;
		return this;
	}

	@Override
	public final DiagnoseNoti build() {
		return new DiagnoseNoti(this);
	}
}
