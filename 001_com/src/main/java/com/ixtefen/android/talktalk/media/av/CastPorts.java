/*
 * Ports compared with each endpoint's port when AvSessionManager sets the third CastServer
 * argument.
 */
package com.ixtefen.android.talktalk.media.av;

public final class CastPorts
{
	public static int audioPort = 18080;
	public static int videoPort = 18090;
}
