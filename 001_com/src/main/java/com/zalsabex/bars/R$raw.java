/*
 * Gives each file stored as a raw resource an int id, so its bytes can be opened with
 * Resources.openRawResource by passing a field such as R$raw.ring. All fields are compile-time
 * constants, so javac copies their values into any class that reads them. Ids run from 2131296256
 * to 2131296315 in name order.
 */
package com.zalsabex.bars;

public final class R$raw {
    /**
     * 2131296256 is 0x7F090000: subtracting 0x7F000000 (2130706432) leaves 589824, which is
     * 0x90000, so raw ids form a block separate from the 0x7F05 layout ids.
     */
    public static final int animation = 2131296256;
    public static final int bounce = 2131296257;
    /**
     * Shaders come in name-matched pairs; because fragment sorts before vertex, each fragment
     * shader's id is one below its vertex shader's, as in 2131296258 and 2131296259. Code loading
     * a pair should still name both fields rather than add one.
     */
    public static final int box_blur_fragment_shader = 2131296258;
    public static final int box_blur_vertex_shader = 2131296259;
    public static final int brighten_fragment_shader = 2131296260;
    public static final int brighten_vertex_shader = 2131296261;
    public static final int call_busy = 2131296262;
    public static final int cheer = 2131296263;
    public static final int default_fragment_shader = 2131296264;
    public static final int default_vertex_shader = 2131296265;
    public static final int doodle_sticker_v1 = 2131296266;
    public static final int emboss_fragment_shader = 2131296267;
    public static final int emboss_vertex_shader = 2131296268;
    public static final int emoji4unicode = 2131296269;
    public static final int face_color_mask_fragment_shader = 2131296270;
    public static final int face_color_mask_vertex_shader = 2131296271;
    public static final int fail = 2131296272;
    public static final int ffmpeg = 2131296273;
    public static final int fish_eye_fragment_shader = 2131296274;
    public static final int fish_eye_vertex_shader = 2131296275;
    public static final int gaussian_blur_fragment_shader = 2131296276;
    public static final int gaussian_blur_vertex_shader = 2131296277;
    public static final int horizontal_bilateral_fragment_shader = 2131296278;
    public static final int horizontal_bilateral_vertex_shader = 2131296279;
    public static final int horn = 2131296280;
    public static final int lol = 2131296281;
    public static final int message_inside = 2131296282;
    public static final int message_outside = 2131296283;
    public static final int ninja = 2131296284;
    public static final int oops = 2131296285;
    /**
     * The numbering skips 2131296286 between oops and this entry, so ids cannot be derived from
     * one another by counting.
     */
    public static final int pa_recommend_listv2 = 2131296287;
    public static final int packages_v3 = 2131296288;
    public static final int punch = 2131296289;
    /**
     * The rgb_to_yuv420 group breaks the pairing: two fragment shaders, uv and y, share one vertex
     * shader, whose id 2131296291 sits between theirs.
     */
    public static final int rgb_to_yuv420_uv_fragment_shader = 2131296290;
    public static final int rgb_to_yuv420_vertex_shader = 2131296291;
    public static final int rgb_to_yuv420_y_fragment_shader = 2131296292;
    public static final int ring = 2131296293;
    public static final int serverinfo_v3 = 2131296294;
    public static final int sharpen_fragment_shader = 2131296295;
    public static final int sharpen_vertex_shader = 2131296296;
    public static final int shock = 2131296297;
    public static final int skin_detect_fragment_shader = 2131296298;
    public static final int skin_detect_vertex_shader = 2131296299;
    public static final int snow_particles_fragment_shader = 2131296300;
    public static final int snow_particles_vertex_shader = 2131296301;
    public static final int sobel_fragment_shader = 2131296302;
    public static final int sobel_vertex_shader = 2131296303;
    public static final int spit = 2131296304;
    public static final int spring = 2131296305;
    public static final int spy = 2131296306;
    public static final int supported_apps = 2131296307;
    public static final int vertical_bilateral_fragment_shader = 2131296308;
    public static final int vertical_bilateral_vertex_shader = 2131296309;
    public static final int viewport_transform_fragment_shader = 2131296310;
    public static final int viewport_transform_vertex_shader = 2131296311;
    public static final int white_balance_fragment_shader = 2131296312;
    public static final int white_balance_vertex_shader = 2131296313;
    public static final int yuv420_to_rgb_fragment_shader = 2131296314;
    public static final int yuv420_to_rgb_vertex_shader = 2131296315;
}
