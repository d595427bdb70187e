/*
 * Handles command 85 balance replies: the body is parsed on the calling thread, then the profile
 * check and update run through Task.call on Task.UI_THREAD_EXECUTOR. The updated profile is stored
 * back in AppContext before "UserCurrencyUpdateEvent" is posted, so a listener reading the profile
 * sees the new balance.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;

import bolts.Task;

import java.util.concurrent.Callable;
import java.io.IOException;

public final class UserCurrencyProcessor extends PacketHandler {
    @Override
    public int commandId()
    {
        return 85;
    }

    @Override
    public void handlePacket(byte[] data, int len) throws IOException
    {
        // Declared final so the anonymous Callable can use it.
        final UserCurrencyReply reply = PacketRegistry.wire.parseFrom(data, 0, len, UserCurrencyReply.class);
        Logger.info("new balance %s", reply);

        Task.call(new Callable<Object>() {

            @Override
            public Object call() {
                MyProfile profile = AppContext.getInstance().getProfile();
                // A reply for a different user id is ignored: no profile change and no event.
                if (profile.getId() == reply.UserId.intValue()) {
                    profile.updateCurrency(reply);
                    AppContext.getInstance().setProfile(profile);
                    EventBus2.post(UserCurrencyEventFactory.create(reply));
                }
                return null;
            }

        }, Task.UI_THREAD_EXECUTOR);
    }
}
