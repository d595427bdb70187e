/*
 * Gathers the five optional parts of a MyInfoChanged$MyInfo through chained setters and hands them
 * to the message in build. The parts are a UserInfo, a UserStatusInfo, a UserInfo2, a byte
 * Signature and a UniqueId. No field is required, so build runs no required-field check and
 * succeeds even when nothing is set.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class MyInfoChanged$MyInfo$Builder extends Message.Builder<MyInfoChanged$MyInfo>
{
    public UserInfo2 UserInfo2;
    public UserInfo UserInfo;
    public UserStatusInfo StatusInfo;
    public String UniqueId;
    public okio.ByteString Signature;
    
    public MyInfoChanged$MyInfo$Builder() {
    }
    
    /**
     * Copies the references of all five fields, so the nested messages and the ByteString are
     * shared with the source; a null source leaves the builder empty.
     */
    public MyInfoChanged$MyInfo$Builder(final MyInfoChanged$MyInfo myInfo) {
        super(myInfo);
        if (myInfo != null) {
            this.UserInfo = myInfo.UserInfo;
            this.StatusInfo = myInfo.StatusInfo;
            this.Signature = myInfo.Signature;
            this.UniqueId = myInfo.UniqueId;
            this.UserInfo2 = myInfo.UserInfo2;
        }
    }
    
    public final MyInfoChanged$MyInfo$Builder UserInfo(final UserInfo userInfo) {
        this.UserInfo = userInfo;
        return this;
    }
    
    public final MyInfoChanged$MyInfo$Builder StatusInfo(final UserStatusInfo statusInfo) {
        this.StatusInfo = statusInfo;
        return this;
    }
    
    public final MyInfoChanged$MyInfo$Builder Signature(final okio.ByteString signature) {
        this.Signature = signature;
        return this;
    }
    
    public final MyInfoChanged$MyInfo$Builder UniqueId(final String uniqueId) {
        this.UniqueId = uniqueId;
        return this;
    }
    
    public final MyInfoChanged$MyInfo$Builder UserInfo2(final UserInfo2 userInfo2) {
        this.UserInfo2 = userInfo2;
        return this;
    }
    
    @Override
    public final MyInfoChanged$MyInfo build() {
        return new MyInfoChanged$MyInfo(this);
    }
}
