/*
 * Collects the fields of a MobileUserLocationResponse in public mutable fields and turns them into
 * an immutable response in build. The fields start empty or are copied from an existing response,
 * and callers set them through chained setters. The response constructor reads these fields
 * directly, so each setter only stores its argument. The two list setters first pass the list
 * through Wire's checkForNulls. Setters may be called in any order, but Action, the one required
 * field, must be set before build.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class MobileUserLocationResponse$Builder extends Message.Builder<MobileUserLocationResponse>
{
    public String Action;
    public List<MobileUserLocationResponse$MobileUserLocationInfo> User;
    public String RequestId;
    public okio.ByteString Cursor;
    public List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> CryptoUser;
    
    public MobileUserLocationResponse$Builder() {
    }
    
    /**
     * Lists are copied into fresh ArrayLists, so editing this builder's User or CryptoUser leaves
     * the source response's lists unchanged. Strings and the okio ByteString are immutable and are
     * shared as they are. A null source leaves every field null.
     */
    public MobileUserLocationResponse$Builder(final MobileUserLocationResponse mobileUserLocationResponse) {
        super(mobileUserLocationResponse);
        if (mobileUserLocationResponse != null) {
            this.Action = mobileUserLocationResponse.Action;
            this.User = mobileUserLocationResponse.User == null ? null : new ArrayList<>(mobileUserLocationResponse.User);
            this.RequestId = mobileUserLocationResponse.RequestId;
            this.Cursor = mobileUserLocationResponse.Cursor;
            this.CryptoUser = mobileUserLocationResponse.CryptoUser == null ? null : new ArrayList<>(mobileUserLocationResponse.CryptoUser);
        }
    }
    
    public final MobileUserLocationResponse$Builder Action(final String action) {
        this.Action = action;
        return this;
    }
    
    public final MobileUserLocationResponse$Builder User(final List<MobileUserLocationResponse$MobileUserLocationInfo> list) {
        this.User = checkForNulls(list);
        return this;
    }
    
    public final MobileUserLocationResponse$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final MobileUserLocationResponse$Builder Cursor(final okio.ByteString cursor) {
        this.Cursor = cursor;
        return this;
    }
    
    public final MobileUserLocationResponse$Builder CryptoUser(final List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> list) {
        this.CryptoUser = checkForNulls(list);
        return this;
    }
    
    @Override
    public final MobileUserLocationResponse build() {
        // Fails before construction when Action, the field marked REQUIRED in the response, is
        // still unset; the optional fields may stay null.
        this.checkRequiredFields();
        return new MobileUserLocationResponse(this);
    }
}
