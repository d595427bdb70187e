package com.zalsabex.video;

import com.zalsabex.R;

/**
 * The drawable resources this package names, each the id the app's resource table gives it.
 */
public final class DrawableRes {
    public static final int avatar_def = R.drawable.avatar_def;
    public static final int music_use_bg = R.drawable.music_use_bg;
    public static final int video_bgmusic_ic_download = R.drawable.video_bgmusic_ic_download;
    public static final int video_ic_fo = R.drawable.video_ic_fo;
    public static final int video_ic_following = R.drawable.video_ic_following;
    public static final int video_ic_like = R.drawable.video_ic_like;
    public static final int video_ic_like_default = R.drawable.video_ic_like_default;
    public static final int video_ic_music = R.drawable.video_ic_music;
    public static final int video_ic_music_choose = R.drawable.video_ic_music_choose;
    public static final int video_ic_record = R.drawable.video_ic_record;
    public static final int video_ic_sticker_delete_bg = R.drawable.video_ic_sticker_delete_bg;
    public static final int video_ic_sticker_delete_bg_red = R.drawable.video_ic_sticker_delete_bg_red;
    public static final int video_ic_sticker_deleted = R.drawable.video_ic_sticker_deleted;
    public static final int video_ic_stop = R.drawable.video_ic_stop;
    public static final int video_ic_vioce = R.drawable.video_ic_vioce;
    public static final int sticker_placeholder = R.drawable.sticker_placeholder;
    public static final int video_ic_left = R.drawable.video_ic_left;
    public static final int video_ic_middle = R.drawable.video_ic_middle;
    public static final int video_ic_right = R.drawable.video_ic_right;
    public static final int video_ic_test_bgcolor = R.drawable.video_ic_test_bgcolor;
    public static final int video_ic_test_default = R.drawable.video_ic_test_default;
    public static final int video_ic_test_opacity = R.drawable.video_ic_test_opacity;
}
