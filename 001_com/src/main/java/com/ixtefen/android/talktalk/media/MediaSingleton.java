/*
 * Holds one lazily built instance, created on the first getInstance call and returned unchanged
 * afterwards.
 */
package com.ixtefen.android.talktalk.media;

public final class MediaSingleton
{
	private static MediaSingleton instance = null;

	public static MediaSingleton getInstance()
	{
		if (instance == null)
		{
			instance = new MediaSingleton();
		}
		return instance;
	}

	private MediaSingleton()
	{
	}
}
