package com.veltenex.data;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okio.ByteString;

/**
 * A 64-bit id that ties a request to its answer. A new RequestId() takes the next id of this
 * process; the others wrap an id that came back from the server (8 bytes, little-endian).
 */
public class RequestId {

	private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

	private final long id;

	public RequestId() {
		this.id = NEXT.incrementAndGet();
	}

	public RequestId(long id) {
		this.id = id;
	}

	public RequestId(String id) {
		this.id = Long.parseLong(id);
	}

	public RequestId(byte[] bytes) {
		long v = 0;
		if (bytes != null) {
			for (int i = Math.min(bytes.length, 8) - 1; i >= 0; i--) {
				v = (v << 8) | (bytes[i] & 0xffL);
			}
		}
		this.id = v;
	}

	public RequestId(ByteString bytes) {
		this(bytes == null ? null : bytes.toByteArray());
	}

	public Long getId() {
		return id;
	}

	public Long getValue() {
		return id;
	}

	/** The id as 8 bytes, little-endian. */
	public byte[] toBytes() {
		byte[] out = new byte[8];
		long v = id;
		for (int i = 0; i < 8; i++) {
			out[i] = (byte) v;
			v >>>= 8;
		}
		return out;
	}

	public byte[] getBytes() {
		return toBytes();
	}

	public byte[] toByteArray() {
		return toBytes();
	}

	/** The id as the protocol's 8-byte field. */
	public ByteString getProtocolId() {
		return ByteString.of(toBytes());
	}

	public ByteString toProtoId() {
		return getProtocolId();
	}

	public String getKey() {
		return asString();
	}

	public int asInt() {
		return (int) id;
	}

	/** Takes a fresh id from the sequence. */
	public long next() {
		return NEXT.incrementAndGet();
	}

	/** Takes a fresh id from the sequence, as a string. */
	public String generate() {
		return Long.toString(next());
	}

	public String asString() {
		return Long.toString(id);
	}

	public String toHexString() {
		return String.format(Locale.ENGLISH, "%016x", id);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RequestId && ((RequestId) o).id == id;
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public String toString() {
		return asString();
	}
}
