/*
 * Bolts continuation that runs on the UI thread after LookAroundTask finishes and posts the
 * original reply to the look-around subject.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.manager.chat.ChatManagerHolder;

final class LookAroundCallback implements Continuation
{
    final LocationResponseProcessor owner;
    final MobileUserLocationResponse response;

    LookAroundCallback(LocationResponseProcessor owner, MobileUserLocationResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Object then(Task task)
    {
    	// continueWith runs this whether the task succeeded or failed, and the task's result is
    	// never read.
    	ChatManagerHolder.getInstance().events.lookAroundSubject().post(response);
        return null;
    }

}
