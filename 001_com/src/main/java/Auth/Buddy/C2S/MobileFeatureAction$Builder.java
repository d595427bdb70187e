/*
 * Collects field values for a MobileFeatureAction before the message exists. Each setter stores
 * its argument and returns the same builder so calls can be chained. build checks the required
 * fields and then hands this builder to the message's package-private constructor. A field that
 * was never set stays null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class MobileFeatureAction$Builder extends Message.Builder<MobileFeatureAction> {

    public String Action;

    public Float Latitude;

    public Float Longitude;

    public okio.ByteString Param;

    public String RequestId;

    public Filters FilterInfo;

    public MobileFeatureAction$Builder() {
    }

    /**
     * Starts from an existing message by copying all six fields, so only the fields that change
     * need setting before a rebuild; a null message leaves every field null.
     */
    public MobileFeatureAction$Builder(MobileFeatureAction message) {
        super(message);
        if (message != null) {
            this.Action = message.Action;
            this.Latitude = message.Latitude;
            this.Longitude = message.Longitude;
            this.Param = message.Param;
            this.RequestId = message.RequestId;
            this.FilterInfo = message.FilterInfo;
        }
    }

    public final MobileFeatureAction$Builder Action(String action) {
        this.Action = action;
        return this;
    }

    public final MobileFeatureAction$Builder Latitude(Float latitude) {
        this.Latitude = latitude;
        return this;
    }

    public final MobileFeatureAction$Builder Longitude(Float longitude) {
        this.Longitude = longitude;
        return this;
    }

    public final MobileFeatureAction$Builder Param(okio.ByteString param) {
        this.Param = param;
        return this;
    }

    public final MobileFeatureAction$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final MobileFeatureAction$Builder FilterInfo(Filters filterInfo) {
        this.FilterInfo = filterInfo;
        return this;
    }

    @Override
    public final MobileFeatureAction build() {
        // Wire's check throws if Action, the only REQUIRED field of MobileFeatureAction, is still
        // null, so the message is never built without it.
        this.checkRequiredFields();
        return new MobileFeatureAction(this);
    }
}
