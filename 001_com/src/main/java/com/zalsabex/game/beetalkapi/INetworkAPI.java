package com.zalsabex.game.beetalkapi;

/**
 * Raw frames on the chat connection, through ApiManager.getNetworkAPI().
 */
public interface INetworkAPI {

	boolean sendRawData(byte[] data);
}
