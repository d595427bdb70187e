/*
 * Publishes, from the loop scheduler, a pair of the request id and the user ids to the chat
 * events' location subject after CryptoLocationTask has saved those users' geo records.
 */
package com.zalsabex.location;

import android.util.Pair;

import com.veltenex.data.RequestId;
import com.veltenex.manager.chat.ChatManagerHolder;

import java.util.List;

final class LocationSaveTask implements Runnable
{
    final CryptoLocationTask owner;
    final RequestId request;
    final List userIds;
    
    LocationSaveTask(CryptoLocationTask owner, RequestId request, List userIds) {
        this.owner = owner;
        this.request = request;
        this.userIds = userIds;
    }


    @Override
    public final void run()
    {
        ChatManagerHolder.getInstance().events.locationSubject().post(new Pair(request, userIds));
    }

}
