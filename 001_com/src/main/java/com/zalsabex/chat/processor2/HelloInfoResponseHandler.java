package com.zalsabex.chat.processor2;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.TokenModelHolder;
import com.veltenex.protocol.ResponseHandler;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;

import bolts.Task;

public final class HelloInfoResponseHandler extends ResponseHandler
{
    @Override
    protected final void handleResponse(final byte[] array, final int n) throws Exception {
        Logger.debug("HelloInfo process");
        final HelloInfoResult helloInfoResult = MediaProtocol.parser.parseFrom(array, HelloInfoResult.class);
        Logger.debug("HelloInfoResult %s", helloInfoResult.toString());
        UserInfoManager.getInstance().setRequestTag(helloInfoResult.Token);
        TokenModelHolder.getTokenModel().setToken(helloInfoResult.Token);
        // The token is stored before the task starts; bolts runs the callable on its background
        // executor, and the returned Task is dropped.
        Task.callInBackground(new HelloInfoTask(this, helloInfoResult));
    }

    @Override
    public final int getCommand() {
        return 1;
    }

    @Override
    protected final void onTimeoutMessage(final String s) {
    }

    @Override
    public final int getErrorCommand() {
        return 0;
    }
}
