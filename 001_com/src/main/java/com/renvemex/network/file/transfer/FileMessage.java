package com.renvemex.network.file.transfer;

/** One transfer's request id and its number of blocks. */
class FileMessage {
	final int totalBlocks;
	final String requestId;

	FileMessage(int totalBlocks, String requestId) {
		this.totalBlocks = totalBlocks;
		this.requestId = requestId;
	}
}
