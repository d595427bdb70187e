/*
 * Mutable builder that collects the fields of a MyServicesResult and produces it. build runs the
 * required-field check first, so a missing Version fails there instead of yielding a message.
 */
package Service.S2C;

import java.util.ArrayList;
import java.util.List;

public final class MyServicesResult$Builder extends com.squareup.wire.Message.Builder<MyServicesResult> {

  public List<ServiceInfo> services;
  public Integer Version;
  public Long RequestId;

  public MyServicesResult$Builder() {
  }

  public MyServicesResult$Builder(MyServicesResult message) {
    super(message);
    if (message == null) return;
    // Copies the list so that later changes made through this builder do not reach the source
    // message's list.
    this.services = message.services == null ? null : new ArrayList<>(message.services);
    this.Version = message.Version;
    this.RequestId = message.RequestId;
  }

  public MyServicesResult$Builder services(List<ServiceInfo> services) {
    // checkForNulls rejects a list holding a null element before it is stored.
    this.services = checkForNulls(services);
    return this;
  }

  public MyServicesResult$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public MyServicesResult$Builder RequestId(Long RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public MyServicesResult build() {
    checkRequiredFields();
    return new MyServicesResult(this);
  }
}
