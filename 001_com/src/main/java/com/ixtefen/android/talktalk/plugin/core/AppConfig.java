/*
 * Holds process-wide settings as mutable statics, filled by a static initializer when the class
 * first loads. AppContext.init later overwrites some of them: serverAddress, which the initializer
 * leaves unset, and avatarUrlFormat, whose %s it fills with the screen density bucket. The
 * ByteString constants are fixed.
 */
package com.ixtefen.android.talktalk.plugin.core;

import java.util.Locale;

import okio.ByteString;

// CHECKSTYLE:OFF
public final class AppConfig {
	/**
	 * Assigned only by AppContext.init: host plus ":19200" in test mode, otherwise an empty
	 * string; null before init.
	 */
	public static String serverAddress;
	public static String fileStoreUrl;
	public static String blankText;
	public static Locale defaultLocale;

	/**
	 * Holds a %s format until AppContext.init formats it with the density bucket; after that it is
	 * a finished string.
	 */
	public static String avatarUrlFormat;
	public static String joinLinkFormat;
	public static String joinUrlFormat;
	public static int clientType;
	public static int maxNameLength;
	public static String apiVersion;
	public static int softwareVersion;
	public static int protocolType;
	public static String guestToken;
	public static String guestSession;
	public static String htmlPrefix;
	public static int bytesPerChar;

	/**
	 * Both this and blankBytes are zero-length; defaultBytes refers to this same object.
	 */
	public static final ByteString emptyBytes = ByteString.of(new byte[] {});
	public static final ByteString blankBytes = ByteString.of(new byte[] {});
	public static final ByteString tokenBytes = ByteString.of(new byte[] {'T', 'W'});
	public static final ByteString defaultBytes = emptyBytes;
	static {
		AppConfig.fileStoreUrl = "http://files.example:8081/file/";
		AppConfig.blankText = "";
		AppConfig.defaultLocale = new Locale("", "");

		AppConfig.avatarUrlFormat = "http://cdn.example/chat/chat_android/img/%s/avatar_normal_icon_s.png";
		AppConfig.joinLinkFormat = "http://join.example/join/%1$d/%2$d";
		AppConfig.joinUrlFormat = "http://join.example/join/%1$d/%2$d";
		AppConfig.clientType = 4;
		AppConfig.maxNameLength = 14;
		AppConfig.apiVersion = "1";
		AppConfig.softwareVersion = 12121;
		AppConfig.protocolType = 4;
		AppConfig.guestToken = "guest!@#$";
		AppConfig.guestSession = "guest!@#$";
		AppConfig.htmlPrefix = "<html>";
		AppConfig.bytesPerChar = 3;
	}
}
