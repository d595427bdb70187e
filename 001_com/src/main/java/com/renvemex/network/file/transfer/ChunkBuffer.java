/*
 * A FileMessage that also carries a data byte array and a done flag.
 */
package com.renvemex.network.file.transfer;

final class ChunkBuffer extends FileMessage {
	byte[] data = null;
	boolean done;

	public ChunkBuffer(int totalBlocks, String requestId) {
		super(totalBlocks, requestId);
	}	
}
