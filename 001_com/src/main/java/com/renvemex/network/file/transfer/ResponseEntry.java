/*
 * Pairs a packet read from the connection, or the FileException that ended that read, with its
 * owning client.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.tcp.Packet;

final class ResponseEntry {
	FileException error;
	/**
	 * Null when error is set; upload tests this field to tell an error entry from a reply.
	 */
	Packet packet;
	
	final FileTransferClient owner;
	public ResponseEntry(FileTransferClient owner, FileException error, Packet packet) {
		this.owner = owner;
		this.error = error;
		this.packet = packet;
	}
}
