package com.ixtefen.rtmp.resources;

import com.zalsabex.R;

/**
 * The raw resources this package names, each the id the app's resource table gives it.
 */
public final class ShaderIds {
    public static final int ffmpeg = R.raw.ffmpeg;
}
