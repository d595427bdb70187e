package com.zalsabex.protocol.buddy;

import Auth.Buddy.S2C.RequestUserInfoResult;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.chatcodec.UserSearchRequest;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

/**
 * Handles a user's info that the server pushes without being asked (a RequestUserInfoResult with
 * no request of this client behind it): the user cache and database are updated as for an
 * answer, and "user_info_arrive" names the user. Command 110 is this project's choice.
 */
public final class UserInfoProcessor extends ResponseHandler {

    @Override
    public final int getCommand() {
        return 110;
    }

    @Override
    public final int getErrorCommand() {
        return 110;
    }

    @Override
    protected final void handleResponse(byte[] buffer, int length) throws Exception {
        RequestUserInfoResult result = MediaProtocol.parser.parseFrom(buffer, 0, length, RequestUserInfoResult.class);
        if (result.UserId == null || result.UserInfo == null) {
            Logger.warn("user info push without user: %s", result);
            return;
        }
        UserInfoManager.getInstance().updateFromRequestResult(result);
        UserInfoManager.getInstance().saveExtendedInfo(result.UserInfo2, result.UserId);

        UserSearchRequest request = new UserSearchRequest();
        request.addUserId(result.UserId.intValue());
        EventBus2.getNetworkBus().postEvent("user_info_arrive", new BusEvent(request));
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.warn("user info push failed request_id = %s", requestId);
    }
}
