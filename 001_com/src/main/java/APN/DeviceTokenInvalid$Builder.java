/*
 * Collects a device token and a source string, then turns them into an immutable
 * DeviceTokenInvalid message. Setters chain by returning this, and build() refuses to produce a
 * message while either required field is still null.
 */
package APN;

import com.squareup.wire.Message;

import okio.ByteString;

public final class DeviceTokenInvalid$Builder extends Message.Builder<DeviceTokenInvalid>
{
  public ByteString DeviceToken;
  public String Source;

  public DeviceTokenInvalid$Builder()
  {
  }

  /**
   * Seeds the builder from an existing message so it can be edited and rebuilt; a null argument
   * leaves both fields null.
   */
  public DeviceTokenInvalid$Builder(DeviceTokenInvalid paramDeviceTokenInvalid)
  {
    super(paramDeviceTokenInvalid);
    if (paramDeviceTokenInvalid != null)
    {
      this.DeviceToken = paramDeviceTokenInvalid.DeviceToken;
      this.Source = paramDeviceTokenInvalid.Source;
    }
  }

  @Override
  public final DeviceTokenInvalid build()
  {
    // Both fields are REQUIRED, so Wire throws here if either is still null.
    checkRequiredFields();
    return new DeviceTokenInvalid(this);
  }

  public final DeviceTokenInvalid$Builder DeviceToken(ByteString paramDeviceToken)
  {
    this.DeviceToken = paramDeviceToken;
    return this;
  }

  public final DeviceTokenInvalid$Builder Source(String paramString)
  {
    this.Source = paramString;
    return this;
  }
}
