/*
 * Stores a user's signature from a server reply: the Signature field is decoded with decodeUtf8
 * and written to UserInfoManager for that user id, and when the id is the signed-in user's, also
 * to MyInfoManager, which is then saved.
 */
package com.zalsabex.account.user;

import Auth.Buddy.S2C.UserSignatureInfo;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

public final class UserSignatureInfoProcessor extends ResponseHandler
{
    @Override
    public final int getCommand()
    {
        return 125;
    }

    @Override
    public final int getErrorCommand()
    {
        return 125;
    }

    @Override
    protected final void handleResponse(final byte[] buffer, final int length) throws IOException
    {
        UserSignatureInfo sig = MediaProtocol.parser.parseFrom(buffer, 0, length, UserSignatureInfo.class);
        int userID = sig.UserId;

        // A reply with a null Signature changes nothing, so an existing signature is kept rather
        // than cleared.
        if (sig.Signature != null)
        {
            String sigString = DecodeUtils.decodeUtf8(sig.Signature);

            UserInfoManager.getInstance().updateSignature(userID, sigString);

            if (sig.UserId == MyInfoManager.getInstance().getUserId2())
            {
                MyInfoManager.getInstance().setSignature2(sigString);

                MyInfoManager.getInstance().saveMyInfo();
            }
        }
    }

    @Override
    protected final void onTimeoutMessage(final String requestId)
    {
        Logger.error("request user signature failed request_id = %s", requestId);
    }

}
