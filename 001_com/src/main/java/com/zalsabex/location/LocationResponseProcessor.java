/*
 * Decodes a user-location reply and dispatches it by its Action string. Shake and radar replies go
 * to tasks on the background executor. A look reply runs LookAroundTask on any thread and then
 * LookAroundCallback on the UI thread. A flip reply is handled at once on the calling thread, and
 * a loc reply starts decoding only when encrypted users are present. Any other action is dropped.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import bolts.Task;

import com.zalsabex.flip.FlipManager;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;

public final class LocationResponseProcessor extends ResponseHandler {
	@Override
	protected void handleResponse(byte[] buffer, int len) throws Exception {
        MobileUserLocationResponse response = MediaProtocol.wire.parseFrom(buffer, 0, len, MobileUserLocationResponse.class);
		String type = response.Action;
		
		if (type.equals("shake")) {
			// handle radar shake response
		    BackgroundExecutor.getInstance().post(new RadarShakeTask(this, response));
		} else if (type.equals("look")) {
			// handle look about response
			Task.call(new LookAroundTask(this, response), AnyThreadExecutor.executor).continueWith(new LookAroundCallback(this, response), Task.UI_THREAD_EXECUTOR);
		} else if (type.equals("flip")) {
			FlipManager.getInstance().loadRecommendations(response.User, response.RequestId);
		} else if (type.equals("loc")) {
			// Without CryptoUser entries there is nothing to decode, so no task runs and no
			// notification follows.
			if(response.CryptoUser != null) {
			    BackgroundExecutor.getInstance().post(new CryptoLocationTask(this, response));
			}
		} else if (type.equals("radar")) {
		    BackgroundExecutor.getInstance().post(new RadarTask(this, response));
		}
	}

    @Override
    public int getCommand() {
        return 129;
    }

    @Override
    protected void onTimeoutMessage(String message) {}
    
    @Override
    public int getErrorCommand() {
        return 0;
    }

}
