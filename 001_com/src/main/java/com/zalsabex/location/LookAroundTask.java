/*
 * Background part of a look-around reply: passes the request id, the users found and the paging
 * cursor to the look-around manager, then stores the current time in milliseconds as
 * last_lookaround.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LookAroundManager;
import com.veltenex.manager.PrivacySettings;

import java.util.concurrent.Callable;

final class LookAroundTask implements Callable
{
    final LocationResponseProcessor owner;
    final MobileUserLocationResponse response;

    LookAroundTask(LocationResponseProcessor owner, MobileUserLocationResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Object call()
    {
    	Logger.log("lookaround getLookaround users result back");
        LookAroundManager.getInstance().onLocationUsers(new RequestId(response.RequestId), response.User, response.Cursor);
        // This is recorded after the manager call, so if that call throws, the previous timestamp
        // is kept.
        PrivacySettings.getInstance()._setLong("last_lookaround", TimeUtils.nowMillis());
        
        return null;
    }

}
