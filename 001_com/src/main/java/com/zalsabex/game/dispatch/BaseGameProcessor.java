/*
 * Base for game sub-command processors: process calls handlePacket and logs any exception it
 * throws, so none reaches the caller.
 */
package com.zalsabex.game.dispatch;

import com.veltenex.log.Logger;
import com.veltenex.protocol.SubCommandProcessor;

public abstract class BaseGameProcessor implements SubCommandProcessor {
	@Override
	public void process(byte data[], int offset, int length) {
		try {
			handlePacket(data, offset, length);
		}
		catch(Exception e) {
			Logger.exception(e);
		}
	}
	
	public abstract void handlePacket(byte[] data, int offset, int length) throws Exception;
}
