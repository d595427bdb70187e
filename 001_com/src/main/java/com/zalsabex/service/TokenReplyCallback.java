/*
 * Continuation for the token Task. It logs any error, then sends the reply Messenger exactly one
 * Message: what=1 and arg1=1 with the token under "token", or arg1=2 on failure.
 */
package com.zalsabex.service;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

final class TokenReplyCallback implements Continuation
{
    final BridgeService service;
    final Messenger messenger;

    TokenReplyCallback(BridgeService bridgeservice, Messenger messenger1)
    {
        service = bridgeservice;
        messenger = messenger1;
    }

    @Override
    public Object then(Task task) throws Exception
    {
        Message message;
        android.os.Bundle bundle;
        if(task.getError() != null)
        {
            Logger.error(task.getError());
        }
        // A faulted Task has no result, so an error and an empty token both take the arg1=2
        // branch.
        if(task.isCompleted() && !TextUtils.isEmpty((CharSequence)task.getResult()))
        {
            Logger.debug("authentication via service - token acquired");
            message = new Message();
            message.arg1 = 1;
            message.what = 1;
            bundle = new Bundle();
            bundle.putString("token", (String)task.getResult());
            message.setData(bundle);
            messenger.send(message);
        } else
        {
            Logger.debug("authentication via service - cannot get token");
            message = new Message();
            message.arg1 = 2;
            // The failure reply leaves what at 0, so the client tells the two cases apart by arg1.
            // A RemoteException from send propagates out of then.
            messenger.send(message);
        }
        return null;
    }
}
