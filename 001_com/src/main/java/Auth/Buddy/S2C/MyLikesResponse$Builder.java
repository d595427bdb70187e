/*
 * Assembles a MyLikesResponse from a byte RequestId, a list of Integer user ids, an ErrorCode and
 * a Version, set through chained setters in any order. None of these fields is required, so build
 * constructs the response without a required-field check.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class MyLikesResponse$Builder extends Message.Builder<MyLikesResponse>
{
    public Integer ErrorCode;
    public Integer Version;
    public List<Integer> UserIds;
    public okio.ByteString RequestId;
    
    public MyLikesResponse$Builder() {
    }
    
    /**
     * UserIds is copied into a new ArrayList, so later edits through this builder leave the source
     * response's list untouched. The other three values are immutable and shared, and a null
     * source leaves every field null.
     */
    public MyLikesResponse$Builder(final MyLikesResponse myLikesResponse) {
        super(myLikesResponse);
        if (myLikesResponse != null) {
            this.RequestId = myLikesResponse.RequestId;
            this.UserIds = myLikesResponse.UserIds == null ? null : new ArrayList<>(myLikesResponse.UserIds);
            this.ErrorCode = myLikesResponse.ErrorCode;
            this.Version = myLikesResponse.Version;
        }
    }
    
    public final MyLikesResponse$Builder RequestId(final okio.ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final MyLikesResponse$Builder UserIds(final List<Integer> list) {
        this.UserIds = checkForNulls(list);
        return this;
    }
    
    public final MyLikesResponse$Builder ErrorCode(final Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }
    
    public final MyLikesResponse$Builder Version(final Integer version) {
        this.Version = version;
        return this;
    }
    
    @Override
    public final MyLikesResponse build() {
        return new MyLikesResponse(this);
    }
}
