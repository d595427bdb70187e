/*
 * Applies a single user's info reply: UserInfoManager is updated with the basic and extended info,
 * and the pending request for that user id is cancelled. When the reply concerns the signed-in
 * user and carries a UniqueId, the custom id, birthday and relationship are also copied into
 * MyInfoManager and saved. If the reply echoes a request id, a UserSearchRequest built from it is
 * posted as "user_info_arrive" with the user id filled in.
 */
package com.zalsabex.account.user;

import Auth.Buddy.S2C.RequestUserInfoResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.chatcodec.UserSearchRequest;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class UserInfoResultProcessor extends ResponseHandler
{
    @Override
    public final int getCommand()
    {
        return 112;
    }

    @Override
    public final int getErrorCommand()
    {
        return 112;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        RequestUserInfoResult userRes = MediaProtocol.parser.parseFrom(buffer, 0, length, RequestUserInfoResult.class);
        int userID = userRes.UserId;
        UserSearchRequest request = null;

        // Replies without a RequestId update the caches only and post no event.
        if (userRes.RequestId != null)
        {
            request = new UserSearchRequest(userRes.RequestId.intValue());
        }

        UserInfoManager.getInstance().updateFromRequestResult(userRes);
        UserInfoManager.getInstance().saveExtendedInfo(userRes.UserInfo2, userRes.UserId);
        UserInfoManager.getInstance().cancelRequest(userRes.UserId);

        // UniqueId gates the whole MyInfoManager update, so a reply for the signed-in user without
        // it also leaves birthday and relationship unchanged.
        if (userRes.UserId == MyInfoManager.getInstance().getUserId2())
        {
            if (userRes.UniqueId != null)
            {
                MyInfoManager.getInstance().setCustomizedId2(userRes.UniqueId);
                MyInfoManager.getInstance().setBirthday2(UserInfoManager.toGregorianBirthday(userRes.UserInfo.Birthday));
                MyInfoManager.getInstance().setRelationship2(userRes.UserInfo.Relationship);
                MyInfoManager.getInstance().saveMyInfo();
            }
        }

        if (request != null)
        {
            request.setUserId(userID);

            BusEvent e3 = new BusEvent(request);
            EventBus2.getNetworkBus().postEvent("user_info_arrive", e3);
        }
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("request user info result failed request_id = %s", requestId);
    }
}
