/*
 * Handles game sub-command 0x01. It decodes a GameOAuthResponse from the given slice of the
 * payload and passes it to GameAuthManager; decode errors are logged by BaseGameProcessor.
 */
package com.zalsabex.game.dispatch;

import Mobile.Game.GameOAuthResponse;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.manager.game.GameAuthManager;

public final class GameOAuthResponseProcessor extends BaseGameProcessor {

	@Override
	public void handlePacket(byte[] data, int offset, int length) throws Exception {
		GameOAuthResponse resp = MediaProtocol.wire.parseFrom(data,offset,length, GameOAuthResponse.class);
		GameAuthManager.getInstance().onAuthResponse(resp);	
	}
	
	@Override
	public int getCommand() {
		return 0x01;
	}
}
