/*
 * Immutable Wire message holding a required bytes token (tag 1) and a required string source (tag
 * 2). Instances come from the public constructor or from DeviceTokenInvalid$Builder.build().
 * Equality compares both fields, and the hash is computed once and cached in the inherited
 * hashCode field.
 */
package APN;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class DeviceTokenInvalid extends Message {
  /**
   * These defaults describe absent fields; the constructor stores whatever it is given, including
   * null.
   */
  public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;
  public static final String DEFAULT_SOURCE = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString DeviceToken;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String Source;

  public DeviceTokenInvalid(ByteString paramDeviceToken, String paramString)
  {
    this.DeviceToken = paramDeviceToken;
    this.Source = paramString;
  }

  DeviceTokenInvalid(DeviceTokenInvalid$Builder paramBuilder)
  {
    this(paramBuilder.DeviceToken, paramBuilder.Source);
    // setBuilder carries the builder's unknown fields into the message so they are kept on
    // re-encoding.
    setBuilder(paramBuilder);
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof DeviceTokenInvalid))
      return false;
    DeviceTokenInvalid localDeviceTokenInvalid = (DeviceTokenInvalid)paramObject;
    // The static equals helper is null-safe, so two messages with both fields null compare equal.
    return (equals(this.DeviceToken, localDeviceTokenInvalid.DeviceToken)) && (equals(this.Source, localDeviceTokenInvalid.Source));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero means not yet computed, so a hash that truly comes out 0 is recomputed on every call.
    if (i == 0)
    {
      int j = 0;
      if (this.DeviceToken != null)
        j = this.DeviceToken.hashCode();
      // Result is token*37 + source, with int overflow wrapping and null counted as 0; e.g. field
      // hashes 2 and 3 give 77.
      int k = j * 37;
      int m = 0;
      if (this.Source != null)
        m = this.Source.hashCode();
      i = k + m;
      this.hashCode = i;
    }
    return i;
  }
}
