package com.renvemex.network.file.transfer;

/** A file server answer: its command (type) and, for errors and part acks, a code or part id. */
final class TransferResult {
	final int type;
	final int detail;

	TransferResult(int type) {
		this(type, 0);
	}

	TransferResult(int type, int detail) {
		this.type = type;
		this.detail = detail;
	}
}
