/*
 * Holds well over a thousand named int values as public static final fields, with no methods, no
 * instance state and nothing computed at run time. Other code reads a value simply by naming a
 * field. Each initializer is a constant expression, so the Java compiler copies the number into
 * any class that reads it; a changed value here reaches that class only after it is recompiled.
 * The names read as identifiers for on-screen elements and layout options, but the class itself
 * fixes only the numbers. Values do not follow declaration order, and fields sharing a name prefix
 * do not always get neighbouring values.
 */
package com.zalsabex.club;

/**
 * Declared final, so no subclass can add or shadow constants. No constructor is declared, so Java
 * supplies a public no-argument one, but an instance would carry nothing because all members are
 * static. Every value shown is a positive ten-digit number beginning 2131, so zero and negative
 * numbers are free for callers to use as a "no value" marker without clashing with an entry here.
 * Because the fields are constant expressions they can serve as switch case labels, and the
 * compiler rejects two labels with equal values in one switch.
 */
public final class R$id {
    /**
     * ALT through SYM hold six consecutive values in declaration order, 2131820677 up to
     * 2131820682. That run continues one below from adjust_height 2131820672, adjust_width 673,
     * hybrid 674, satellite 675 and terrain 676, which are declared far apart. SYM - ALT gives 5
     * only because of these exact numbers, so compare each constant on its own rather than
     * computing one from another.
     */
    public static final int ALT = 2131820677;
    public static final int CTRL = 2131820678;
    public static final int FUNCTION = 2131820679;
    public static final int META = 2131820680;
    public static final int SHIFT = 2131820681;
    public static final int SYM = 2131820682;
    /**
     * TAG_CREATE_DISCUSSION 2131820544, TAG_LIST_ITEM_A 545 and TAG_LIST_ITEM_B 546 start a run
     * that continues with action_bar_activity_content 547, action_bar_spinner 548,
     * action_menu_divider 549, action_menu_presenter 550, avatarID 551, badgeID 552 and
     * zalsabex_userID_TAG 553. These are declared in widely separated places, which shows that
     * value order and name order are unrelated here. Looking a value back up to its name therefore
     * needs a search over all fields, not a position.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131820544;
    public static final int TAG_LIST_ITEM_A = 2131820545;
    public static final int TAG_LIST_ITEM_B = 2131820546;
    /**
     * action0 is 2131822553, in the middle of a run that starts at action_container 550,
     * action_image 551 and action_text 552 and goes on through cancel_action 554,
     * status_bar_latest_event_content 555, media_actions 556, action_divider 557, the
     * notification_main_column pair 558 and 559, right_side 560, chronometer 561, info 562,
     * notification_background 563, right_icon 564, actions 565, icon_group 566 and end_padder 567.
     * The name action0 carries a digit, but no action1 is declared; the digit is not an index into
     * anything here.
     */
    public static final int action0 = 2131822553;
    public static final int actionBar = 2131821477;
    /**
     * action_bar 2131820747 belongs to a tight group: action_bar_root 742, action_mode_bar_stub
     * 743, action_mode_bar 744, decor_content_parent 745, action_bar_container 746, action_bar 747
     * and action_context_bar 748. The group then runs on through edit_query 749 and the search_
     * fields, search_bar 750 up to search_voice_btn 760. Equal prefixes such as action_bar and
     * action_mode_bar do not keep their members side by side in value.
     */
    public static final int action_bar = 2131820747;
    public static final int action_bar_activity_content = 2131820547;
    public static final int action_bar_container = 2131820746;
    public static final int action_bar_root = 2131820742;
    public static final int action_bar_spinner = 2131820548;
    /**
     * action_bar_subtitle 2131820715 is declared before action_bar_title 2131820714 yet holds the
     * larger value, which shows that declaration order says nothing about numeric order. Any code
     * that sorts or ranges over these constants must rely on the numbers themselves.
     */
    public static final int action_bar_subtitle = 2131820715;
    public static final int action_bar_title = 2131820714;
    public static final int action_container = 2131822550;
    public static final int action_context_bar = 2131820748;
    public static final int action_divider = 2131822557;
    public static final int action_image = 2131822551;
    public static final int action_menu_divider = 2131820549;
    public static final int action_menu_presenter = 2131820550;
    public static final int action_mode_bar = 2131820744;
    public static final int action_mode_bar_stub = 2131820743;
    public static final int action_mode_close_button = 2131820716;
    public static final int action_text = 2131822552;
    /**
     * The actionbar_ fields sit in one run from actionbar_home_btn 2131821014 to red_dot
     * 2131821025. In value order it runs actionbar_home_btn 014, actionbar_bg 015,
     * actionbar_title_bg 016, actionbar_title_lab 017, title_icon_image 018, actionbar_actions
     * 019, banner_network_error 020, actionbar_item_layout 021, myactionbar_item_btn 022,
     * actionbar_badge 023, actionbar_relativelayout 024 and red_dot 025. Three of those names lack
     * the actionbar_ prefix, so a prefix search misses them even though their values fall inside
     * the run.
     */
    public static final int actionbar_actions = 2131821019;
    public static final int actionbar_badge = 2131821023;
    public static final int actionbar_bg = 2131821015;
    public static final int actionbar_home_btn = 2131821014;
    public static final int actionbar_item_layout = 2131821021;
    public static final int actionbar_relativelayout = 2131821024;
    public static final int actionbar_title_bg = 2131821016;
    public static final int actionbar_title_lab = 2131821017;
    public static final int actions = 2131822565;
    /**
     * activeDays 2131821921 sits next to level 2131821920 and maxMembers 2131821922 by value,
     * though the three are declared hundreds of entries apart. Renaming or moving any one of them
     * here changes nothing about its value; only the initializer fixes the number.
     */
    public static final int activeDays = 2131821921;
    public static final int activity_chooser_view_content = 2131820717;
    public static final int add = 2131820624;
    public static final int addSticker = 2131820769;
    public static final int addStickerButton = 2131820848;
    public static final int addText = 2131820768;
    public static final int addTextButton = 2131820850;
    public static final int add_black_list = 2131822225;
    public static final int add_club_arrow = 2131821622;
    public static final int add_panel = 2131821552;
    public static final int adjust_height = 2131820672;
    public static final int adjust_width = 2131820673;
    public static final int admin_delete_description = 2131821044;
    public static final int admin_delete_title = 2131821043;
    public static final int alertTitle = 2131820735;
    public static final int alert_text = 2131822002;
    /**
     * all 2131820649, defaultStrategy 650 and nonExistent 651 close the gap between
     * fill_horizontal 648 and column 652. Short, generic names like these are easy to confuse with
     * unrelated fields of similar spelling, so refer to them by full field name.
     */
    public static final int all = 2131820649;
    public static final int always = 2131820683;
    public static final int amplitude_layout = 2131822242;
    public static final int anim_left_img = 2131822213;
    public static final int anim_right_img = 2131822215;
    public static final int app_avatar = 2131821333;
    public static final int app_info_tag = 2131821332;
    public static final int app_intro = 2131821625;
    public static final int app_label = 2131821624;
    public static final int app_name = 2131821334;
    public static final int apply_button = 2131821050;
    public static final int apply_reason = 2131821049;
    /**
     * async 2131820668, blocking 669, forever 670 and italic 671 follow middle 666 and mini 667
     * and lead into adjust_height 672. They form one stretch with the ALT group, although they
     * share no naming pattern.
     */
    public static final int async = 2131820668;
    public static final int author_button_image = 2131821207;
    public static final int auto = 2131820632;
    public static final int automatic = 2131820709;
    public static final int av_video_glview = 2131820836;
    public static final int avatarID = 2131820551;
    public static final int avatar_control = 2131821225;
    public static final int avatar_group = 2131822003;
    public static final int avatar_icon = 2131822031;
    /**
     * avatar_icon1 2131820906 and avatar_icon2 2131820907 differ by exactly one. Here the digits
     * in the names happen to match the value order, unlike several other numbered groups below.
     */
    public static final int avatar_icon1 = 2131820906;
    public static final int avatar_icon2 = 2131820907;
    public static final int avatar_preview = 2131821416;
    public static final int avatarui = 2131822214;
    public static final int avatarui_talking = 2131822216;
    public static final int backView = 2131822543;
    public static final int backgroundLabel = 2131822531;
    public static final int backgroundSlider = 2131822532;
    public static final int badgeID = 2131820552;
    public static final int banner_network_error = 2131821020;
    public static final int bar_author_button = 2131821206;
    public static final int bar_avatar = 2131821062;
    public static final int bar_avatar_banner_text = 2131821123;
    public static final int bar_avatar_parent = 2131821122;
    public static final int bar_background_popup = 2131821143;
    public static final int bar_bookmark = 2131821118;
    public static final int bar_browser_by_category = 2131821117;
    public static final int bar_category_avatar = 2131821052;
    public static final int bar_category_detail = 2131821054;
    public static final int bar_category_title = 2131821053;
    public static final int bar_checkin_button = 2131821234;
    public static final int bar_checkin_layout = 2131821233;
    /**
     * Fields starting bar_ are spread widely: bar_create_bar is 2131821051, most others fall
     * between that and about 2131821261, and bar_thread_image_id is 2131821494, beside
     * dl_item_image 492 and dl_text_panel 493. A numeric range test such as "between
     * bar_create_bar and bar_user_stats" would therefore leave out bar_thread_image_id.
     */
    public static final int bar_clear_db_button = 2131821106;
    public static final int bar_comment_btn_send = 2131821177;
    public static final int bar_comment_content = 2131821178;
    public static final int bar_comment_detail_btn_send = 2131821059;
    public static final int bar_comment_edit = 2131821176;
    public static final int bar_comment_edit_view = 2131821058;
    public static final int bar_comment_emoji_edit = 2131821060;
    public static final int bar_comment_reply = 2131821057;
    public static final int bar_cover = 2131821061;
    public static final int bar_create_bar = 2131821051;
    public static final int bar_create_name = 2131821063;
    public static final int bar_desc = 2131821127;
    public static final int bar_doodle_button = 2131821119;
    public static final int bar_editor = 2131821257;
    public static final int bar_get_my_bar_button = 2131821104;
    public static final int bar_happy_attachment_view = 2131821087;
    public static final int bar_happy_bar_avatar = 2131821089;
    public static final int bar_happy_bar_title = 2131821090;
    public static final int bar_hidden_get_admin_button = 2131821115;
    public static final int bar_hidden_get_info_button = 2131821114;
    public static final int bar_hidden_view_profile_button = 2131821112;
    public static final int bar_hidden_view_threads_button = 2131821113;
    public static final int bar_home_divider = 2131821133;
    public static final int bar_join = 2131821125;
    public static final int bar_join_disabled = 2131821126;
    public static final int bar_layout = 2131821088;
    public static final int bar_level_title = 2131821144;
    public static final int bar_level_xp = 2131821145;
    public static final int bar_like_button = 2131821208;
    public static final int bar_like_item_divider = 2131821212;
    public static final int bar_load_more_layout = 2131821134;
    public static final int bar_location_text = 2131821198;
    public static final int bar_member_container = 2131821224;
    public static final int bar_member_count_info = 2131821129;
    public static final int bar_name = 2131821203;
    public static final int bar_notification = 2131821154;
    public static final int bar_notification_detail = 2131821155;
    public static final int bar_overlay_content = 2131821120;
    public static final int bar_overlay_count = 2131821121;
    public static final int bar_popular = 2131821255;
    public static final int bar_post_author = 2131821182;
    public static final int bar_post_bookmark = 2131821174;
    public static final int bar_post_comment = 2131821172;
    public static final int bar_post_content = 2131821217;
    public static final int bar_post_count = 2131821175;
    public static final int bar_post_footer = 2131821169;
    public static final int bar_post_item_info_divider = 2131821200;
    public static final int bar_post_liked = 2131821170;
    public static final int bar_post_preview_title = 2131821213;
    public static final int bar_post_right_panel = 2131821181;
    public static final int bar_post_server_image = 2131821215;
    public static final int bar_post_share = 2131821173;
    public static final int bar_post_time = 2131821218;
    public static final int bar_post_url_image = 2131821214;
    public static final int bar_pr_cross = 2131821168;
    public static final int bar_pr_network_thumb = 2131821165;
    public static final int bar_pr_resend = 2131821167;
    public static final int bar_pr_text = 2131821166;
    public static final int bar_pr_thumb = 2131821164;
    public static final int bar_query_button = 2131821108;
    public static final int bar_recent = 2131821256;
    public static final int bar_reply_button = 2131821210;
    public static final int bar_scroll_view = 2131821065;
    public static final int bar_search_by_name = 2131821110;
    public static final int bar_search_name = 2131821109;
    public static final int bar_sending_progress = 2131821163;
    public static final int bar_share_button = 2131821211;
    public static final int bar_show_welcome_button = 2131821105;
    public static final int bar_sql = 2131821107;
    public static final int bar_thread_background_linearlayout = 2131821238;
    public static final int bar_thread_bar_member_count = 2131821232;
    public static final int bar_thread_bar_title = 2131821231;
    public static final int bar_thread_content = 2131821252;
    public static final int bar_thread_count_info = 2131821130;
    public static final int bar_thread_divider = 2131821249;
    public static final int bar_thread_header_avatar = 2131821230;
    public static final int bar_thread_image_id = 2131821494;
    public static final int bar_thread_multi_date = 2131821241;
    public static final int bar_thread_title = 2131821189;
    public static final int bar_title = 2131821124;
    public static final int bar_title_post = 2131821066;
    public static final int bar_topic_mark = 2131821259;
    public static final int bar_try_again = 2131821137;
    public static final int bar_url_attachment_item_view = 2131821075;
    public static final int bar_url_content = 2131821078;
    public static final int bar_url_image = 2131821076;
    public static final int bar_url_title = 2131821077;
    public static final int bar_user_stats = 2131821261;
    public static final int bar_video_play_button = 2131821216;
    public static final int bars_active_info = 2131821128;
    public static final int bars_checkin_days = 2131821237;
    public static final int bars_checkin_level = 2131821236;
    public static final int bars_checkin_progress_bar = 2131821235;
    public static final int bars_comment_date = 2131821056;
    public static final int bars_comment_text = 2131821055;
    public static final int bars_content_post = 2131821068;
    public static final int bars_home_checkin = 2131821131;
    public static final int bars_images_grid_view = 2131821070;
    public static final int bars_include_photo_website = 2131821079;
    public static final int bars_level = 2131821132;
    public static final int bars_like_level = 2131821149;
    public static final int bars_like_user_name = 2131821148;
    public static final int bars_notification_base_bottom = 2131821157;
    public static final int bars_notification_base_content = 2131821162;
    public static final int bars_notification_below_view = 2131821161;
    public static final int bars_persistent_reminder_base_content_list_view = 2131821158;
    public static final int bars_persistent_reminder_base_content_refresh_list_view = 2131821160;
    public static final int bars_post_attachments_layout = 2131821191;
    public static final int bars_post_avatar = 2131821179;
    public static final int bars_post_comments_layout = 2131821193;
    public static final int bars_post_content = 2131821190;
    public static final int bars_post_date = 2131821184;
    public static final int bars_post_level = 2131821183;
    public static final int bars_post_more_image_button = 2131821188;
    public static final int bars_post_tag = 2131821192;
    public static final int bars_post_top_banner = 2131821185;
    public static final int bars_separator_text = 2131821228;
    public static final int bars_thread_active_time = 2131821251;
    public static final int bars_thread_author = 2131821246;
    public static final int bars_thread_comment_count = 2131821248;
    public static final int bars_thread_list_header_image = 2131821229;
    public static final int bars_thread_sticky_title = 2131821254;
    public static final int bars_thread_title = 2131821240;
    public static final int bars_thread_view_count = 2131821247;
    public static final int bars_video_upload_view = 2131821071;
    public static final int base_popup_title = 2131821959;
    public static final int baseline = 2131820663;
    /**
     * The six zalsabex_ fields sit between baseline and beginning, although their names start with
     * z, so the declarations are not sorted by name at this point. The values are scattered too:
     * zalsabex_userID_TAG 2131820553, zalsabex_logo 797 next to splash_view 796 and loading_image
     * 798, the two profile buttons at 946 and 948, and the setting and discard buttons at 1668 and
     * 1670.
     */
    public static final int zalsabex_logo = 2131820797;
    public static final int zalsabex_profile_add_btn = 2131820946;
    public static final int zalsabex_profile_chat_btn = 2131820948;
    public static final int zalsabex_profile_discard_btn = 2131821670;
    public static final int zalsabex_profile_setting_btn = 2131821668;
    public static final int zalsabex_userID_TAG = 2131820553;
    public static final int beginning = 2131820665;
    public static final int bg_image = 2131821288;
    public static final int big_img_preview = 2131822239;
    public static final int big_layout = 2131822237;
    public static final int big_title = 2131822238;
    public static final int blocking = 2131820669;
    public static final int both = 2131820688;
    /**
     * bottom 2131820633 is part of a run of short layout words: wrap_content 631, auto 632, bottom
     * 633, center 634, center_horizontal 635, center_vertical 636, end 637, fill_vertical 638,
     * left 639, right 640, start 641, top 642, parallax 643, pin 644, clip_horizontal 645,
     * clip_vertical 646, fill 647, fill_horizontal 648. The names suggest opposite pairs, but no
     * pairing shows in the numbers; left 639 and right 640 are adjacent while top 642 and bottom
     * 633 are not.
     */
    public static final int bottom = 2131820633;
    public static final int bottom_frame = 2131822297;
    public static final int box_count = 2131820707;
    public static final int bt_bar_from = 2131821202;
    public static final int bt_bar_like_avatar = 2131821146;
    public static final int bt_bar_like_button_left_image = 2131821171;
    public static final int bt_bar_like_info_label = 2131821205;
    public static final int bt_bar_member_avatar = 2131821150;
    public static final int bt_bar_member_name = 2131821151;
    public static final int bt_bar_mention_option = 2131821082;
    public static final int bt_bar_no_result = 2131821226;
    public static final int bt_bar_paste_button = 2131821074;
    public static final int bt_bar_post_url = 2131821073;
    public static final int bt_bar_share_to_buzz_check_box = 2131821081;
    public static final int bt_bar_tab_count = 2131821267;
    public static final int bt_bar_tab_label = 2131821268;
    public static final int bt_bar_url_linear_layout = 2131821072;
    public static final int bt_bar_user_no_result = 2131821260;
    /**
     * The bt_base_popup_ group shows how far a shared prefix can spread. bt_base_popup_text is
     * 2131820910, bt_base_popup_icon 960, like_popup_btn_control_panel 961 sits between the icon
     * and bt_base_popup_btn_cancel 962, bt_base_popup_btn_confirm is 963, and
     * bt_base_popup_check_panel is 2131821960, a thousand higher. Keep each constant referenced by
     * name.
     */
    public static final int bt_base_popup_btn_cancel = 2131820962;
    public static final int bt_base_popup_btn_confirm = 2131820963;
    public static final int bt_base_popup_check_panel = 2131821960;
    public static final int bt_base_popup_icon = 2131820960;
    public static final int bt_base_popup_text = 2131820910;
    public static final int bt_flip_continue = 2131820913;
    public static final int bt_flip_message = 2131820912;
    public static final int bt_image_gallery = 2131821289;
    public static final int bt_share_to_buzz_control = 2131821080;
    public static final int bt_sticker_loadimg = 2131822148;
    public static final int bt_sticker_progressbar = 2131822149;
    public static final int bt_video_import_progress_hint = 2131820823;
    public static final int bt_video_progress_hint = 2131820866;
    public static final int bt_video_progress_indicator = 2131820822;
    public static final int bt_video_tag_hint = 2131820843;
    public static final int btn_accept = 2131822226;
    public static final int btn_action = 2131820885;
    public static final int btn_add_friends = 2131821386;
    public static final int btn_buzz = 2131822001;
    public static final int btn_call_mute = 2131822219;
    public static final int btn_call_speaker = 2131822220;
    public static final int btn_close = 2131820857;
    public static final int btn_done = 2131820858;
    /**
     * The doodle controls form a run from btn_doodle_keyboard 2131821367 to btn_add_friends 386:
     * keyboard 367, pen 368, erase 369, color 370, text 371, sticker 372, algin 373, clear 374,
     * tips_text_left 375, done 376, layout_drawing 377, drawImageview 378, layout_size 379,
     * img_size 380, text_size 381, edit_container 382, et_doodle_text 383, redo 384 and undo 385.
     * doodle_control 366 sits one below. Declaration order is alphabetical here, so value order
     * has to be read from the numbers.
     */
    public static final int btn_doodle_algin = 2131821373;
    public static final int btn_doodle_clear = 2131821374;
    public static final int btn_doodle_color = 2131821370;
    public static final int btn_doodle_done = 2131821376;
    public static final int btn_doodle_erase = 2131821369;
    public static final int btn_doodle_keyboard = 2131821367;
    public static final int btn_doodle_pen = 2131821368;
    public static final int btn_doodle_redo = 2131821384;
    public static final int btn_doodle_sticker = 2131821372;
    public static final int btn_doodle_text = 2131821371;
    public static final int btn_doodle_undo = 2131821385;
    public static final int btn_hangup = 2131822223;
    public static final int btn_message = 2131822255;
    public static final int btn_music = 2131820849;
    public static final int btn_profile = 2131822256;
    public static final int btn_record = 2131820859;
    public static final int btn_reject = 2131822227;
    public static final int btn_send_panel = 2131821525;
    public static final int btn_switch_camera = 2131820865;
    public static final int btn_timer = 2131820864;
    public static final int btn_upload = 2131820863;
    public static final int btn_video = 2131822222;
    public static final int buddy_chat_btn_send = 2131821526;
    public static final int buddy_chat_content = 2131821527;
    public static final int buddy_chat_history = 2131821514;
    public static final int buddy_chat_keyboard = 2131821518;
    public static final int buddy_chat_media = 2131821519;
    public static final int buddy_chat_voice_note = 2131821517;
    public static final int buddy_chat_voice_note_hold = 2131821521;
    public static final int buddy_list = 2131821331;
    public static final int button = 2131820554;
    /**
     * button1 to button8 are not numbered in value order. button4 is 2131822285, button8 286,
     * button5 287, button1 288, button2 289, button3 290, button6 291 and button7 292. So button1
     * + 3 gives 2131822291, which is button6 and not button4. Deriving one of these from another
     * by adding its digit difference picks the wrong field. The run continues from imageControl
     * 284 up to discard 299.
     */
    public static final int button1 = 2131822288;
    public static final int button2 = 2131822289;
    public static final int button3 = 2131822290;
    public static final int button4 = 2131822285;
    public static final int button5 = 2131822287;
    public static final int button6 = 2131822291;
    public static final int button7 = 2131822292;
    public static final int button8 = 2131822286;
    public static final int buttonDone = 2131822427;
    public static final int buttonPanel = 2131820722;
    public static final int button_location = 2131821575;
    public static final int button_message = 2131821578;
    public static final int button_picture = 2131821571;
    public static final int button_quick = 2131821568;
    public static final int button_sticker = 2131821574;
    public static final int button_voice_note = 2131821580;
    public static final int buttons_panel = 2131821516;
    public static final int buzz_list = 2131821392;
    public static final int buzz_mention_user = 2131821411;
    public static final int buzz_message = 2131821467;
    public static final int cancelSharing = 2131822678;
    public static final int cancel_action = 2131822554;
    public static final int cancel_btn = 2131821001;
    public static final int cancel_button = 2131822260;
    public static final int capacity_hint = 2131821594;
    public static final int capacity_note = 2131821593;
    public static final int caption = 2131821402;
    public static final int cast_vote = 2131821851;
    public static final int center = 2131820634;
    public static final int center_horizontal = 2131820635;
    public static final int center_vertical = 2131820636;
    public static final int changeFont = 2131822429;
    public static final int change_btn = 2131821931;
    public static final int chatViewGroup = 2131820947;
    public static final int chatview_bubble_layout = 2131820555;
    public static final int chatview_tag_icon = 2131820556;
    public static final int check_in_btn = 2131821581;
    public static final int check_in_label = 2131821583;
    public static final int check_in_popup_text = 2131821538;
    public static final int check_in_time_label = 2131821661;
    public static final int check_panel = 2131822033;
    public static final int checkbox = 2131820738;
    public static final int checkboxID = 2131820557;
    public static final int checkbox_public = 2131821565;
    public static final int checkbox_text = 2131821962;
    public static final int choose_cover_button = 2131820851;
    /**
     * chronometer 2131822561 lies inside the run that starts at action_container 2131822550. Its
     * neighbours are right_side 560 and info 562, not any timing-related name.
     */
    public static final int chronometer = 2131822561;
    public static final int circle_detail = 2131821337;
    public static final int circle_list = 2131821335;
    public static final int circle_members = 2131821339;
    public static final int circle_name = 2131821338;
    public static final int clear_btn = 2131821696;
    public static final int clear_shared_preference = 2131821620;
    public static final int clip_horizontal = 2131820645;
    public static final int clip_vertical = 2131820646;
    public static final int club_admin_container = 2131821663;
    public static final int club_admin_setting = 2131821662;
    public static final int club_avatar = 2131821626;
    public static final int club_btn_submit = 2131821605;
    public static final int club_content = 2131822250;
    public static final int club_count = 2131821654;
    public static final int club_create_btn = 2131821592;
    public static final int club_create_new = 2131821652;
    public static final int club_date = 2131822252;
    public static final int club_description = 2131821647;
    public static final int club_empty_view = 2131821621;
    public static final int club_fake_mapView = 2131821587;
    public static final int club_fragment_mapView = 2131821586;
    public static final int club_icon = 2131822249;
    public static final int club_id = 2131820873;
    public static final int club_invite_setting = 2131821665;
    public static final int club_label = 2131822254;
    public static final int club_location_setting = 2131821598;
    public static final int club_location_setting_value = 2131821600;
    public static final int club_member_container = 2131821671;
    public static final int club_member_grid = 2131821664;
    public static final int club_members_limit = 2131821666;
    public static final int club_name = 2131821627;
    public static final int club_name_tb = 2131821602;
    public static final int club_new = 2131821649;
    public static final int club_next_btn = 2131821601;
    public static final int club_poi_name = 2131821628;
    public static final int club_tab_view = 2131821623;
    public static final int club_title = 2131821644;
    public static final int club_time = 2131822251;
    public static final int code_input = 2131821958;
    public static final int code_preview = 2131821956;
    public static final int collapseActionView = 2131820684;
    public static final int colorExp = 2131822421;
    public static final int colorPickerViewPager = 2131822422;
    public static final int color_current = 2131821744;
    public static final int color_picked = 2131821745;
    public static final int colorpicker = 2131821743;
    /**
     * The flex-style words take a single run: column 2131820652, column_reverse 653, row 654,
     * row_reverse 655, nowrap 656, wrap 657, wrap_reverse 658, flex_end 659, flex_start 660,
     * space_around 661, space_between 662, baseline 663 and stretch 664. Each _reverse value is
     * one above its base word, but that follows only from these literals and holds for no other
     * group.
     */
    public static final int column = 2131820652;
    public static final int column_reverse = 2131820653;
    public static final int com_facebook_body_frame = 2131822264;
    public static final int com_facebook_button_xout = 2131822266;
    public static final int com_facebook_device_auth_instructions = 2131822259;
    public static final int com_facebook_fragment_container = 2131822257;
    public static final int com_facebook_login_fragment_progress_bar = 2131822261;
    public static final int com_facebook_smart_instructions_0 = 2131822262;
    public static final int com_facebook_smart_instructions_or = 2131822263;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131822268;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131822267;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131822265;
    public static final int coming_soon = 2131821799;
    public static final int coming_soon_img = 2131821800;
    public static final int commentCount = 2131822669;
    public static final int commentInput = 2131822671;
    public static final int commentInputBtn = 2131822193;
    /**
     * commentCount 2131822669, commentList 670, commentInput 671 and sendComment 672 run straight
     * into sharingPopupMask 673, videoExtraMessageRegion 674, videoExtraMessageInput 675,
     * shareVideoNow 676, copyVideoLink 677 and cancelSharing 678. Directly below sit
     * ttProfileAvatar 668 and ttFollowLayout 667, so the comment and sharing fields share a
     * numeric neighbourhood with tt-prefixed fields declared at the end of the class.
     */
    public static final int commentList = 2131822670;
    public static final int comment_btn = 2131821405;
    public static final int comment_btn_send = 2131821343;
    public static final int comment_content = 2131821345;
    public static final int comment_layout = 2131821098;
    public static final int comment_list = 2131821359;
    public static final int comment_section = 2131821413;
    public static final int comment_view = 2131821550;
    public static final int comments_lbl = 2131821408;
    public static final int comments_num = 2131821264;
    public static final int confirm_btn = 2131821002;
    public static final int confirm_icon = 2131821706;
    public static final int confirmation_code = 2131822258;
    public static final int contact_limit = 2131821597;
    public static final int container = 2131820959;
    public static final int content = 2131820937;
    public static final int contentPanel = 2131820725;
    public static final int contentPanelID = 2131820558;
    public static final int contentView = 2131820982;
    public static final int content_count = 2131821069;
    public static final int content_panel = 2131821301;
    public static final int content_sharing = 2131821459;
    public static final int content_sharing_img_preview = 2131821436;
    public static final int content_sharing_item_description = 2131821438;
    public static final int content_sharing_item_title = 2131821437;
    public static final int content_sharing_layout = 2131821435;
    public static final int content_sharing_panel = 2131821434;
    public static final int content_sticky_tag = 2131821239;
    public static final int content_view = 2131821629;
    public static final int control_panel = 2131821221;
    public static final int coordinator = 2131822314;
    public static final int copyVideoLink = 2131822677;
    public static final int count_text = 2131821551;
    public static final int country_code = 2131821609;
    public static final int cover_bg = 2131821360;
    public static final int cover_control = 2131821547;
    public static final int cover_image_view = 2131820842;
    public static final int cover_selector = 2131820853;
    public static final int create_in_order = 2131821595;
    public static final int crop_frame = 2131822296;
    public static final int crop_image_view = 2131822298;
    public static final int currentMark = 2131822526;
    public static final int current_location = 2131822548;
    public static final int current_location_title = 2131822458;
    public static final int custom = 2131820732;
    public static final int customPanel = 2131820731;
    public static final int dark = 2131820700;
    public static final int date_panel = 2131821713;
    public static final int days = 2131821140;
    public static final int decor_content_parent = 2131820745;
    public static final int defaultStrategy = 2131820650;
    public static final int default_activity_button = 2131820720;
    public static final int default_topic_icon = 2131821828;
    public static final int deleteBtnID = 2131820559;
    public static final int delete_button = 2131821046;
    public static final int delete_circle = 2131821342;
    public static final int delete_club = 2131821693;
    public static final int delete_reason = 2131821045;
    public static final int deletion_area = 2131822240;
    public static final int deletion_area_confirm = 2131822241;
    public static final int desciption = 2131822034;
    public static final int design_bottom_sheet = 2131822316;
    public static final int design_menu_item_action_area = 2131822323;
    public static final int design_menu_item_action_area_stub = 2131822322;
    public static final int design_menu_item_text = 2131822321;
    public static final int design_navigation_view = 2131822320;
    public static final int detail = 2131821858;
    public static final int detail_load_wrapper = 2131821786;
    public static final int dialog_title = 2131821606;
    public static final int disableHome = 2131820612;
    public static final int disabled = 2131820689;
    public static final int discard = 2131822299;
    public static final int discardViewGroup = 2131821669;
    public static final int display_always = 2131820710;
    public static final int distance = 2131821653;
    public static final int distance_info = 2131821650;
    public static final int divider = 2131821651;
    public static final int dividerLocalProgress = 2131822538;
    public static final int dividerNoMusic = 2131822535;
    public static final int divider_item = 2131821227;
    public static final int divider_view = 2131820846;
    /**
     * The three dj groups repeat one pattern with a stride of five. dj1_view_group 2131822385,
     * dj1_avatar 386, rank_dj1 387, dj1_name 388, dj1_xp 389; dj2 runs 390 to 394 and dj3 runs 395
     * to 399. For example, dj3_avatar - dj1_avatar = 10 = 2 × 5. The stride exists only in these
     * literals, so code stepping from one dj to the next by adding five depends on every
     * initializer keeping its current value.
     */
    public static final int dj1_avatar = 2131822386;
    public static final int dj1_name = 2131822388;
    public static final int dj1_view_group = 2131822385;
    public static final int dj1_xp = 2131822389;
    public static final int dj2_avatar = 2131822391;
    public static final int dj2_name = 2131822393;
    public static final int dj2_view_group = 2131822390;
    public static final int dj2_xp = 2131822394;
    public static final int dj3_avatar = 2131822396;
    public static final int dj3_name = 2131822398;
    public static final int dj3_view_group = 2131822395;
    public static final int dj3_xp = 2131822399;
    public static final int dl_bar_image_view = 2131821350;
    public static final int dl_circle_members = 2131821341;
    public static final int dl_circle_name = 2131821340;
    public static final int dl_comment_edit = 2131821399;
    /**
     * The dl_compose_ fields run words 2131821484, pictures 485, voice 486, doodle 487, link 488,
     * youtube 489. dl_date_holder 481, dl_item_day 482 and dl_item_month 483 sit just below, and
     * dl_item_background 490 just above.
     */
    public static final int dl_compose_doodle = 2131821487;
    public static final int dl_compose_link = 2131821488;
    public static final int dl_compose_pictures = 2131821485;
    public static final int dl_compose_voice = 2131821486;
    public static final int dl_compose_words = 2131821484;
    public static final int dl_compose_youtube = 2131821489;
    public static final int dl_content_share_panel = 2131821415;
    public static final int dl_cover = 2131821361;
    public static final int dl_date_holder = 2131821481;
    public static final int dl_game_info_tag = 2131821420;
    public static final int dl_home_list = 2131821398;
    public static final int dl_image_preview = 2131821466;
    public static final int dl_item_address = 2131821447;
    public static final int dl_item_avatar = 2131821348;
    public static final int dl_item_background = 2131821490;
    public static final int dl_item_btn_block = 2131821439;
    public static final int dl_item_btn_comments = 2131821441;
    public static final int dl_item_btn_delete = 2131821428;
    public static final int dl_item_btn_distance = 2131821450;
    public static final int dl_item_btn_more = 2131821442;
    public static final int dl_item_btn_rate = 2131821440;
    public static final int dl_item_comment = 2131821357;
    public static final int dl_item_comment_time = 2131821353;
    public static final int dl_item_comment_title = 2131821347;
    public static final int dl_item_comment_user_name = 2131821354;
    public static final int dl_item_comments_like = 2131821423;
    public static final int dl_item_comments_text = 2131821424;
    public static final int dl_item_day = 2131821482;
    public static final int dl_item_delete = 2131821425;
    public static final int dl_item_desc = 2131821452;
    public static final int dl_item_divider = 2131821448;
    public static final int dl_item_failed = 2131821426;
    public static final int dl_item_image = 2131821492;
    public static final int dl_item_info = 2131821422;
    public static final int dl_item_label = 2131821430;
    public static final int dl_item_like = 2131821355;
    public static final int dl_item_location = 2131821496;
    public static final int dl_item_mention_user = 2131821421;
    public static final int dl_item_message = 2131821352;
    public static final int dl_item_month = 2131821483;
    public static final int dl_item_name = 2131821429;
    public static final int dl_item_photo = 2131821351;
    public static final int dl_item_photo_info = 2131821497;
    public static final int dl_item_pic = 2131821431;
    public static final int dl_item_privacy = 2131821446;
    public static final int dl_item_time = 2131821445;
    public static final int dl_item_unsupported_message = 2131821495;
    public static final int dl_item_username = 2131821365;
    public static final int dl_item_username_label = 2131821451;
    /**
     * The three like fields are declared heart, smile, unhappy, but their values run the other
     * way: dl_like_item_unhappy 2131821453, dl_like_item_smile 454, dl_like_item_heart 455. Code
     * that ranks these by numeric value gets unhappy lowest.
     */
    public static final int dl_like_item_heart = 2131821455;
    public static final int dl_like_item_smile = 2131821454;
    public static final int dl_like_item_unhappy = 2131821453;
    public static final int dl_loading = 2131821363;
    public static final int dl_message_avatar = 2131821458;
    public static final int dl_message_layout = 2131821387;
    public static final int dl_message_text = 2131821390;
    public static final int dl_more_comment = 2131821356;
    public static final int dl_name_panel = 2131821414;
    public static final int dl_photo = 2131821349;
    public static final int dl_photo_panel = 2131821491;
    public static final int dl_pic = 2131821393;
    public static final int dl_progress = 2131821362;
    public static final int dl_tag_members = 2131821479;
    public static final int dl_text_panel = 2131821493;
    public static final int dl_time_panel = 2131821443;
    public static final int dl_timeline_bg = 2131821480;
    public static final int dl_user_panel = 2131821364;
    public static final int dl_voice = 2131821444;
    public static final int dlp_circle_option = 2131821469;
    public static final int dlp_item_images = 2131821468;
    public static final int dlp_item_message = 2131821465;
    public static final int dlp_item_voice = 2131821474;
    public static final int dlp_location_option = 2131821559;
    public static final int dlp_mention_friends_list = 2131821085;
    public static final int dlp_mention_option = 2131821470;
    public static final int dlp_public_option = 2131821562;
    public static final int done = 2131820770;
    public static final int doodleCanvas = 2131820767;
    public static final int doodleColorPicker = 2131822430;
    public static final int doodle_control = 2131821366;
    public static final int drawImageview = 2131821378;
    public static final int editText = 2131822428;
    public static final int edit_btn = 2131821660;
    public static final int edit_container = 2131821382;
    public static final int edit_controls_panel = 2131821764;
    public static final int edit_level_name = 2131821699;
    public static final int edit_option_layout = 2131820847;
    public static final int edit_query = 2131820749;
    /**
     * emoji1 2131822383 and emoji2 2131822384 follow sticker 382 and come directly before
     * dj1_view_group 385. The digit in each name matches its place in value order.
     */
    public static final int emoji1 = 2131822383;
    public static final int emoji2 = 2131822384;
    public static final int emoji_option = 2131821529;
    public static final int emoticon_helper = 2131821531;
    public static final int emotion_topic_icon = 2131821835;
    public static final int emptyView = 2131822165;
    public static final int empty_circle = 2131821336;
    public static final int empty_content = 2131821321;
    public static final int empty_item_view = 2131821809;
    public static final int enable_bar = 2131821103;
    public static final int enable_bar_row = 2131821102;
    public static final int end = 2131820637;
    public static final int endTime = 2131822524;
    public static final int end_line = 2131821449;
    public static final int end_padder = 2131822567;
    public static final int end_time = 2131821860;
    public static final int end_time_subheading = 2131821861;
    /**
     * enterAlways 2131820619, enterAlwaysCollapsed 620, exitUntilCollapsed 621, scroll 622 and
     * snap 623 continue a run that starts at listMode 609, normal 610, tabMode 611, and goes
     * through disableHome 612, homeAsUp 613, none 614, showCustom 615, showHome 616, showTitle 617
     * and useLogo 618. It then runs into add 624.
     */
    public static final int enterAlways = 2131820619;
    public static final int enterAlwaysCollapsed = 2131820620;
    public static final int error_message_text = 2131821952;
    public static final int error_text = 2131821957;
    public static final int et_doodle_text = 2131821383;
    public static final int exitUntilCollapsed = 2131820621;
    public static final int expand_activities_button = 2131820718;
    public static final int expanded_menu = 2131820737;
    public static final int extra_info = 2131821645;
    public static final int facebook_control = 2131821471;
    public static final int facebook_share = 2131821472;
    public static final int facebook_share_check = 2131821473;
    public static final int failed_text = 2131821427;
    public static final int fake_server_ads_notification = 2131821617;
    public static final int fill = 2131820647;
    public static final int fill_horizontal = 2131820648;
    public static final int fill_vertical = 2131820638;
    public static final int filledVolume = 2131822545;
    public static final int filter = 2131821763;
    public static final int first = 2131820560;
    public static final int fixed = 2131820702;
    public static final int fl_inner = 2131822614;
    public static final int flex_end = 2131820659;
    public static final int flex_start = 2131820660;
    public static final int flip = 2131820695;
    public static final int flip_avatars = 2131821780;
    public static final int flip_widget = 2131821779;
    public static final int flip_widget_btn = 2131821781;
    public static final int floating_menu = 2131821584;
    public static final int floor_text = 2131821199;
    public static final int food_topic_icon = 2131821829;
    public static final int footer = 2131820983;
    public static final int forever = 2131820670;
    public static final int forum_attachment_view = 2131821391;
    public static final int forum_icon = 2131821658;
    public static final int forum_message_panel = 2131821433;
    public static final int forum_thread_thumb = 2131820880;
    public static final int frame_layout = 2131822293;
    public static final int fullscreen_custom_content = 2131822595;
    public static final int game_action_btn = 2131821790;
    public static final int game_avatar = 2131820883;
    public static final int game_description = 2131821788;
    public static final int game_icon = 2131820914;
    public static final int game_info_panel = 2131821783;
    public static final int game_info_tag = 2131821394;
    public static final int game_message_content = 2131821804;
    public static final int game_message_date_name = 2131821805;
    public static final int game_message_panel = 2131821784;
    public static final int game_message_text = 2131821792;
    public static final int game_message_title = 2131821803;
    public static final int game_message_wrapper = 2131821791;
    public static final int game_more_message = 2131821806;
    public static final int game_notification = 2131821810;
    public static final int game_rank_avatar = 2131821397;
    public static final int game_rank_tag = 2131821396;
    public static final int game_screens = 2131821787;
    public static final int game_tab_view = 2131821785;
    public static final int game_title = 2131820882;
    public static final int game_txt = 2131821395;
    public static final int game_users_count = 2131821789;
    public static final int games_grid = 2131821796;
    public static final int gender = 2131821656;
    public static final int genderLabelID = 2131820561;
    public static final int get_bar_bar_id = 2131821111;
    public static final int get_member_title_button = 2131821610;
    public static final int get_non_audit_button = 2131821611;
    public static final int ghost_view = 2131820562;
    public static final int gift = 2131822654;
    public static final int gift_num = 2131822655;
    public static final int grid_load_wrapper = 2131821793;
    public static final int gridview = 2131820563;
    public static final int happy_button_image = 2131821096;
    public static final int happy_comment_count = 2131821099;
    public static final int happy_control_buttons = 2131821094;
    public static final int happy_divider = 2131821093;
    public static final int happy_like_count = 2131821097;
    public static final int happy_thread_content = 2131821092;
    public static final int happy_thread_title = 2131821091;
    public static final int headerView = 2131820981;
    public static final int hold_to_talk_btn = 2131822245;
    public static final int home = 2131820564;
    public static final int homeAsUp = 2131820613;
    public static final int hybrid = 2131820674;
    public static final int icon = 2131820565;
    public static final int icon_group = 2131822566;
    public static final int icon_only = 2131820697;
    public static final int icon_pallete = 2131821826;
    public static final int icon_selection = 2131821827;
    public static final int ifRoom = 2131820685;
    public static final int image = 2131820719;
    public static final int imageControl = 2131822284;
    public static final int imageView = 2131821400;
    public static final int imageView_report = 2131820998;
    public static final int image_container = 2131820936;
    public static final int image_preview = 2131821556;
    public static final int imgMute = 2131821912;
    public static final int img_arrow = 2131821389;
    public static final int img_collapse = 2131821346;
    public static final int img_color_palette = 2131821746;
    public static final int img_cover = 2131822206;
    public static final int img_delete = 2131822209;
    public static final int img_draw_color = 2131821742;
    public static final int img_failed = 2131821388;
    public static final int img_indicator = 2131821757;
    public static final int img_minus = 2131822207;
    public static final int img_preview = 2131821463;
    public static final int img_progress = 2131822009;
    public static final int img_size = 2131821380;
    public static final int import_group = 2131821330;
    /**
     * indicator1 2131822423 and indicator2 424 sit between colorPickerViewPager 422 and
     * textAlignmentMode 425. The run goes from colorExp 421 through textColorMode 426, buttonDone
     * 427, editText 428, changeFont 429, doodleColorPicker 430 and stickerList 431 to
     * tt_effect_name 432.
     */
    public static final int indicator1 = 2131822423;
    public static final int indicator2 = 2131822424;
    public static final int indicatorID = 2131820566;
    public static final int info = 2131822562;
    public static final int info_bar = 2131821859;
    public static final int info_panel = 2131821401;
    public static final int info_prompt = 2131822006;
    public static final int inline = 2131820708;
    public static final int inputExtractAccessories = 2131822363;
    public static final int inputExtractAction = 2131822364;
    public static final int input_wrapper = 2131821344;
    public static final int instruction_text = 2131821955;
    public static final int invisible_label = 2131821679;
    public static final int invisible_mode_setting = 2131821677;
    public static final int invisible_mode_switch = 2131821678;
    public static final int invite_btn = 2131821298;
    public static final int italic = 2131820671;
    public static final int itemTagLabel = 2131822371;
    public static final int item_description = 2131821419;
    public static final int item_title = 2131821418;
    public static final int item_touch_helper_previous_elevation = 2131820567;
    public static final int join_button = 2131821223;
    public static final int join_successfully = 2131821138;
    public static final int joined_forums = 2131821266;
    public static final int keyboard_aware_layout_shadow = 2131820568;
    /**
     * The kick_ban_ fields are split into two clusters: kick_ban_title 2131821047 and
     * kick_ban_description 048 sit among admin_delete_ and apply_ fields, while kick_ban_duration
     * 139, kick_ban_reason 141 and kick_ban_button 142 sit near days 140 and bar_background_popup
     * 143. Grouping by prefix in code must list the names explicitly.
     */
    public static final int kick_ban_button = 2131821142;
    public static final int kick_ban_description = 2131821048;
    public static final int kick_ban_duration = 2131821139;
    public static final int kick_ban_reason = 2131821141;
    public static final int kick_ban_title = 2131821047;
    public static final int label = 2131820934;
    public static final int label_change_description = 2131821028;
    public static final int label_location = 2131821561;
    public static final int label_mention_tip = 2131821084;
    public static final int label_message = 2131821577;
    public static final int label_picture = 2131821570;
    public static final int label_public = 2131821564;
    public static final int label_quick = 2131821567;
    public static final int label_sticker = 2131821573;
    public static final int label_voice_note = 2131821579;
    public static final int label_web_address = 2131821460;
    public static final int labmessage = 2131822210;
    public static final int labname = 2131822211;
    public static final int large = 2131820712;
    public static final int largeLabel = 2131822313;
    public static final int layout_button = 2131821818;
    public static final int layout_drawing = 2131821377;
    public static final int layout_edit = 2131821820;
    public static final int layout_read = 2131821817;
    public static final int layout_seekbar = 2131821747;
    public static final int layout_size = 2131821379;
    public static final int lb_duration = 2131822217;
    public static final int leave_button = 2131821222;
    public static final int left = 2131820639;
    public static final int level = 2131821920;
    public static final int level_badge = 2131821646;
    public static final int level_up_info_table = 2131821636;
    public static final int levelview = 2131821630;
    public static final int light = 2131820701;
    public static final int likeView = 2131822201;
    public static final int like_btn = 2131821404;
    public static final int like_button_image = 2131821209;
    public static final int like_check_box = 2131821961;
    public static final int like_icon_frame = 2131820905;
    public static final int like_layout = 2131821095;
    public static final int like_list = 2131821358;
    public static final int like_popup_btn_control_panel = 2131820961;
    public static final int like_popup_btn_ok = 2131820911;
    public static final int like_users_no_scroll_view = 2131821204;
    public static final int likes_lbl = 2131821407;
    public static final int likes_num = 2131821265;
    public static final int line1 = 2131820569;
    public static final int line3 = 2131820570;
    public static final int linearLayout = 2131821403;
    public static final int listMode = 2131820609;
    public static final int listView = 2131821557;
    public static final int list_address_result = 2131821589;
    public static final int list_container = 2131820903;
    public static final int list_item = 2131820721;
    public static final int list_load_wrapper = 2131821798;
    public static final int list_thumbnail = 2131820810;
    public static final int list_view = 2131821279;
    public static final int load_all_forum = 2131821116;
    public static final int loading = 2131821013;
    public static final int loading_icon = 2131821457;
    public static final int loading_image = 2131820798;
    public static final int loading_indicator = 2131821548;
    public static final int loading_more = 2131821135;
    public static final int loading_view = 2131821456;
    public static final int localProgress = 2131822537;
    public static final int location_icon = 2131821560;
    public static final int location_item = 2131822547;
    public static final int location_label = 2131822461;
    public static final int location_list = 2131822457;
    public static final int location_name = 2131821585;
    public static final int location_option = 2131821086;
    public static final int location_panel = 2131820908;
    public static final int location_select_indicator = 2131822549;
    public static final int location_text = 2131820909;
    public static final int longList = 2131822542;
    public static final int longMusicList = 2131822544;
    public static final int look_around_list = 2131821641;
    public static final int lookaround_empty_view = 2131821320;
    public static final int main_content = 2131822596;
    /**
     * manualOnly 2131820690 belongs to the run both 688, disabled 689, manualOnly 690,
     * pullDownFromTop 691, pullFromEnd 692, pullFromStart 693, pullUpFromBottom 694, flip 695,
     * rotate 696. The four pull values are consecutive, but pullFromEnd comes before pullFromStart
     * in value, matching name order rather than any start-to-end sense.
     */
    public static final int manualOnly = 2131820690;
    public static final int map = 2131821280;
    public static final int mapView = 2131821643;
    public static final int map_wrapper = 2131822460;
    public static final int masked = 2131822697;
    public static final int maxMembers = 2131821922;
    public static final int media_actions = 2131822556;
    public static final int memberNumber = 2131820572;
    public static final int member_count = 2131821549;
    public static final int member_list_button = 2131821616;
    public static final int member_type = 2131821648;
    public static final int mention_icon = 2131821083;
    public static final int menuID = 2131820573;
    public static final int menuItemDivider = 2131821963;
    public static final int menu_item = 2131821608;
    public static final int menu_panel = 2131820997;
    public static final int menu_title = 2131820574;
    public static final int menuitem_img = 2131821894;
    public static final int menuitem_title = 2131820904;
    public static final int message = 2131820762;
    public static final int message_panel = 2131821576;
    public static final int messenger_send_button = 2131822464;
    public static final int micLabel = 2131822529;
    public static final int micSlider = 2131822530;
    public static final int middle = 2131820666;
    public static final int mini = 2131820667;
    /**
     * The mission_ fields run title 2131822465, gift_icon 466, progress_text 467, progress 468,
     * index_section 469, index_start 470, index_end 471, completed 472. The run then continues
     * into ttChatMessageLayout 473 and ttChatMessage 474, which are declared in the tt block at
     * the end.
     */
    public static final int mission_completed = 2131822472;
    public static final int mission_gift_icon = 2131822466;
    public static final int mission_index_end = 2131822471;
    public static final int mission_index_section = 2131822469;
    public static final int mission_index_start = 2131822470;
    public static final int mission_progress = 2131822468;
    public static final int mission_progress_text = 2131822467;
    public static final int mission_title = 2131822465;
    public static final int moreMusic = 2131822539;
    public static final int movie_topic_icon = 2131821831;
    public static final int multi_choice_text = 2131821863;
    /**
     * multiply 2131820625 is one of six neighbours: add 624, multiply 625, screen 626, src_atop
     * 627, src_in 628, src_over 629. The next value, 630, belongs to uniform. A check like "value
     * between add and src_over" happens to cover exactly these six today, but only while every
     * initializer stays as written.
     */
    public static final int multiply = 2131820625;
    public static final int musicLibraryLayout = 2131822536;
    public static final int musicName = 2131822462;
    public static final int musicProgress = 2131822642;
    public static final int musicStatus = 2131822463;
    public static final int mutedIcon = 2131820575;
    public static final int my_bar_avatar = 2131821152;
    public static final int my_bar_name = 2131821153;
    public static final int my_game_count = 2131821795;
    public static final int my_game_title = 2131821794;
    public static final int myactionbar_item_btn = 2131821022;
    public static final int name = 2131822646;
    public static final int nameID = 2131820576;
    public static final int navigation_header_container = 2131822319;
    public static final int nearby_locations = 2131822459;
    public static final int network_poor = 2131821136;
    public static final int never = 2131820686;
    public static final int never_display = 2131820711;
    public static final int new_chat_frame = 2131821278;
    public static final int new_game_title = 2131821797;
    public static final int noMusicLayout = 2131822533;
    public static final int noMusicTick = 2131822534;
    public static final int no_more_Linear_layout = 2131821101;
    public static final int nonExistent = 2131820651;
    public static final int none = 2131820614;
    public static final int normal = 2131820610;
    public static final int notification_background = 2131822563;
    public static final int notification_date = 2131821156;
    public static final int notification_main_column = 2131822559;
    public static final int notification_main_column_container = 2131822558;
    public static final int notification_mode_switch = 2131821684;
    public static final int notification_option = 2131821683;
    public static final int notification_view = 2131821159;
    public static final int nowrap = 2131820656;
    public static final int number = 2131821807;
    public static final int number_member = 2131822004;
    public static final int open_graph = 2131820704;
    public static final int option_badge_view = 2131820577;
    public static final int option_clear_btn = 2131820578;
    public static final int option_view_layout = 2131821953;
    public static final int options_list = 2131821857;
    public static final int options_panel = 2131821954;
    public static final int origin_image = 2131822294;
    public static final int pa_avatar = 2131821964;
    public static final int pa_name = 2131821965;
    public static final int pa_user_id = 2131821966;
    public static final int page = 2131820705;
    public static final int pager = 2131821510;
    public static final int pagerID = 2131820579;
    public static final int pagerTabLayout = 2131822681;
    public static final int panel_call_buttons = 2131822218;
    public static final int panel_request = 2131822224;
    public static final int panel_request_root = 2131821003;
    public static final int panel_talking = 2131822221;
    public static final int parallax = 2131820643;
    public static final int parentPanel = 2131820724;
    public static final int parent_matrix = 2131820580;
    public static final int paste_button = 2131821461;
    public static final int pb_upload = 2131822208;
    public static final int people_voted = 2131821862;
    /**
     * pick_date 2131821714, pick_month 715 and pick_year 716 follow date_panel 713. They are
     * declared in name order, date, month, year, which here also matches value order.
     */
    public static final int pick_date = 2131821714;
    public static final int pick_month = 2131821715;
    public static final int pick_year = 2131821716;
    public static final int picker_placeholder = 2131821276;
    public static final int picutre_panel = 2131821569;
    public static final int pin = 2131820644;
    public static final int play_icon = 2131821417;
    public static final int popup_interval = 2131821618;
    public static final int popup_interval_button = 2131821619;
    public static final int popup_text = 2131821709;
    public static final int post_banner_id = 2131821180;
    /**
     * post_brief_comment_one is 2131821194 and post_brief_comment_two is 196, because
     * post_brief_view_all_comment takes 195 between them; post_brief_comment_three is 197. So two
     * - one = 2 while three - two = 1, and stepping through the three by adding one reaches the
     * view-all field instead of the second comment.
     */
    public static final int post_brief_comment_one = 2131821194;
    public static final int post_brief_comment_three = 2131821197;
    public static final int post_brief_comment_two = 2131821196;
    public static final int post_brief_view_all_comment = 2131821195;
    public static final int post_content = 2131821558;
    public static final int post_footer = 2131821412;
    public static final int post_header = 2131821410;
    public static final int post_like_button = 2131821187;
    public static final int post_like_text = 2131821186;
    public static final int posts_num = 2131821263;
    public static final int preview_layout = 2131820854;
    public static final int preview_play = 2131820807;
    public static final int preview_view = 2131822246;
    public static final int profile_buzz = 2131820933;
    public static final int profile_image_control = 2131821603;
    public static final int profile_location = 2131820874;
    public static final int profile_signature = 2131820964;
    public static final int progress = 2131821006;
    public static final int progressBar = 2131821802;
    public static final int progress_bar = 2131821633;
    public static final int progress_circular = 2131820581;
    public static final int progress_container = 2131821801;
    public static final int progress_horizontal = 2131820582;
    public static final int progress_section = 2131821632;
    public static final int progress_status = 2131822150;
    /**
     * The ptr_classic_header_rotate_view_ fields run header_text 2131822300, header_title 301,
     * header_last_update 302, the bare rotate_view 303 and progressbar 304. The container field is
     * in the middle of its own sub-fields by value.
     */
    public static final int ptr_classic_header_rotate_view = 2131822303;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131822302;
    public static final int ptr_classic_header_rotate_view_header_text = 2131822300;
    public static final int ptr_classic_header_rotate_view_header_title = 2131822301;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131822304;
    public static final int ptr_indicator = 2131822615;
    public static final int ptr_loading = 2131822616;
    public static final int ptr_update_time = 2131822618;
    public static final int public_buzz_status = 2131821657;
    public static final int public_icon = 2131821563;
    public static final int pullDownFromTop = 2131820691;
    public static final int pullFromEnd = 2131820692;
    public static final int pullFromStart = 2131820693;
    public static final int pullUpFromBottom = 2131820694;
    public static final int pull_to_refresh_image = 2131822619;
    public static final int pull_to_refresh_loading_image = 2131822620;
    public static final int pull_to_refresh_sub_text = 2131822621;
    public static final int pull_to_refresh_text = 2131822617;
    public static final int quick_panel = 2131821566;
    public static final int radio = 2131820740;
    /**
     * The colour radio fields run radio_group_color 2131821749, radio_white 750, radio_black 751,
     * radio_red 752, radio_yellow 753, radio_blue 754, radio_green 755, radio_custom 756.
     * Declaration is alphabetical (black, blue, custom, green, red, white, yellow), so the two
     * orders differ; for example radio_red - radio_black = 1 although red is declared after blue,
     * custom and green.
     */
    public static final int radio_black = 2131821751;
    public static final int radio_blue = 2131821754;
    public static final int radio_custom = 2131821756;
    public static final int radio_green = 2131821755;
    public static final int radio_group_color = 2131821749;
    public static final int radio_red = 2131821752;
    public static final int radio_white = 2131821750;
    public static final int radio_yellow = 2131821753;
    public static final int rank_dj1 = 2131822387;
    public static final int rank_dj2 = 2131822392;
    public static final int rank_dj3 = 2131822397;
    public static final int record_option_layout = 2131820862;
    public static final int recruit_label = 2131821682;
    public static final int recruit_mode_setting = 2131821680;
    public static final int recruit_mode_switch = 2131821681;
    public static final int red_dot = 2131821025;
    public static final int relativeLayout = 2131821326;
    public static final int remind_message_text = 2131822032;
    public static final int reply_btn = 2131821004;
    public static final int reprot_club = 2131821692;
    public static final int rich_message_panel = 2131821432;
    /**
     * rich_user_incoming_notification 2131822514 and rich_user_level_up_notification 515 lead into
     * ttGiftNotification1 516, ttGiftNotification2 517, ttTipMessageLayout 518, ttTipMessage 519,
     * ttUserTypeIcon 520, ttName 521 and ttUserVIPView 522, then into startTime 523.
     */
    public static final int rich_user_incoming_notification = 2131822514;
    public static final int rich_user_level_up_notification = 2131822515;
    public static final int right = 2131820640;
    public static final int right_icon = 2131822564;
    public static final int right_side = 2131822560;
    public static final int ringing_panel = 2131822212;
    public static final int role_label = 2131821147;
    public static final int root = 2131820902;
    /**
     * root_layout 2131820805 starts a run of video-editing fields: video_player 806, preview_play
     * 807, video_back 808, video_confirm 809, list_thumbnail 810, then the trimmer_ fields from
     * 811 to 820, video_indicator 821, bt_video_progress_indicator 822 and
     * bt_video_import_progress_hint 823.
     */
    public static final int root_layout = 2131820805;
    public static final int root_panel = 2131821509;
    public static final int rootview = 2131821762;
    public static final int rotate = 2131820696;
    public static final int rotateLeft = 2131821765;
    public static final int rotateRight = 2131821766;
    public static final int row = 2131820654;
    public static final int rowLayoutID = 2131820583;
    public static final int row_reverse = 2131820655;
    public static final int satellite = 2131820675;
    public static final int save = 2131821768;
    public static final int save_image_matrix = 2131820584;
    public static final int save_non_transition_alpha = 2131820585;
    public static final int save_scale_type = 2131820586;
    public static final int score_check_in = 2131821273;
    public static final int score_like = 2131821274;
    public static final int score_total = 2131821272;
    public static final int screen = 2131820626;
    public static final int screenshot_title = 2131822035;
    public static final int scroll = 2131820622;
    public static final int scrollIndicatorDown = 2131820730;
    public static final int scrollIndicatorUp = 2131820726;
    public static final int scrollView = 2131820727;
    public static final int scrollable = 2131820703;
    public static final int scrollview = 2131820587;
    public static final int search_badge = 2131820751;
    public static final int search_bar = 2131820750;
    public static final int search_box = 2131822038;
    public static final int search_box_panel = 2131822037;
    public static final int search_btn = 2131821031;
    public static final int search_button = 2131820752;
    public static final int search_cancel = 2131822039;
    public static final int search_close_btn = 2131820757;
    public static final int search_control = 2131821769;
    public static final int search_edit_frame = 2131820753;
    public static final int search_go_btn = 2131820759;
    public static final int search_mag_icon = 2131820754;
    public static final int search_plate = 2131820755;
    public static final int search_src_text = 2131820756;
    public static final int search_tags = 2131821770;
    public static final int search_voice_btn = 2131820760;
    public static final int second = 2131820588;
    public static final int seek_bar = 2131821220;
    public static final int seek_bar_indicate = 2131821219;
    public static final int seekbar_alpha = 2131821748;
    public static final int seekbar_size = 2131821758;
    public static final int select_dialog_listview = 2131820761;
    public static final int select_location = 2131821599;
    public static final int selectedProgress = 2131822527;
    public static final int selected_buddies = 2131821275;
    public static final int sendComment = 2131822672;
    public static final int sendStatusID = 2131820589;
    public static final int send_message_panel = 2131821515;
    public static final int set_non_audit_button = 2131821613;
    public static final int settingViewGroup = 2131821667;
    public static final int setting_clean_history = 2131821690;
    public static final int setting_export_history = 2131821689;
    public static final int shareVideoNow = 2131822676;
    public static final int share_layout = 2131821100;
    public static final int share_thoughts = 2131821464;
    public static final int sharingPopupMask = 2131822673;
    public static final int shopping_topic_icon = 2131821833;
    public static final int shortItemLayout = 2131822641;
    public static final int shortList = 2131822528;
    public static final int shortListDummyView = 2131822541;
    public static final int shortMusicList = 2131822540;
    public static final int shortcut = 2131820739;
    public static final int showCustom = 2131820615;
    public static final int showHome = 2131820616;
    public static final int showTitle = 2131820617;
    public static final int slider = 2131822546;
    public static final int small = 2131820713;
    public static final int smallLabel = 2131822312;
    public static final int small_layout = 2131821462;
    public static final int snackbar_action = 2131822318;
    public static final int snackbar_text = 2131822317;
    public static final int snap = 2131820623;
    public static final int space_around = 2131820661;
    public static final int space_between = 2131820662;
    public static final int spacer = 2131820723;
    public static final int speaker_icon = 2131822244;
    public static final int spinner = 2131820966;
    public static final int splash_view = 2131820796;
    public static final int split_action_bar = 2131820590;
    public static final int sports_topic_icon = 2131821834;
    public static final int src_atop = 2131820627;
    public static final int src_in = 2131820628;
    public static final int src_over = 2131820629;
    public static final int standard = 2131820698;
    public static final int standard_menu = 2131821524;
    public static final int star_bg = 2131822653;
    public static final int start = 2131820641;
    public static final int startMark = 2131822525;
    public static final int startTime = 2131822523;
    public static final int stats_area = 2131821406;
    public static final int status = 2131821325;
    public static final int status_bar_latest_event_content = 2131822555;
    public static final int sticker = 2131822382;
    public static final int sticker_panel = 2131821572;
    public static final int sticky_label = 2131821409;
    public static final int stickerList = 2131822431;
    public static final int stretch = 2131820664;
    public static final int study_topic_icon = 2131821830;
    public static final int submenuarrow = 2131820741;
    public static final int submit_area = 2131820758;
    public static final int submit_button = 2131821064;
    public static final int sun_bg = 2131822652;
    public static final int switch_row = 2131821697;
    public static final int tabMode = 2131820611;
    public static final int tab_view = 2131821478;
    public static final int table = 2131822645;
    public static final int tag_transition_group = 2131820591;
    public static final int tap_replace_label = 2131821604;
    public static final int terrain = 2131820676;
    public static final int text = 2131820592;
    public static final int text2 = 2131820593;
    public static final int textAlignmentMode = 2131822425;
    public static final int textColorMode = 2131822426;
    public static final int textSpacerNoButtons = 2131820729;
    public static final int textSpacerNoTitle = 2131820728;
    public static final int textView = 2131821782;
    /**
     * textView1 2131821637, textView2 638 and textView3 639 are consecutive, with
     * level_up_info_table 636 below and text_level_up_opp 640 above. These numbered names do match
     * their value order, unlike button1 to button8.
     */
    public static final int textView1 = 2131821637;
    public static final int textView2 = 2131821638;
    public static final int textView3 = 2131821639;
    public static final int textView_report = 2131820999;
    public static final int textView_report_input = 2131821000;
    public static final int text_content = 2131821591;
    public static final int text_create_location = 2131821642;
    public static final int text_current_location = 2131821588;
    public static final int text_google_play = 2131821323;
    public static final int text_hint = 2131821607;
    public static final int text_input_password_toggle = 2131822324;
    public static final int text_level = 2131821631;
    public static final int text_level_up_opp = 2131821640;
    public static final int text_max_member = 2131821635;
    public static final int text_preview = 2131821555;
    public static final int text_progress = 2131821634;
    public static final int text_reason = 2131821322;
    public static final int text_size = 2131821381;
    public static final int text_tips = 2131821553;
    public static final int text_view_author_name = 2131820594;
    public static final int textinput_counter = 2131820595;
    public static final int textinput_error = 2131820596;
    public static final int third = 2131820597;
    public static final int thread_banner_text = 2131821243;
    public static final int thread_overview_image = 2131821250;
    /**
     * thread_overview_image1 is 2131821242 and thread_overview_image2 is 244, because
     * thread_banner_text takes 243 between them; thread_overview_image3 is 245, and the unnumbered
     * thread_overview_image is 250. Indexing the numbered images as image1 + (n - 1) therefore
     * lands on the banner text for n = 2.
     */
    public static final int thread_overview_image1 = 2131821242;
    public static final int thread_overview_image2 = 2131821244;
    public static final int thread_overview_image3 = 2131821245;
    public static final int thread_video_play_overlay = 2131821253;
    public static final int threads_num = 2131821262;
    public static final int thumb_img = 2131822036;
    public static final int thumbnail_layout = 2131820852;
    public static final int tick_image = 2131821582;
    public static final int time = 2131820935;
    public static final int timeLabelID = 2131820598;
    public static final int time_label = 2131821554;
    public static final int time_limit = 2131821596;
    /**
     * time_window_1 2131820876, time_window_2 877 and time_window_3 878 are consecutive in both
     * name and value, so time_window_1 + (n - 1) gives window n for n from 1 to 3 with the current
     * literals.
     */
    public static final int time_window_1 = 2131820876;
    public static final int time_window_2 = 2131820877;
    public static final int time_window_3 = 2131820878;
    public static final int tips_text_left = 2131821375;
    public static final int title = 2131820599;
    public static final int titleDividerNoCustom = 2131820736;
    public static final int title_character_count = 2131821067;
    public static final int title_club_id = 2131821614;
    public static final int title_description = 2131821695;
    public static final int title_hint = 2131821701;
    public static final int title_icon_image = 2131821018;
    public static final int title_level = 2131821694;
    public static final int title_list = 2131821700;
    public static final int title_option = 2131821685;
    public static final int title_setting_button = 2131821615;
    public static final int title_status = 2131821686;
    public static final int title_switch = 2131821698;
    public static final int title_template = 2131820734;
    public static final int titles = 2131821612;
    public static final int top = 2131820642;
    public static final int topPanel = 2131820733;
    public static final int top_frame = 2131822295;
    public static final int top_mode_switch = 2131821688;
    public static final int top_option = 2131821687;
    public static final int topic = 2131821258;
    public static final int topic_clear_btn = 2131821821;
    public static final int topic_list = 2131821270;
    public static final int topic_panel = 2131821816;
    public static final int topic_panel_ok_btn = 2131821823;
    public static final int topic_panel_vote_btn = 2131821824;
    public static final int topic_show_pallete_btn = 2131821825;
    public static final int touch_outside = 2131822315;
    public static final int transfer_ownership = 2131821691;
    public static final int transition_current_scene = 2131820600;
    public static final int transition_layout_save = 2131820601;
    public static final int transition_position = 2131820602;
    public static final int transition_scene_layoutid_cache = 2131820603;
    public static final int transition_transform = 2131820604;
    /**
     * The trimmer_ values run by role rather than by side: left_mask 2131820811, right_mask 812,
     * start_overlay 813, end_overlay 814, start_label 815, end_label 816, start 817, end 818,
     * middle_top 819, middle_bottom 820. Each start value is one below its end partner, but the
     * class enforces no such link.
     */
    public static final int trimmer_end = 2131820818;
    public static final int trimmer_end_label = 2131820816;
    public static final int trimmer_end_overlay = 2131820814;
    public static final int trimmer_left_mask = 2131820811;
    public static final int trimmer_middle_bottom = 2131820820;
    public static final int trimmer_middle_top = 2131820819;
    public static final int trimmer_right_mask = 2131820812;
    public static final int trimmer_start = 2131820817;
    public static final int trimmer_start_label = 2131820815;
    public static final int trimmer_start_overlay = 2131820813;
    public static final int tt_balance_inline = 2131822633;
    public static final int tt_cancel = 2131822412;
    public static final int tt_content_container = 2131822689;
    /**
     * The song controls run tt_song_control 2131822406, tt_control_pause 407, tt_play_mode 408,
     * tt_control_duration 409, tt_control_seek_bar 410, then tt_message_content 411, tt_cancel 412
     * and tt_send 413. tt_play_mode lies between two tt_control_ fields, so that prefix does not
     * mark a contiguous block.
     */
    public static final int tt_control_duration = 2131822409;
    public static final int tt_control_pause = 2131822407;
    public static final int tt_control_seek_bar = 2131822410;
    public static final int tt_daily_dj_ranking = 2131822498;
    public static final int tt_daily_rank_list = 2131822401;
    public static final int tt_diamond = 2131822309;
    public static final int tt_divider = 2131822403;
    public static final int tt_dj_id = 2131822603;
    public static final int tt_dj_name = 2131822693;
    public static final int tt_duration = 2131822443;
    public static final int tt_effect_close = 2131822419;
    public static final int tt_effect_list = 2131822420;
    public static final int tt_effect_name = 2131822432;
    public static final int tt_gift_available = 2131822351;
    public static final int tt_gift_number_count = 2131822350;
    public static final int tt_id = 2131822442;
    public static final int tt_league_name = 2131822400;
    public static final int tt_level_container = 2131822690;
    public static final int tt_level_label = 2131822692;
    public static final int tt_level_up_animation = 2131822691;
    public static final int tt_message_content = 2131822411;
    public static final int tt_music_label = 2131822402;
    public static final int tt_network_indicator = 2131822501;
    public static final int tt_network_status_msg = 2131822502;
    public static final int tt_no_songs = 2131822404;
    public static final int tt_online_avatar = 2131822686;
    public static final int tt_online_bar_mask = 2131822499;
    public static final int tt_online_container = 2131822685;
    public static final int tt_online_diamond = 2131822687;
    public static final int tt_play_mode = 2131822408;
    public static final int tt_ranking_icon = 2131822434;
    public static final int tt_ranking_label = 2131822433;
    public static final int tt_room_info_update = 2131822688;
    public static final int tt_sale_label = 2131822640;
    public static final int tt_send = 2131822413;
    public static final int tt_song_control = 2131822406;
    public static final int tt_song_layout = 2131822441;
    public static final int tt_song_list = 2131822405;
    public static final int tt_spender_avatar = 2131822694;
    public static final int tt_spender_score = 2131822695;
    public static final int tt_title = 2131822444;
    public static final int tt_topup = 2131822639;
    public static final int txt_topic = 2131821822;
    public static final int txt_topic_read_only = 2131821819;
    public static final int uniform = 2131820630;
    public static final int unknown = 2131820706;
    public static final int up = 2131820605;
    public static final int up_arrow = 2131821767;
    public static final int url_image = 2131821201;
    public static final int useLogo = 2131820618;
    public static final int userAvatar = 2131821655;
    public static final int userName = 2131822159;
    public static final int userSignature = 2131821659;
    public static final int user_avatar = 2131820915;
    public static final int user_distance = 2131822253;
    public static final int user_id_edittext = 2131821507;
    public static final int user_list = 2131821033;
    public static final int user_name = 2131821306;
    public static final int user_score = 2131821808;
    public static final int user_thumb = 2131822005;
    public static final int username = 2131821296;
    public static final int value = 2131820965;
    /**
     * videoBackBtn is 2131820782 and videoView 780, both far below the later video fields such as
     * videoProgress 2131822184, so names starting with video span two distant value regions.
     */
    public static final int videoBackBtn = 2131820782;
    public static final int videoComment = 2131822195;
    public static final int videoCoverPlaceHolder = 2131822166;
    public static final int videoDescription = 2131822199;
    public static final int videoExtraMessageInput = 2131822675;
    public static final int videoExtraMessageRegion = 2131822674;
    public static final int videoFollow = 2131822190;
    /**
     * videoHeadSection 2131822185 is in the run videoProgress 184, videoHeadSection 185,
     * videoPlayerAvatar 186, videoInfo 187, videoName 188, videoTime 189, videoFollow 190,
     * videoMenuBtn 191, videoInfoOptions 192, commentInputBtn 193, videoLike 194, videoComment
     * 195, videoShare 196, videoLocation 197, videoViewCount 198, videoDescription 199,
     * videoProgressIndicator 200, likeView 201. commentInputBtn and likeView sit inside the run
     * without the video prefix.
     */
    public static final int videoHeadSection = 2131822185;
    public static final int videoInfo = 2131822187;
    public static final int videoInfoOptions = 2131822192;
    public static final int videoInfoView = 2131822167;
    public static final int videoLike = 2131822194;
    public static final int videoListView = 2131820835;
    public static final int videoLocation = 2131822197;
    public static final int videoMenuBtn = 2131822191;
    public static final int videoName = 2131822188;
    public static final int videoPlayerAvatar = 2131822186;
    public static final int videoProgress = 2131822184;
    public static final int videoProgressIndicator = 2131822200;
    public static final int videoShare = 2131822196;
    public static final int videoTime = 2131822189;
    public static final int videoView = 2131820780;
    public static final int videoViewCount = 2131822198;
    public static final int video_back = 2131820808;
    public static final int video_confirm = 2131820809;
    public static final int video_delete_button = 2131820860;
    public static final int video_description = 2131820845;
    public static final int video_hint_suggestions = 2131820844;
    public static final int video_indicator = 2131820821;
    public static final int video_player = 2131820806;
    public static final int video_progress = 2131820856;
    public static final int video_texture = 2131820855;
    public static final int video_time = 2131820861;
    public static final int view_offset_helper = 2131820606;
    public static final int viewfinder_view = 2131822247;
    public static final int visible = 2131822696;
    public static final int voice_amplitude = 2131822243;
    public static final int voice_buttons_panel = 2131821522;
    public static final int voice_icon = 2131821499;
    public static final int voice_length = 2131821500;
    public static final int voice_note_container = 2131822683;
    public static final int voice_note_info = 2131822684;
    public static final int voice_note_menu = 2131821520;
    public static final int voice_panel = 2131821498;
    public static final int voice_whispter_timer = 2131821523;
    public static final int webview = 2131820607;
    public static final int welcome_start_button = 2131821271;
    public static final int welcome_title = 2131821269;
    public static final int whisperImageView = 2131820608;
    public static final int whisper_slider = 2131821530;
    public static final int whispter_timer = 2131821528;
    public static final int wide = 2131820699;
    public static final int withText = 2131820687;
    public static final int work_topic_icon = 2131821832;
    public static final int wrap = 2131820657;
    public static final int wrap_content = 2131820631;
    public static final int wrap_reverse = 2131820658;
    /**
     * From here to the end the tt-prefixed fields are in neither name order nor value order.
     * ttBackgroundLayout 2131820800 comes before ttBackgroundImage 826 and ttVideoRenderer 827,
     * and ttChatView 2131822511 follows them. Finding a name or value in this block means scanning
     * all of it; adding a field anywhere here has no effect on existing values.
     */
    public static final int ttBackgroundLayout = 2131820800;
    public static final int ttBackgroundImage = 2131820826;
    public static final int ttVideoRenderer = 2131820827;
    public static final int ttChatView = 2131822511;
    public static final int ttLiveShowLayout = 2131820825;
    public static final int ttMobileShowLayout = 2131820799;
    public static final int ttLiveShowLoadingTip = 2131822570;
    public static final int ttOfflineView = 2131820833;
    public static final int ttMobileRoomViewPage = 2131820834;
    public static final int ttEndStreamWatcher = 2131820801;
    public static final int ttForwardArrow = 2131822269;
    public static final int ttGuardianRank = 2131822306;
    public static final int ttCloseButton = 2131820802;
    public static final int ttTopRowLayout = 2131822491;
    public static final int ttContainer = 2131822305;
    /**
     * The ttConfirm fields run ttConfirmImage 2131822270, ttConfirmQuantity 271, ttConfirmAvatar
     * 272, ttConfirmSingerName 273, ttConfirmCost 274, ttDontAskLayout 275, ttDontAskCheckBox 276,
     * ttConfirmCancelButton 277 and ttConfirmButton 278. ttConfirmButton is declared before
     * ttConfirmCancelButton but holds the higher value. ttFans 2131822660, declared among them,
     * belongs to a different run.
     */
    public static final int ttConfirmImage = 2131822270;
    public static final int ttConfirmQuantity = 2131822271;
    public static final int ttConfirmAvatar = 2131822272;
    public static final int ttConfirmSingerName = 2131822273;
    public static final int ttConfirmCost = 2131822274;
    public static final int ttDontAskLayout = 2131822275;
    public static final int ttDontAskCheckBox = 2131822276;
    /**
     * ttFans 2131822660 sits in the follow and fan run: ttFollowStats 658, ttFollowing 659, ttFans
     * 660, ttGoldFan 661, ttGoldIcon 662, ttSilverFan 663, ttBronzeFan 664, ttBronzeIcon 665,
     * ttFollowingLayout 666, ttFollowLayout 667, ttProfileAvatar 668. ttProfileCloseButton 656 and
     * ttProfileName 657 come just before.
     */
    public static final int ttFans = 2131822660;
    public static final int ttConfirmButton = 2131822278;
    public static final int ttConfirmCancelButton = 2131822277;
    public static final int ttGuardianViewList = 2131822488;
    public static final int ttEffectsSelected = 2131822416;
    public static final int ttDjLayout = 2131822335;
    public static final int ttSilverCount = 2131822311;
    public static final int ttGuardianName = 2131822310;
    public static final int ttUserAvatar = 2131822308;
    public static final int ttDjGiftListView = 2131822326;
    public static final int ttGuardianAvatar = 2131822307;
    public static final int ttDjNoGift = 2131822327;
    public static final int ttLiveEnded = 2131822328;
    public static final int ttLiveName = 2131822331;
    public static final int ttLiveDuration = 2131822329;
    public static final int ttLiveAvatar = 2131822330;
    public static final int ttSilverFan = 2131822663;
    public static final int ttGiftListProgressBar = 2131822344;
    public static final int ttComboView = 2131822342;
    public static final int ttBronzeFan = 2131822664;
    public static final int ttDjInfoLayout = 2131822340;
    public static final int ttComboProgress = 2131822343;
    public static final int ttGiftListShell = 2131822349;
    public static final int ttGiftListName = 2131822347;
    public static final int ttGiftListSilver = 2131822348;
    public static final int ttSilverLayout = 2131822352;
    public static final int ttFlowerCount = 2131822345;
    public static final int ttGiftListImage = 2131822346;
    public static final int ttGoldCoins = 2131822338;
    public static final int ttBronzeIcon = 2131822665;
    /**
     * The digit keys are not numbered by digit: ttNumberOne 2131822574, Two 575, Three 576, Zero
     * 577, Four 578, Five 579, Six 580, Seven 581, Eight 582, Nine 583, with ttBackspace at 584.
     * Subtracting ttNumberOne gives 2 for Three but 4 for Four and 3 for Zero. So no single offset
     * turns a key's value into its digit; map each constant to its digit explicitly. The
     * declarations here are in a different order from both the values and the digits.
     */
    public static final int ttNumberThree = 2131822576;
    public static final int ttNumberNine = 2131822583;
    public static final int ttNumberEight = 2131822582;
    public static final int ttCustomKeyboard = 2131822573;
    public static final int ttNumberFive = 2131822579;
    public static final int ttOtherNumber = 2131822627;
    public static final int ttNumberOne = 2131822574;
    public static final int ttNumberSeven = 2131822581;
    public static final int ttNumberFour = 2131822578;
    public static final int ttNumberSix = 2131822580;
    public static final int ttNumberZero = 2131822577;
    public static final int ttNumberTwo = 2131822575;
    public static final int ttLiveViewers = 2131822337;
    public static final int ttLiveStats = 2131822336;
    public static final int ttLoadingView = 2131822569;
    public static final int ttSendGiftButton = 2131822634;
    public static final int ttOtherNumberText = 2131822572;
    public static final int ttOkButton = 2131822571;
    public static final int ttName = 2131822521;
    public static final int ttTipMessage = 2131822519;
    public static final int ttTipMessageLayout = 2131822518;
    public static final int ttCameraButton = 2131822506;
    public static final int ttFrom = 2131822484;
    public static final int ttBackspace = 2131822584;
    /**
     * ttGiftPager 2131822630 starts the run ttPageIndicator 631, ttSendGiftQuantityLayout 632,
     * tt_balance_inline 633, ttSendGiftButton 634, ttSelectQuantityLayout 635, ttGiftMultiply 636,
     * ttGiftQuantity 637, ttGiftDirectRight 638, tt_topup 639, tt_sale_label 640. Fields with and
     * without an underscore after tt are mixed within this one run.
     */
    public static final int ttGiftPager = 2131822630;
    public static final int ttPageIndicator = 2131822631;
    public static final int ttGiftIcon = 2131822483;
    public static final int ttDjGiftTime = 2131822478;
    /**
     * ttGiftNotification2 2131822517 is declared well before ttGiftNotification1 2131822516, yet
     * its value is one higher. So the digit in each name matches its value order, not its place in
     * the declarations.
     */
    public static final int ttGiftNotification2 = 2131822517;
    public static final int ttGiftButton = 2131822509;
    public static final int ttSenderAvatar = 2131822482;
    public static final int ttUnreadLayout = 2131822512;
    public static final int ttCoverImage = 2131822568;
    public static final int ttSendMessageWrapper = 2131822503;
    public static final int ttDjGiftLayout = 2131822325;
    public static final int ttOptionButton = 2131822507;
    public static final int ttBannerLayout = 2131822480;
    /**
     * The fan tiers do not line up with their icons: ttGoldFan 2131822661 and ttGoldIcon 662 are
     * adjacent, as are ttBronzeFan 664 and ttBronzeIcon 665. ttSilverFan is 663, but ttSilverIcon
     * is 2131822647, next to name 646. Code that finds a tier's icon by adding one to its fan
     * value works for gold and bronze only.
     */
    public static final int ttGoldFan = 2131822661;
    public static final int ttGuardianEmpty = 2131822489;
    public static final int ttDjGiftGoldGain = 2131822479;
    public static final int ttDjGiftImage = 2131822476;
    public static final int ttFollowingLayout = 2131822666;
    public static final int ttDjGiftUsername = 2131822475;
    public static final int ttFollowLayout = 2131822667;
    public static final int ttBannerBackground = 2131822481;
    public static final int ttEffectsLayout = 2131822415;
    public static final int ttBannerQuantity = 2131822486;
    public static final int ttUserVIPView = 2131822522;
    public static final int ttFlashBackground = 2131822487;
    public static final int ttViewers = 2131822341;
    /**
     * ttSilverIcon 2131822647 sits between name 646 and the sun_bg 652, star_bg 653, gift 654 and
     * gift_num 655 fields. It is far from the silver fan value 663, so treat it as independent of
     * that group.
     */
    public static final int ttSilverIcon = 2131822647;
    public static final int ttUserTypeIcon = 2131822520;
    public static final int ttUnreadMessage = 2131822513;
    public static final int ttBroadcastLayout = 2131822490;
    public static final int ttFollowStats = 2131822658;
    public static final int ttSingerAvatar = 2131822493;
    public static final int ttProfileAvatar = 2131822668;
    public static final int ttFollowButton = 2131822497;
    public static final int ttCcu = 2131822496;
    public static final int ttChatMessage = 2131822474;
    public static final int ttNotificationLayout = 2131822418;
    public static final int ttTo = 2131822485;
    public static final int ttChatMessageLayout = 2131822473;
    public static final int ttMessageContent = 2131822504;
    public static final int ttSendButton = 2131822510;
    public static final int ttButtonSection = 2131822505;
    public static final int ttProfileName = 2131822657;
    public static final int ttRoomInfo = 2131822494;
    public static final int ttSingerName = 2131822495;
    public static final int ttGoldIcon = 2131822662;
    public static final int ttVIPName = 2131822682;
    public static final int ttFollowing = 2131822659;
    public static final int ttGiftQuantity = 2131822637;
    public static final int ttSendGiftQuantityLayout = 2131822632;
    public static final int ttSelectQuantityLayout = 2131822635;
    public static final int ttDjGiftQuantity = 2131822477;
    public static final int ttGiftMultiply = 2131822636;
    public static final int ttItemLayout = 2131822626;
    public static final int ttMusicLayout = 2131822417;
    /**
     * ttGiftNotification1 is 2131822516, one below ttGiftNotification2 and one above
     * rich_user_level_up_notification 515. The two notification fields are consecutive only
     * because of these two literals.
     */
    public static final int ttGiftNotification1 = 2131822516;
    public static final int ttGiftCombo = 2131822508;
    public static final int ttGiftDirectRight = 2131822638;
    public static final int ttHomeButton = 2131822339;
    public static final int ttProfileCloseButton = 2131822656;
    /**
     * ttQuantityItem 2131822622, ttQuantityItemNumber 623, ttQuantityItemString 624,
     * ttQuantityPopupLayout 625, ttItemLayout 626 and ttOtherNumber 627 are consecutive.
     * pull_to_refresh_image 619, pull_to_refresh_loading_image 620 and pull_to_refresh_sub_text
     * 621 sit just below, so the quantity run borders unrelated fields on that side.
     */
    public static final int ttQuantityItem = 2131822622;
    public static final int ttQuantityItemNumber = 2131822623;
    public static final int ttQuantityItemString = 2131822624;
    public static final int ttQuantityPopupLayout = 2131822625;
    public static final int ttRankingsLayout = 2131822500;
    public static final int ttSingerLayout = 2131822492;
    /**
     * ttSoundLayout 2131822414 is followed by ttEffectsLayout 415, ttEffectsSelected 416,
     * ttMusicLayout 417, ttNotificationLayout 418, tt_effect_close 419 and tt_effect_list 420,
     * then colorExp 421. Below it, tt_send 413 closes the song-control run.
     */
    public static final int ttSoundLayout = 2131822414;
    /**
     * The last field, ttViewPager 2131820828, completes the run ttLiveShowLayout 825,
     * ttBackgroundImage 826, ttVideoRenderer 827, ttViewPager 828. That run is close to the low
     * end of the values, even though the field is declared last. A new field can go anywhere in
     * the class body without affecting existing values or callers.
     */
    public static final int ttViewPager = 2131820828;
}
