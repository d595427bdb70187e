/*
 * Mutable builder that gathers the four ServiceInfo fields through chained setters, each returning
 * this, and then builds the message. Building runs the required-field check first, so ServiceId
 * and ServiceName must be set.
 */
package Service.S2C;

public final class ServiceInfo$Builder extends com.squareup.wire.Message.Builder<ServiceInfo> {

  public Integer ServiceId;
  public String ServiceName;
  public Integer Flag;
  public Integer Attr;

  public ServiceInfo$Builder() {
  }

  public ServiceInfo$Builder(ServiceInfo message) {
    super(message);
    // A null source leaves every field null, as the no-argument constructor does.
    if (message == null) return;
    this.ServiceId = message.ServiceId;
    this.ServiceName = message.ServiceName;
    this.Flag = message.Flag;
    this.Attr = message.Attr;
  }

  public ServiceInfo$Builder ServiceId(Integer ServiceId) {
    this.ServiceId = ServiceId;
    return this;
  }

  public ServiceInfo$Builder ServiceName(String ServiceName) {
    this.ServiceName = ServiceName;
    return this;
  }

  public ServiceInfo$Builder Flag(Integer Flag) {
    this.Flag = Flag;
    return this;
  }

  public ServiceInfo$Builder Attr(Integer Attr) {
    this.Attr = Attr;
    return this;
  }

  @Override
  public ServiceInfo build() {
    checkRequiredFields();
    return new ServiceInfo(this);
  }
}
