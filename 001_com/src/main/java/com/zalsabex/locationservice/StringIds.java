package com.zalsabex.locationservice;

import com.zalsabex.R;

/**
 * The string resources this package names, each the id the app's resource table gives it.
 */
public final class StringIds {
    public static final int hud_loading = R.string.hud_loading;
    public static final int hud_location_internal_error = R.string.hud_location_internal_error;
    public static final int hud_location_other_error = R.string.hud_location_other_error;
    public static final int label_choose_location = R.string.label_choose_location;
    public static final int label_identify_location = R.string.label_identify_location;
    public static final int label_locate_position = R.string.label_locate_position;
    public static final int label_location = R.string.label_location;
    public static final int label_location_retrieving = R.string.label_location_retrieving;
    public static final int label_unable_get_location = R.string.label_unable_get_location;
    public static final int location_separator = R.string.location_separator;
    public static final int text_location_detail = R.string.text_location_detail;
    public static final int text_please_check_network_connection = R.string.text_please_check_network_connection;
}
