/*
 * Handles command 107 responses carrying a user signature list. It parses the payload and stores
 * the list's version in the user database. It then hands the signatures to a background task. No
 * error command is registered (0), and timeouts are ignored.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.UserSignatureList;

import com.veltenex.orm.main.UserDatabase;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

public final class SignatureListProcessor extends ResponseHandler
{

    public SignatureListProcessor()
    {
    }

    @Override
    public final int getCommand()
    {
        return 107;
    }

    @Override
    public final int getErrorCommand()
    {
        return 0;
    }

    @Override
    public final void handleResponse(byte abyte0[], int i) throws IOException
    {
        UserSignatureList usersignaturelist = MediaProtocol.parser.parseFrom(abyte0, 0, i, UserSignatureList.class);
        UserDatabase userDatabase = UserDatabase.getInstance();
        // The length parameter is reused to hold the version, so a list without Version is stored
        // as 0; for example, a missing Version writes setVersion(1, 0).
        i = 0;
        if (usersignaturelist.Version != null)
            i = usersignaturelist.Version.intValue();
        userDatabase.setVersion(1, i);
        // Applying the signatures runs on the background executor, so the version is already saved
        // before the buddy data changes.
        BackgroundExecutor backgroundexecutor = BackgroundExecutor.getInstance();
        SignatureUpdateTask signatureupdatetask = new SignatureUpdateTask(this, usersignaturelist);
        backgroundexecutor.execute(signatureupdatetask);
    }

    @Override
    protected final void onTimeoutMessage(String s)
    {
    }
}
