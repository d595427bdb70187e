/*
 * Maps names of integer entries to fixed int ids, with only static constants and a constructor
 * that holds no state. The values run without gaps from 2131623936 to 2131623951, a range that
 * does not overlap the dimen or font ids.
 */
package com.zalsabex.buzz;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131623937;
    public static final int abc_config_activityShortDur = 2131623938;
    public static final int app_bar_elevation_anim_duration = 2131623939;
    public static final int bottom_sheet_slide_duration = 2131623940;
    public static final int cancel_button_image_alpha = 2131623941;
    public static final int config_tooltipAnimTime = 2131623942;
    public static final int default_circle_indicator_orientation = 2131623943;
    public static final int default_title_indicator_footer_indicator_style = 2131623944;
    public static final int default_title_indicator_line_position = 2131623945;
    public static final int default_underline_indicator_fade_delay = 2131623946;
    public static final int default_underline_indicator_fade_length = 2131623947;
    /**
     * This field holds the lowest value, 2131623936, although its name sorts in the middle. The
     * other fields follow in name order from 2131623937.
     */
    public static final int design_snackbar_text_max_lines = 2131623936;
    public static final int google_play_services_version = 2131623948;
    public static final int hide_password_duration = 2131623949;
    public static final int show_password_duration = 2131623950;
    public static final int status_bar_notification_info_maxnum = 2131623951;

    public R$integer() {
    }
}
