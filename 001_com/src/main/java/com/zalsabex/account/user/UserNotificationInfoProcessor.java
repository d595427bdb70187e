/*
 * Receives the user's notification settings: the parsed UserNotificationInfo is posted to
 * UserNotificationRequest's live data for observers, and the device's current default time zone id
 * is saved through LocaleHelper at the same moment. Command 6 serves both replies and errors, and
 * a timeout is only logged.
 */
package com.zalsabex.account.user;

import Auth.S2C.UserNotificationInfo;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.request.UserNotificationRequest;
import com.veltenex.protocol.ResponseHandler;

import java.util.TimeZone;
import java.io.IOException;

public final class UserNotificationInfoProcessor extends ResponseHandler
{

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        UserNotificationInfo userRes = MediaProtocol.parser.parseFrom(buffer, 0, length, UserNotificationInfo.class);

        // A null parse result skips both the post and the time-zone save.
        if (userRes != null)
        {
            UserNotificationRequest.getLiveData().postValue(userRes);
            LocaleHelper.saveTimeZone(TimeZone.getDefault().getID());
        }
    }

    @Override
    public final int getErrorCommand()
    {
        return 6;
    }

    @Override
    public final int getCommand()
    {
        return 6;
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("request user notification info failed request_id = %s", requestId);
    }
}
