package com.zalsabex.video;

import com.zalsabex.R;

/**
 * The string resources this package names, each the id the app's resource table gives it.
 */
public final class StringIds {
    public static final int atom_init_error = R.string.atom_init_error;
    public static final int atom_init_ffmpeg = R.string.atom_init_ffmpeg;
    public static final int bt_background_music_error = R.string.bt_background_music_error;
    public static final int bt_dialog_deleted_video_message = R.string.bt_dialog_deleted_video_message;
    public static final int bt_dialog_deleted_video_title = R.string.bt_dialog_deleted_video_title;
    public static final int bt_dialog_private_video_message = R.string.bt_dialog_private_video_message;
    public static final int bt_dialog_private_video_title = R.string.bt_dialog_private_video_title;
    public static final int bt_report_illegal_activities = R.string.bt_report_illegal_activities;
    public static final int bt_report_others = R.string.bt_report_others;
    public static final int bt_report_porn = R.string.bt_report_porn;
    public static final int bt_report_scam = R.string.bt_report_scam;
    public static final int bt_share_video_to = R.string.bt_share_video_to;
    public static final int bt_sound = R.string.bt_sound;
    public static final int bt_toast_delete_error = R.string.bt_toast_delete_error;
    public static final int bt_toast_delete_success = R.string.bt_toast_delete_success;
    public static final int bt_video_duration_format = R.string.bt_video_duration_format;
    public static final int bt_video_fail_to_open_camera = R.string.bt_video_fail_to_open_camera;
    public static final int bt_video_sharing_hint = R.string.bt_video_sharing_hint;
    public static final int bt_video_too_long = R.string.bt_video_too_long;
    public static final int bt_video_too_short = R.string.bt_video_too_short;
    public static final int cannot_generate_video = R.string.cannot_generate_video;
    public static final int bt_music_percentage = R.string.bt_music_percentage;
    public static final int bt_use_music = R.string.bt_use_music;
    public static final int cannot_save_cover_image = R.string.cannot_save_cover_image;
    public static final int hint_max_stickers = R.string.hint_max_stickers;
    public static final int hint_max_text = R.string.hint_max_text;
    public static final int cannot_save_video_duplicated = R.string.cannot_save_video_duplicated;
    public static final int cannot_save_video_exception = R.string.cannot_save_video_exception;
    public static final int comments_label = R.string.comments_label;
    public static final int delete = R.string.delete;
    public static final int delete_confirm = R.string.delete_confirm;
    public static final int discard_change_confirm = R.string.discard_change_confirm;
    public static final int hud_error_network = R.string.hud_error_network;
    public static final int hud_report_success = R.string.hud_report_success;
    public static final int label_busy_try_again = R.string.label_busy_try_again;
    public static final int label_report_video = R.string.label_report_video;
    public static final int label_report_video_comment = R.string.label_report_video_comment;
    public static final int need_device_feature_for_video = R.string.need_device_feature_for_video;
    public static final int no = R.string.no;
    public static final int save_video_success = R.string.save_video_success;
    public static final int selected_video_error = R.string.selected_video_error;
    public static final int selected_video_too_short = R.string.selected_video_too_short;
    public static final int yes = R.string.yes;
    public static final int cannot_extract_info_from_video = R.string.cannot_extract_info_from_video;
    public static final int tt_ok = R.string.tt_ok;
}
