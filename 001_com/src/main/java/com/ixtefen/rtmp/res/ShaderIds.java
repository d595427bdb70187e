package com.ixtefen.rtmp.res;

import com.zalsabex.R;

/**
 * The raw resources this package names, each the id the app's resource table gives it.
 */
public final class ShaderIds {
    public static final int brighten_fragment_shader = R.raw.brighten_fragment_shader;
    public static final int brighten_vertex_shader = R.raw.brighten_vertex_shader;
    public static final int default_fragment_shader = R.raw.default_fragment_shader;
    public static final int default_vertex_shader = R.raw.default_vertex_shader;
    public static final int horizontal_bilateral_fragment_shader = R.raw.horizontal_bilateral_fragment_shader;
    public static final int horizontal_bilateral_vertex_shader = R.raw.horizontal_bilateral_vertex_shader;
    public static final int vertical_bilateral_fragment_shader = R.raw.vertical_bilateral_fragment_shader;
    public static final int vertical_bilateral_vertex_shader = R.raw.vertical_bilateral_vertex_shader;
}
