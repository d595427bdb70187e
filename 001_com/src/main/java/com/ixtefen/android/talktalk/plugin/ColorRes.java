/*
 * Holds a fixed table of named integer identifiers in one final class, each exposed as a public
 * static final int for other code to read by name. Most fields get a literal initializer, which
 * makes them constant variables that javac copies into every class that reads them. A smaller
 * group is declared blank and filled in by the static block, so readers fetch those values at
 * runtime once the class is initialized. The last field takes its value from R.color in the
 * imported com.zalsabex package, tying this table to that generated class. There are no methods
 * and no mutable state; the only ordering that matters is class initialization.
 */
package com.ixtefen.android.talktalk.plugin;

import com.zalsabex.R;

/**
 * Declared final so it cannot be subclassed, and every field is static, so callers read
 * ColorRes.name without an instance.
 */
public final class ColorRes {
    /**
     * A static final int with a literal initializer is a compile-time constant. A class that reads
     * this field gets 2131755536 written into its own bytecode, so editing the literal here has no
     * effect on that class until it is recompiled too. The same holds for every field below that
     * carries an = value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131755536;
    public static final int abc_background_cache_hint_selector_material_light = 2131755537;
    public static final int abc_btn_colored_borderless_text_material = 2131755538;
    public static final int abc_btn_colored_text_material = 2131755539;
    public static final int abc_color_highlight_material = 2131755540;
    public static final int abc_hint_foreground_material_dark = 2131755541;
    public static final int abc_hint_foreground_material_light = 2131755542;
    /**
     * Values do not follow the alphabetical order of the names: this entry holds 2131755009, far
     * below its neighbours around 2131755543. Nothing can assume an identifier from a field's
     * position in the list.
     */
    public static final int abc_input_method_navigation_guard = 2131755009;
    public static final int abc_primary_text_disable_only_material_dark = 2131755543;
    public static final int abc_primary_text_disable_only_material_light = 2131755544;
    public static final int abc_primary_text_material_dark = 2131755545;
    public static final int abc_primary_text_material_light = 2131755546;
    public static final int abc_search_url_text = 2131755547;
    public static final int abc_search_url_text_normal = 2131755010;
    public static final int abc_search_url_text_pressed = 2131755011;
    public static final int abc_search_url_text_selected = 2131755012;
    public static final int abc_secondary_text_material_dark = 2131755548;
    public static final int abc_secondary_text_material_light = 2131755549;
    public static final int abc_tint_btn_checkable = 2131755550;
    public static final int abc_tint_default = 2131755551;
    public static final int abc_tint_edittext = 2131755552;
    public static final int abc_tint_seek_thumb = 2131755553;
    public static final int abc_tint_spinner = 2131755554;
    public static final int abc_tint_switch_track = 2131755555;
    public static final int accent_material_dark = 2131755013;
    public static final int accent_material_light = 2131755014;
    public static final int alert_color = 2131755015;
    public static final int avatar_border_bronze = 2131755017;
    public static final int avatar_border_silver = 2131755018;
    public static final int background_floating_material_dark = 2131755019;
    public static final int background_floating_material_light = 2131755020;
    public static final int background_gray = 2131755021;
    public static final int background_material_dark = 2131755022;
    public static final int background_material_light = 2131755023;
    public static final int banner_notification_text_normal = 2131755024;
    /**
     * Blank final: it has no initializer, so the static block must assign it exactly once, and
     * leaving the assignment out or making it twice is a compile error. Because it is not a
     * constant variable, a reader loads it at runtime after ColorRes is initialized and then sees
     * 2131755025.
     */
    public static final int banner_quantity_color;
    /**
     * The base zalsabex_gift_yellow is deferred to the static block, where it gets 2131755091. Its
     * _30, _50 and _pressed variants, holding 2131755092 to 2131755094, stay compile-time
     * constants and are inlined into callers.
     */
    public static final int zalsabex_gift_yellow;
    public static final int zalsabex_gift_yellow_30 = 2131755092;
    public static final int zalsabex_gift_yellow_50 = 2131755093;
    public static final int zalsabex_gift_yellow_pressed = 2131755094;
    public static final int zalsabex_theme_color;
    public static final int black;
    public static final int black_15 = 2131755127;
    public static final int black_20 = 2131755128;
    public static final int black_25 = 2131755129;
    /**
     * black_30 is the one blank entry in the black_ series. black_25 and black_40 inline
     * 2131755129 and 2131755131, while black_30 reads 2131755130 from the static block at runtime.
     * A switch can therefore use case black_25 but not case black_30, because a case label needs a
     * constant expression.
     */
    public static final int black_30;
    public static final int black_40 = 2131755131;
    public static final int black_70 = 2131755133;
    public static final int blue = 2131755134;
    public static final int bright_foreground_disabled_material_dark = 2131755135;
    public static final int bright_foreground_disabled_material_light = 2131755136;
    public static final int bright_foreground_inverse_material_dark = 2131755137;
    public static final int bright_foreground_inverse_material_light = 2131755138;
    public static final int bright_foreground_material_dark = 2131755139;
    public static final int bright_foreground_material_light = 2131755140;
    public static final int button_blue_highlight = 2131755159;
    public static final int button_blue_primary = 2131755160;
    public static final int button_blue_secondary = 2131755161;
    public static final int button_material_dark = 2131755162;
    public static final int button_material_light = 2131755163;
    public static final int button_pink_normal = 2131755164;
    public static final int button_pink_press = 2131755165;
    public static final int captcha_input_background_color = 2131755169;
    public static final int cardview_dark_background = 2131755170;
    public static final int cardview_light_background = 2131755171;
    public static final int cardview_shadow_end_color = 2131755172;
    public static final int cardview_shadow_start_color = 2131755173;
    public static final int chat_text_black = 2131755174;
    public static final int chat_text_gray;
    public static final int chat_text_orange = 2131755176;
    public static final int colorPrimary = 2131755187;
    public static final int colorPrimaryDark = 2131755188;
    public static final int confirm_button_normal = 2131755224;
    public static final int confirm_button_pressed = 2131755225;
    public static final int confirm_gift_cost;
    public static final int confirm_gift_divider;
    public static final int cover_button_pressed_80 = 2131755229;
    public static final int dark_orange = 2131755230;
    public static final int dark_theme_bg = 2131755231;
    public static final int default_line_indicator_selected_color = 2131755237;
    public static final int default_line_indicator_unselected_color;
    public static final int default_text_color = 2131755239;
    public static final int default_text_color_40 = 2131755240;
    public static final int default_text_color_50 = 2131755241;
    public static final int default_text_color_60 = 2131755242;
    public static final int design_bottom_navigation_shadow_color = 2131755247;
    /**
     * design_error holds 2131755562 while the design_ entries around it hold values near
     * 2131755248, another place where name order and value order differ.
     */
    public static final int design_error = 2131755562;
    public static final int design_fab_shadow_end_color = 2131755248;
    public static final int design_fab_shadow_mid_color = 2131755249;
    public static final int design_fab_shadow_start_color = 2131755250;
    public static final int design_fab_stroke_end_inner_color = 2131755251;
    public static final int design_fab_stroke_end_outer_color = 2131755252;
    public static final int design_fab_stroke_top_inner_color = 2131755253;
    public static final int design_fab_stroke_top_outer_color = 2131755254;
    public static final int design_snackbar_background_color = 2131755255;
    public static final int design_tint_password_toggle = 2131755563;
    public static final int dim_foreground_disabled_material_dark = 2131755256;
    public static final int dim_foreground_disabled_material_light = 2131755257;
    public static final int dim_foreground_material_dark = 2131755258;
    public static final int dim_foreground_material_light = 2131755259;
    public static final int disabled_button_blue = 2131755260;
    public static final int discover_ccu = 2131755261;
    public static final int divider_color;
    public static final int dj_gift_black = 2131755263;
    public static final int dj_gift_blue = 2131755264;
    public static final int dj_gift_gray = 2131755265;
    public static final int dj_profile_follow_pressed = 2131755266;
    public static final int dj_profile_following = 2131755267;
    public static final int effect_chosen_color;
    public static final int effect_divider_color;
    public static final int effect_name_color = 2131755274;
    public static final int end_broadcast_title = 2131755277;
    public static final int error_color_material = 2131755278;
    public static final int family_badge1_color = 2131755279;
    public static final int family_badge2_color = 2131755280;
    public static final int family_badge3_color = 2131755281;
    public static final int family_badge4_color = 2131755282;
    public static final int flower_circle_bg = 2131755284;
    public static final int flower_count_bg = 2131755285;
    public static final int flower_progress = 2131755286;
    public static final int flower_progress_gray = 2131755287;
    public static final int follow_background_color = 2131755288;
    public static final int followed_background_color = 2131755291;
    public static final int foreground_material_dark = 2131755293;
    public static final int foreground_material_light = 2131755294;
    public static final int gift_name_gray = 2131755296;
    public static final int gift_send_button_color = 2131755297;
    public static final int gray = 2131755298;
    public static final int grey = 2131755299;
    public static final int half_transparent = 2131755304;
    public static final int half_white = 2131755305;
    public static final int highlighted_text_material_dark = 2131755307;
    public static final int highlighted_text_material_light = 2131755308;
    public static final int hint_gray = 2131755310;
    public static final int home_menu_separation_line = 2131755313;
    public static final int hot_channel_separation_background = 2131755314;
    public static final int hot_channel_separation_line = 2131755315;
    public static final int income_value = 2131755316;
    public static final int input_bg = 2131755317;
    public static final int input_button_disabled = 2131755318;
    public static final int light_white = 2131755320;
    public static final int light_white_70 = 2131755321;
    public static final int list_focus_bg;
    public static final int live_ranking_normal = 2131755324;
    public static final int live_ranking_pressed = 2131755325;
    public static final int live_show_input_hint_color = 2131755566;
    public static final int material_blue_grey_800 = 2131755329;
    public static final int material_blue_grey_900 = 2131755330;
    public static final int material_blue_grey_950 = 2131755331;
    public static final int material_deep_teal_200 = 2131755332;
    public static final int material_deep_teal_500 = 2131755333;
    public static final int material_grey_100 = 2131755334;
    public static final int material_grey_300 = 2131755335;
    public static final int material_grey_50 = 2131755336;
    public static final int material_grey_600 = 2131755337;
    public static final int material_grey_800 = 2131755338;
    public static final int material_grey_850 = 2131755339;
    public static final int material_grey_900 = 2131755340;
    public static final int mobile_chat_gift_pink;
    public static final int mobile_chat_text_gray = 2131755342;
    public static final int mobile_chat_text_gray_40 = 2131755343;
    public static final int mobile_chat_text_gray_60 = 2131755344;
    public static final int mobile_chat_username;
    public static final int mobile_room_user_color = 2131755346;
    public static final int mobile_stream_background = 2131755347;
    public static final int name_text_dark = 2131755349;
    public static final int normal_button_blue = 2131755351;
    /**
     * This literal, 2131755008, is the smallest value in the class, though the field sits midway
     * through the alphabetical list.
     */
    public static final int notification_action_color_filter = 2131755008;
    public static final int notification_icon_bg_color = 2131755352;
    public static final int notification_material_background_media_default_color = 2131755353;
    public static final int ok_button_selector = 2131755567;
    public static final int playing_song_color = 2131755407;
    public static final int pressed_button_blue = 2131755409;
    public static final int primary_dark_material_dark = 2131755410;
    public static final int primary_dark_material_light = 2131755411;
    public static final int primary_material_dark = 2131755412;
    public static final int primary_material_light = 2131755413;
    public static final int primary_text_blue = 2131755414;
    public static final int primary_text_default_material_dark = 2131755415;
    public static final int primary_text_default_material_light = 2131755416;
    public static final int primary_text_disabled_material_dark = 2131755417;
    public static final int primary_text_disabled_material_light = 2131755418;
    public static final int primary_text_gray = 2131755419;
    public static final int profile_button_border = 2131755421;
    public static final int progress_gray = 2131755423;
    public static final int quantity_text_color = 2131755569;
    public static final int reminder_room_title = 2131755426;
    public static final int ripple_material_dark = 2131755432;
    public static final int ripple_material_light = 2131755433;
    public static final int search_hint = 2131755435;
    public static final int search_result_title_color = 2131755436;
    public static final int secondary_hint_gray = 2131755437;
    public static final int secondary_text_dark = 2131755438;
    public static final int secondary_text_default_material_dark = 2131755439;
    public static final int secondary_text_default_material_light = 2131755440;
    public static final int secondary_text_disabled_material_dark = 2131755441;
    public static final int secondary_text_disabled_material_light = 2131755442;
    public static final int sign_up_warning_red = 2131755443;
    public static final int spacing_gray = 2131755444;
    public static final int special_banner_receiver_color = 2131755445;
    public static final int special_banner_sender_color = 2131755446;
    public static final int spender_level_up_label = 2131755447;
    public static final int switch_thumb_disabled_material_dark = 2131755450;
    public static final int switch_thumb_disabled_material_light = 2131755451;
    /**
     * This pair of switch_thumb_ fields holds 2131755570 and 2131755571, while the surrounding
     * switch_thumb_ entries hold 2131755450 to 2131755453. The values are not numbered in sequence
     * across the group.
     */
    public static final int switch_thumb_material_dark = 2131755570;
    public static final int switch_thumb_material_light = 2131755571;
    public static final int switch_thumb_normal_material_dark = 2131755452;
    public static final int switch_thumb_normal_material_light = 2131755453;
    /**
     * Both system_message_ backgrounds are blank finals; the static block gives them 2131755454
     * and 2131755455.
     */
    public static final int system_message_background;
    public static final int system_message_background_pc;
    public static final int theme_text = 2131755488;
    public static final int theme_yellow;
    public static final int tip_color = 2131755496;
    public static final int tooltip_background_dark = 2131755497;
    public static final int tooltip_background_light = 2131755498;
    public static final int topup_orange = 2131755500;
    /**
     * transparent and tt_daily_rank_selected_bg are blank finals, assigned 2131755501 and
     * 2131755502 in the static block. Neither is usable as a switch case label.
     */
    public static final int transparent;
    public static final int tt_daily_rank_selected_bg;
    public static final int tt_gift_quantity_color = 2131755503;
    public static final int tt_light_blue;
    public static final int tt_light_orange = 2131755505;
    /**
     * All four tt_spender_ fields are blank finals, filled with 2131755506 through 2131755509 in
     * rank order inside the static block.
     */
    public static final int tt_spender_1st;
    public static final int tt_spender_2nd;
    public static final int tt_spender_3rd;
    public static final int tt_spender_4th;
    public static final int vip_avatar_border;
    public static final int vip_background = 2131755522;
    /**
     * white is deferred to the static block, where it gets 2131755523, while white_10 right after
     * it inlines 2131755524.
     */
    public static final int white;
    public static final int white_10 = 2131755524;
    public static final int white_20 = 2131755525;
    public static final int white_3 = 2131755526;
    /**
     * white_30 is the only blank entry among the numbered white_ variants; the static block gives
     * it 2131755527.
     */
    public static final int white_30;
    public static final int white_40 = 2131755528;
    public static final int white_50 = 2131755529;
    public static final int white_60 = 2131755530;
    public static final int white_65 = 2131755531;
    public static final int white_70 = 2131755532;
    public static final int white_80 = 2131755533;
    public static final int white_90 = 2131755534;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment here pairs with a blank final declared above. The block runs once, while
        // the JVM initializes ColorRes. Order within the block does not matter, because no value
        // is computed from another field.
        banner_quantity_color = 2131755025;
        zalsabex_gift_yellow = 2131755091;
        zalsabex_theme_color = 2131755120;
        black = 2131755125;
        black_30 = 2131755130;
        chat_text_gray = 2131755175;
        confirm_gift_cost = 2131755226;
        confirm_gift_divider = 2131755227;
        default_line_indicator_unselected_color = 2131755238;
        divider_color = 2131755262;
        effect_chosen_color = 2131755272;
        effect_divider_color = 2131755273;
        list_focus_bg = 2131755322;
        mobile_chat_gift_pink = 2131755341;
        mobile_chat_username = 2131755345;
        system_message_background = 2131755454;
        system_message_background_pc = 2131755455;
        theme_yellow = 2131755489;
        transparent = 2131755501;
        tt_daily_rank_selected_bg = 2131755502;
        tt_light_blue = 2131755504;
        tt_spender_1st = 2131755506;
        tt_spender_2nd = 2131755507;
        tt_spender_3rd = 2131755508;
        tt_spender_4th = 2131755509;
        vip_avatar_border = 2131755521;
        white = 2131755523;
        // This is the last deferred assignment. A new blank final field above needs a matching
        // line here, and removing a line here without removing its field fails compilation.
        white_30 = 2131755527;
    }
    /**
     * Copies R.color.mobile_chat_username_blue instead of using a literal. Java treats this field
     * as a constant variable only if that R field is itself a constant. Otherwise its value is
     * read from R.color during ColorRes initialization, which initializes R.color first. Static
     * initializers and field initializers run in textual order, so this assignment executes after
     * the static block.
     */
    public static final int mobile_chat_username_blue = R.color.mobile_chat_username_blue;
}
