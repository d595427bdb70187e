/*
 * Mutable builder for ChangeNotification with one public field and one chainable setter for each
 * message field. The copy constructor takes all eight values from an existing message, and build
 * passes them unchanged to ChangeNotification with no required-field check, so any field may
 * remain null.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class ChangeNotification$Builder extends Message.Builder<ChangeNotification> {

  public Boolean Enabled;
  public Boolean TimeSilence;
  public Integer StartTime;
  public Integer EndTime;
  public Integer TimeZone;
  public okio.ByteString RequestId;
  public Integer Language;
  public Boolean NoDetailMsg;

  public ChangeNotification$Builder() {
  }

  public ChangeNotification$Builder(ChangeNotification message) {
    super(message);
    // A null message leaves every field null, the same as the no-argument constructor.
    if (message == null) {
      return;
    }
    this.Enabled = message.Enabled;
    this.TimeSilence = message.TimeSilence;
    this.StartTime = message.StartTime;
    this.EndTime = message.EndTime;
    this.TimeZone = message.TimeZone;
    this.RequestId = message.RequestId;
    this.Language = message.Language;
    this.NoDetailMsg = message.NoDetailMsg;
  }

  /**
   * Each setter stores its argument as given, null included, and returns this builder so calls can
   * be chained.
   */
  public final ChangeNotification$Builder Enabled(Boolean Enabled) {
    this.Enabled = Enabled;
    return this;
  }

  public final ChangeNotification$Builder TimeSilence(Boolean TimeSilence) {
    this.TimeSilence = TimeSilence;
    return this;
  }

  public final ChangeNotification$Builder StartTime(Integer StartTime) {
    this.StartTime = StartTime;
    return this;
  }

  public final ChangeNotification$Builder EndTime(Integer EndTime) {
    this.EndTime = EndTime;
    return this;
  }

  public final ChangeNotification$Builder TimeZone(Integer TimeZone) {
    this.TimeZone = TimeZone;
    return this;
  }

  public final ChangeNotification$Builder RequestId(okio.ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ChangeNotification$Builder Language(Integer Language) {
    this.Language = Language;
    return this;
  }

  public final ChangeNotification$Builder NoDetailMsg(Boolean NoDetailMsg) {
    this.NoDetailMsg = NoDetailMsg;
    return this;
  }

  @Override
  public final ChangeNotification build() {
    // No field of ChangeNotification is marked required, so nothing is validated before
    // construction.
    return new ChangeNotification(this);
  }
}
