package com.veltenex.log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex forms of bytes and their MD5 digests, for keys, file names and password hashes. */
public final class BytesFormatter {

	private static final char[] HEX = "0123456789abcdef".toCharArray();
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private BytesFormatter() {
	}

	/** Lower-case hex, two digits a byte. */
	public static String toHexString(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
			out[i * 2 + 1] = HEX[bytes[i] & 0xf];
		}
		return new String(out);
	}

	/** The bytes in hex, sixteen a line, for the log. */
	public static String format(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			if (i > 0) {
				sb.append(i % 16 == 0 ? '\n' : ' ');
			}
			sb.append(HEX[(bytes[i] >> 4) & 0xf]).append(HEX[bytes[i] & 0xf]);
		}
		return sb.toString();
	}

	private static MessageDigest md5Digest() {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** MD5 of the bytes, in hex. */
	public static String md5(byte[] bytes) {
		return toHexString(md5Digest().digest(bytes));
	}

	public static String digest(byte[] bytes) {
		return md5(bytes);
	}

	public static String hashBytes(byte[] bytes) {
		return md5(bytes);
	}

	public static String encode(byte[] bytes) {
		return md5(bytes);
	}

	/** MD5 of the string's UTF-8 bytes, in hex. */
	public static String hash(String s) {
		return md5(s.getBytes(UTF_8));
	}

	public static String hashString(String s) {
		return hash(s);
	}

	/** A file name for a URL or name: its MD5 in hex. */
	public static String toFileName(String s) {
		return hash(s);
	}

	/** MD5 of everything the stream holds, in hex; the stream is read to its end, not closed. */
	public static String hash(InputStream in) throws IOException {
		MessageDigest md = md5Digest();
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			md.update(buffer, 0, read);
		}
		return toHexString(md.digest());
	}
}
