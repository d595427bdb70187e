package com.renvemex.network.protocol;

/**
 * Command converters
 * 
 */
public interface CommandMapper {

	/**
	 * convert command
	 */
	public int mapCommand(int command);
}
