package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

/**
 * A change of a member's role in a bar; kept with the request and posted when it is answered.
 */
public class UpdateAdminEvent extends NetworkEvent {
    public int mRole;
    public int mUserId;
    public String mUserName;
    public int mBarId;

    public UpdateAdminEvent(RequestId requestId, int role, int userId, String userName, int barId) {
        super(requestId);
        mRole = role;
        mUserId = userId;
        mUserName = userName;
        mBarId = barId;
    }
}
