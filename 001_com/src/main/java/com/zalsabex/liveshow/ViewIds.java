/*
 * A flat table of named int constants, keyed by short view-style names, that other code reads by
 * name. Nothing here runs: there are no methods, no instance state and no order of calls, so data
 * only flows one way, from these fields into whatever expressions reference them. Each field is
 * public, static and final with a literal initializer, which makes it a Java constant variable. A
 * referencing class therefore gets the literal copied into its own bytecode at compile time. Lines
 * appear roughly by name, not by value, so a line's position says nothing about its number.
 */
package com.zalsabex.liveshow;

/**
 * Final and holding only static constants, so no subclass can hide a field behind one of the same
 * name. There is no declared constructor, so the implicit public no-arg one exists, but an
 * instance would carry no state of its own. Because every field is a compile-time constant,
 * changing any value here only takes effect in another class once that class is recompiled. Until
 * then it keeps the old inlined literal.
 */
public final class ViewIds {
    /**
     * ALT through SYM hold six consecutive values, 2131820677 to 2131820682. As constant
     * expressions they can serve as switch case labels. A switch that lists two constants sharing
     * a value fails to compile, so giving any field here a value another field already uses can
     * break callers that switch over both. Upper-case names sort ahead of lower-case ones in
     * ASCII, which is why this group opens the table.
     */
    public static final int ALT = 2131820677;
    public static final int CTRL = 2131820678;
    public static final int FUNCTION = 2131820679;
    public static final int META = 2131820680;
    public static final int SHIFT = 2131820681;
    public static final int SYM = 2131820682;
    /**
     * The three TAG_ fields take 2131820544 to 2131820546. These are the smallest values in the
     * table, whose largest is masked at 2131822697, so every value here is positive. Each value
     * also sits about 15.6 million below Integer.MAX_VALUE, 2147483647.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131820544;
    public static final int TAG_LIST_ITEM_A = 2131820545;
    public static final int TAG_LIST_ITEM_B = 2131820546;
    /**
     * Neighbouring lines need not hold neighbouring values. accountBalance is 2131820838 and sits
     * between SYM and action0, yet its value lies in a run with tt_topup_container at 2131820837
     * and tt_balance_silver at 2131820839.
     */
    public static final int accountBalance = 2131820838;
    /**
     * action0 is 2131822553 while action_bar on the next line is 2131820747, a gap of 1806.
     * Sorting by name is therefore no guide to numeric order, and code must not step from one
     * field to the next by adding to a value.
     */
    public static final int action0 = 2131822553;
    /**
     * The action_bar values interleave with fields named otherwise. action_bar_root is 742,
     * action_mode_bar_stub 743, action_mode_bar 744, decor_content_parent 745,
     * action_bar_container 746, action_bar 747 and action_context_bar 748, followed by edit_query
     * at 749. A name prefix therefore does not mark a numeric range.
     */
    public static final int action_bar = 2131820747;
    public static final int action_bar_activity_content = 2131820547;
    public static final int action_bar_container = 2131820746;
    public static final int action_bar_root = 2131820742;
    public static final int action_bar_spinner = 2131820548;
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
     * The actionbar_ prefix, written without an inner underscore, is a separate family from
     * action_bar_. For example, actionbar_title_bg is 2131821016 while action_bar_title is
     * 2131820714. The actionbar_ family runs 2131821014 to 2131821025 and mixes in
     * banner_network_error, myactionbar_item_btn and red_dot.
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
    public static final int activity_chooser_view_content = 2131820717;
    public static final int activity_ranking = 2131820829;
    /**
     * add, multiply, screen, src_atop, src_in, src_over, uniform and wrap_content take the eight
     * consecutive values 2131820624 to 2131820631. They are plain ints. Nothing in the class gives
     * them bit-flag meaning, so code that combines them with | or & gets a number the table does
     * not name.
     */
    public static final int add = 2131820624;
    public static final int add_black_list = 2131822225;
    /**
     * adjust_height and adjust_width are 2131820672 and 2131820673. The next three, hybrid,
     * satellite and terrain, continue at 674 to 676, and ALT follows at 677. Names that read as
     * one set can share a run with unrelated ones.
     */
    public static final int adjust_height = 2131820672;
    public static final int adjust_width = 2131820673;
    public static final int alertTitle = 2131820735;
    public static final int alert_text = 2131822002;
    public static final int all = 2131820649;
    /**
     * always, collapseActionView, ifRoom, never and withText run 2131820683 to 2131820687. The run
     * then continues without a gap through both, disabled, manualOnly, the four pull fields, flip,
     * rotate and on to small at 2131820713, even though those names are spread across the whole
     * table.
     */
    public static final int always = 2131820683;
    public static final int anim_left_img = 2131822213;
    public static final int anim_right_img = 2131822215;
    public static final int app_name = 2131821334;
    public static final int async = 2131820668;
    public static final int auto = 2131820632;
    public static final int automatic = 2131820709;
    /**
     * av_video_glview is 2131820836 and sits near video_view at 832, ttOfflineView at 833 and
     * ttMobileRoomViewPage at 834. In name order these lines are far apart.
     */
    public static final int av_video_glview = 2131820836;
    public static final int avatarID = 2131820551;
    /**
     * The digit suffixes do not follow the base name numerically. avatar_icon is 2131822031, but
     * avatar_icon1 and avatar_icon2 are 2131820906 and 2131820907. So avatar_icon1 is not
     * avatar_icon plus one, and only the two suffixed fields are adjacent.
     */
    public static final int avatar_icon = 2131822031;
    public static final int avatar_icon1 = 2131820906;
    public static final int avatar_icon2 = 2131820907;
    public static final int avatarui = 2131822214;
    public static final int avatarui_talking = 2131822216;
    public static final int badgeID = 2131820552;
    public static final int banner_network_error = 2131821020;
    public static final int base_popup_title = 2131821959;
    public static final int zalsabex_logo = 2131820797;
    /**
     * Its value, 2131820553, lies in the low block 2131820544 to 2131820608 that also holds
     * TAG_LIST_ITEM_A, avatarID, badgeID and webview. That block is spread over the table rather
     * than grouped in one place.
     */
    public static final int zalsabex_userID_TAG = 2131820553;
    public static final int beginning = 2131820665;
    public static final int blocking = 2131820669;
    public static final int both = 2131820688;
    /**
     * bottom is 2131820633, and center through top continue at 634 to 642, in name order except
     * that bottom comes first. left and start are 639 and 641, right and end are 640 and 637, so
     * paired-sounding names do not share a value.
     */
    public static final int bottom = 2131820633;
    public static final int bottom_frame = 2131822297;
    public static final int box_count = 2131820707;
    /**
     * bt_base_popup_icon is 2131820960 and bt_base_popup_check_panel is 2131821960, exactly 1000
     * apart. Cancel and confirm sit at 962 and 963, with like_popup_btn_control_panel between them
     * at 961. Nothing in the class declares any such spacing, so each field must be referenced by
     * its own name.
     */
    public static final int bt_base_popup_btn_cancel = 2131820962;
    public static final int bt_base_popup_btn_confirm = 2131820963;
    public static final int bt_base_popup_check_panel = 2131821960;
    public static final int bt_base_popup_icon = 2131820960;
    public static final int bt_base_popup_text = 2131820910;
    public static final int bt_empty_view = 2131822644;
    public static final int bt_flip_continue = 2131820913;
    public static final int bt_flip_message = 2131820912;
    public static final int bt_following_list = 2131820772;
    public static final int bt_following_list_srl = 2131820771;
    /**
     * The bt_live_channel fields run from item_container at 2131822448 to room_name at 2131822456.
     * bt_live_show_avatar_and_name (449) and ttSubChannelOverlay (453) interleave with them, so
     * the nine values form one unbroken run across three prefixes.
     */
    public static final int bt_live_channel_ccu = 2131822455;
    public static final int bt_live_channel_cover = 2131822452;
    public static final int bt_live_channel_item_container = 2131822448;
    public static final int bt_live_channel_live_icon = 2131822454;
    public static final int bt_live_channel_room_name = 2131822456;
    public static final int bt_live_channel_singer_avatar = 2131822450;
    public static final int bt_live_channel_singer_name = 2131822451;
    public static final int bt_live_show_avatar_and_name = 2131822449;
    public static final int bt_live_show_list = 2131822643;
    public static final int bt_recommendation_navigation = 2131822629;
    public static final int bt_recommendation_section = 2131822628;
    public static final int bt_sticker_loadimg = 2131822148;
    public static final int bt_sticker_progressbar = 2131822149;
    public static final int bt_swipe_refresh = 2131822439;
    /**
     * Both the bt_taktalk_ and bt_talktalk_ prefixes occur. The dj name and follower fields exist
     * only under the first spelling, while the avatar, profile, live and action button fields
     * exist only under the second. A reference must match the spelling shown exactly or it will
     * not compile.
     */
    public static final int bt_taktalk_dj_followers = 2131822369;
    public static final int bt_taktalk_dj_name = 2131822368;
    public static final int bt_talktalk_dj_action_button = 2131822370;
    public static final int bt_talktalk_dj_avatar = 2131822365;
    public static final int bt_talktalk_dj_follow_all = 2131820773;
    public static final int bt_talktalk_dj_live = 2131822367;
    public static final int bt_talktalk_dj_profile = 2131822366;
    public static final int bt_talktalk_follows = 2131821891;
    public static final int bt_talktalk_live_pager = 2131820804;
    public static final int bt_talktalk_ranking_pager = 2131820831;
    public static final int bt_talktalk_ranking_tabs = 2131820830;
    public static final int bt_talktalk_tabs = 2131820803;
    public static final int bt_tt_dj_id = 2131822334;
    public static final int bt_tt_singer_avatar = 2131822332;
    public static final int bt_tt_singer_name = 2131822333;
    /**
     * The call-screen fields form one run from ringing_panel at 2131822212 to btn_reject at
     * 2131822227. add_black_list (225) sits inside it between btn_hangup and btn_accept, and
     * avatarui and the anim images alternate at 213 to 216.
     */
    public static final int btn_accept = 2131822226;
    public static final int btn_call_mute = 2131822219;
    public static final int btn_call_speaker = 2131822220;
    public static final int btn_doodle_erase = 2131821369;
    public static final int btn_hangup = 2131822223;
    public static final int btn_reject = 2131822227;
    public static final int btn_send_panel = 2131821525;
    public static final int btn_video = 2131822222;
    public static final int buddy_chat_btn_send = 2131821526;
    public static final int buddy_chat_content = 2131821527;
    public static final int buddy_chat_history = 2131821514;
    public static final int buddy_chat_keyboard = 2131821518;
    public static final int buddy_chat_media = 2131821519;
    public static final int buddy_chat_voice_note = 2131821517;
    public static final int buddy_chat_voice_note_hold = 2131821521;
    public static final int button = 2131820554;
    /**
     * The button suffixes do not match value order. button4 is 2131822285, button8 286, button5
     * 287, button1 288, button2 289, button3 290, button6 291 and button7 292. As a worked case,
     * button1 plus 3 gives 2131822291, which is button6, not button4.
     */
    public static final int button1 = 2131822288;
    public static final int button2 = 2131822289;
    public static final int button3 = 2131822290;
    public static final int button4 = 2131822285;
    public static final int button5 = 2131822287;
    public static final int button6 = 2131822291;
    public static final int button7 = 2131822292;
    public static final int button8 = 2131822286;
    public static final int buttonPanel = 2131820722;
    public static final int buttons_panel = 2131821516;
    public static final int cancel_action = 2131822554;
    public static final int cancel_btn = 2131821001;
    public static final int cancel_button = 2131822260;
    public static final int caption = 2131821402;
    public static final int cast_vote = 2131821851;
    public static final int center = 2131820634;
    public static final int center_horizontal = 2131820635;
    public static final int center_vertical = 2131820636;
    public static final int change_btn = 2131821931;
    public static final int chatview_bubble_layout = 2131820555;
    public static final int chatview_tag_icon = 2131820556;
    public static final int check_panel = 2131822033;
    public static final int checkbox = 2131820738;
    public static final int checkboxID = 2131820557;
    public static final int checkbox_text = 2131821962;
    public static final int chronometer = 2131822561;
    /**
     * clip_horizontal and clip_vertical are 2131820645 and 2131820646, and fill and
     * fill_horizontal follow at 647 and 648. fill_vertical is not in this run: it is 2131820638,
     * inside the bottom-to-top run.
     */
    public static final int clip_horizontal = 2131820645;
    public static final int clip_vertical = 2131820646;
    public static final int code_input = 2131821958;
    public static final int code_preview = 2131821956;
    public static final int collapseActionView = 2131820684;
    public static final int color_current = 2131821744;
    public static final int color_picked = 2131821745;
    public static final int colorpicker = 2131821743;
    /**
     * The com_facebook_ prefixed fields occupy 2131822257 to 2131822268. confirmation_code (258)
     * and cancel_button (260) fall inside that run without the prefix.
     */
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
    public static final int confirm_btn = 2131821002;
    public static final int confirm_icon = 2131821706;
    public static final int confirmation_code = 2131822258;
    public static final int container = 2131820959;
    public static final int content = 2131820937;
    public static final int contentPanel = 2131820725;
    public static final int contentPanelID = 2131820558;
    public static final int contentView = 2131820982;
    /**
     * coordinator, touch_outside, design_bottom_sheet, snackbar_text and snackbar_action are
     * consecutive, 2131822314 to 2131822318. design_navigation_view and the design_menu_item
     * fields continue at 320 to 323, with navigation_header_container at 319.
     */
    public static final int coordinator = 2131822314;
    public static final int crop_frame = 2131822296;
    public static final int crop_image_view = 2131822298;
    public static final int current_location = 2131822548;
    public static final int current_location_title = 2131822458;
    public static final int custom = 2131820732;
    public static final int customPanel = 2131820731;
    public static final int dark = 2131820700;
    /**
     * date_panel is 2131821713, and pick_date, pick_month and pick_year follow at 714, 715 and
     * 716. Their values rise day, month, year, matching the order in which those fields are
     * listed.
     */
    public static final int date_panel = 2131821713;
    public static final int decor_content_parent = 2131820745;
    public static final int defaultStrategy = 2131820650;
    public static final int default_activity_button = 2131820720;
    public static final int default_topic_icon = 2131821828;
    public static final int deleteBtnID = 2131820559;
    public static final int desciption = 2131822034;
    public static final int design_bottom_sheet = 2131822316;
    public static final int design_menu_item_action_area = 2131822323;
    public static final int design_menu_item_action_area_stub = 2131822322;
    public static final int design_menu_item_text = 2131822321;
    public static final int design_navigation_view = 2131822320;
    public static final int detail = 2131821858;
    public static final int dialog_title = 2131821606;
    public static final int disableHome = 2131820612;
    public static final int disabled = 2131820689;
    public static final int discard = 2131822299;
    public static final int display_always = 2131820710;
    public static final int divider = 2131821651;
    /**
     * dj1, dj2 and dj3 are 2131821878 to 2131821880 and are distinct from the per-rank groups
     * below. Each rank group spans five consecutive values: view_group, avatar, rank_djN, name,
     * xp. So dj1_view_group is 2131822385 and dj2_view_group is 2131822390, and matching members
     * of successive ranks differ by 5.
     */
    public static final int dj1 = 2131821878;
    public static final int dj1_avatar = 2131822386;
    public static final int dj1_name = 2131822388;
    public static final int dj1_view_group = 2131822385;
    public static final int dj1_xp = 2131822389;
    public static final int dj2 = 2131821879;
    public static final int dj2_avatar = 2131822391;
    public static final int dj2_name = 2131822393;
    public static final int dj2_view_group = 2131822390;
    public static final int dj2_xp = 2131822394;
    public static final int dj3 = 2131821880;
    public static final int dj3_avatar = 2131822396;
    public static final int dj3_name = 2131822398;
    public static final int dj3_view_group = 2131822395;
    public static final int dj3_xp = 2131822399;
    /**
     * djAvatar (2131822375) and djName (2131822376) are unrelated to the numbered dj1_avatar and
     * dj1_name and to tt_dj_name (2131822693). Similar names here are separate fields with
     * separate values.
     */
    public static final int djAvatar = 2131822375;
    public static final int djFamily = 2131822381;
    public static final int djName = 2131822376;
    public static final int djXp = 2131822378;
    public static final int dj_action_section = 2131822377;
    public static final int dl_cover = 2131821361;
    public static final int dlp_location_option = 2131821559;
    public static final int edit_btn = 2131821660;
    public static final int edit_controls_panel = 2131821764;
    public static final int edit_query = 2131820749;
    public static final int emoji_option = 2131821529;
    public static final int emoticon_helper = 2131821531;
    public static final int emotion_topic_icon = 2131821835;
    public static final int empty_view = 2131821328;
    public static final int end = 2131820637;
    public static final int end_padder = 2131822567;
    public static final int end_time = 2131821860;
    public static final int end_time_subheading = 2131821861;
    /**
     * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll and snap are 2131820619 to
     * 2131820623, sitting between useLogo (618) and add (624). As with the other short lower-case
     * names, these are ordinary ints and carry no mask semantics in this class.
     */
    public static final int enterAlways = 2131820619;
    public static final int enterAlwaysCollapsed = 2131820620;
    public static final int error_message_text = 2131821952;
    public static final int error_text = 2131821957;
    public static final int exitUntilCollapsed = 2131820621;
    public static final int expand_activities_button = 2131820718;
    public static final int expanded_menu = 2131820737;
    public static final int fill = 2131820647;
    public static final int fill_horizontal = 2131820648;
    public static final int fill_vertical = 2131820638;
    public static final int filter = 2131821763;
    public static final int first = 2131820560;
    public static final int fixed = 2131820702;
    /**
     * fl_inner (2131822614) starts a run with ptr_indicator, ptr_loading, pull_to_refresh_text,
     * ptr_update_time, pull_to_refresh_image, pull_to_refresh_loading_image and
     * pull_to_refresh_sub_text, ending at 621. The ptr_ and pull_to_refresh_ names are therefore
     * mixed within one numeric range.
     */
    public static final int fl_inner = 2131822614;
    public static final int flip = 2131820695;
    public static final int flip_avatars = 2131821780;
    public static final int flip_widget = 2131821779;
    public static final int flip_widget_btn = 2131821781;
    public static final int followButton = 2131822379;
    public static final int food_topic_icon = 2131821829;
    public static final int footer = 2131820983;
    public static final int forever = 2131820670;
    public static final int frame_layout = 2131822293;
    public static final int fullscreen_custom_content = 2131822595;
    public static final int genderLabelID = 2131820561;
    public static final int ghost_view = 2131820562;
    /**
     * gift and gift_num are 2131822654 and 2131822655, directly after sun_bg (652) and star_bg
     * (653). ttProfileCloseButton opens the next run at 656.
     */
    public static final int gift = 2131822654;
    public static final int gift_num = 2131822655;
    public static final int gridview = 2131820563;
    public static final int headerView = 2131820981;
    /**
     * home is 2131820564 in the low block, while homeAsUp is 2131820613. One name being a prefix
     * of another implies nothing about their values.
     */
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
    /**
     * imgRankMedal (2131822435), rankNum (436), imgRankChange (437) and textRankChange (438) are
     * consecutive. rankMedal, a separate field, is 2131822374, so code that needs the medal image
     * must pick between the two by name.
     */
    public static final int imgMute = 2131821912;
    public static final int imgRankChange = 2131822437;
    public static final int imgRankMedal = 2131822435;
    public static final int img_color_palette = 2131821746;
    public static final int img_draw_color = 2131821742;
    public static final int img_indicator = 2131821757;
    public static final int img_progress = 2131822009;
    public static final int indicatorID = 2131820566;
    public static final int info = 2131822562;
    public static final int info_bar = 2131821859;
    public static final int inline = 2131820708;
    public static final int inputExtractAccessories = 2131822363;
    public static final int inputExtractAction = 2131822364;
    public static final int input_wrapper = 2131821344;
    public static final int instruction_text = 2131821955;
    public static final int invite_btn = 2131821298;
    public static final int italic = 2131820671;
    public static final int item_touch_helper_previous_elevation = 2131820567;
    public static final int keyboard_aware_layout_shadow = 2131820568;
    public static final int label = 2131820934;
    public static final int label_change_description = 2131821028;
    public static final int label_location = 2131821561;
    public static final int labmessage = 2131822210;
    public static final int labname = 2131822211;
    /**
     * large and small are 2131820712 and 2131820713. largeLabel and smallLabel are 2131822313 and
     * 2131822312, so within the label pair the small value comes first, the reverse of the plain
     * pair.
     */
    public static final int large = 2131820712;
    public static final int largeLabel = 2131822313;
    public static final int layout_button = 2131821818;
    public static final int layout_edit = 2131821820;
    public static final int layout_read = 2131821817;
    public static final int layout_seekbar = 2131821747;
    public static final int lb_duration = 2131822217;
    public static final int left = 2131820639;
    public static final int light = 2131820701;
    public static final int like_check_box = 2131821961;
    public static final int like_icon_frame = 2131820905;
    public static final int like_popup_btn_control_panel = 2131820961;
    public static final int like_popup_btn_ok = 2131820911;
    /**
     * line1 is 2131820569 and line3 is 2131820570. The digits in these names carry no numeric
     * meaning, since the two values are adjacent.
     */
    public static final int line1 = 2131820569;
    public static final int line3 = 2131820570;
    public static final int list = 2131822440;
    public static final int listMode = 2131820609;
    public static final int list_address_result = 2131821589;
    public static final int list_container = 2131820903;
    public static final int list_item = 2131820721;
    public static final int loading_icon = 2131821457;
    public static final int loading_image = 2131820798;
    public static final int loading_more = 2131821135;
    public static final int location_icon = 2131821560;
    public static final int location_item = 2131822547;
    public static final int location_label = 2131822461;
    public static final int location_list = 2131822457;
    public static final int location_panel = 2131820908;
    public static final int location_select_indicator = 2131822549;
    public static final int location_text = 2131820909;
    public static final int main_content = 2131822596;
    public static final int manualOnly = 2131820690;
    /**
     * map is 2131821280 and mapView is 2131821643. map_wrapper at 2131822460 sits in the location
     * run with location_list (457), current_location_title (458) and nearby_locations (459).
     */
    public static final int map = 2131821280;
    public static final int mapView = 2131821643;
    public static final int map_wrapper = 2131822460;
    public static final int masked = 2131822697;
    public static final int media_actions = 2131822556;
    public static final int memberNumber = 2131820572;
    public static final int menuID = 2131820573;
    public static final int menuItemDivider = 2131821963;
    public static final int menu_panel = 2131820997;
    public static final int menu_title = 2131820574;
    public static final int menuitem_img = 2131821894;
    public static final int menuitem_title = 2131820904;
    public static final int message = 2131820762;
    public static final int messenger_send_button = 2131822464;
    public static final int middle = 2131820666;
    public static final int mini = 2131820667;
    /**
     * The mission fields are consecutive: mission_title 2131822465, gift_icon 466, progress_text
     * 467, progress 468, index_section 469, index_start 470, index_end 471 and completed 472.
     * ttChatMessageLayout continues the run at 473.
     */
    public static final int mission_completed = 2131822472;
    public static final int mission_gift_icon = 2131822466;
    public static final int mission_index_end = 2131822471;
    public static final int mission_index_section = 2131822469;
    public static final int mission_index_start = 2131822470;
    public static final int mission_progress = 2131822468;
    public static final int mission_progress_text = 2131822467;
    public static final int mission_title = 2131822465;
    public static final int movie_topic_icon = 2131821831;
    public static final int multi_choice_text = 2131821863;
    public static final int multiply = 2131820625;
    public static final int mutedIcon = 2131820575;
    public static final int myactionbar_item_btn = 2131821022;
    public static final int name = 2131822646;
    public static final int nameID = 2131820576;
    public static final int navigation_header_container = 2131822319;
    public static final int nearby_locations = 2131822459;
    public static final int never = 2131820686;
    public static final int never_display = 2131820711;
    public static final int nonExistent = 2131820651;
    /**
     * none (2131820614) and normal (2131820610) belong to one run from listMode at 609 to useLogo
     * at 618, along with disableHome, homeAsUp and the show fields.
     */
    public static final int none = 2131820614;
    public static final int normal = 2131820610;
    public static final int notification_background = 2131822563;
    public static final int notification_main_column = 2131822559;
    public static final int notification_main_column_container = 2131822558;
    public static final int onlineIcon = 2131822380;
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
    /**
     * parent_matrix (2131820580) and save_image_matrix, save_non_transition_alpha and
     * save_scale_type (584 to 586) are all in the low block. Other fields such as
     * progress_circular and rowLayoutID fall between them.
     */
    public static final int parent_matrix = 2131820580;
    public static final int people_voted = 2131821862;
    public static final int pick_date = 2131821714;
    public static final int pick_month = 2131821715;
    public static final int pick_year = 2131821716;
    public static final int pin = 2131820644;
    public static final int popup_text = 2131821709;
    public static final int preview_view = 2131822246;
    public static final int profile_buzz = 2131820933;
    public static final int profile_signature = 2131820964;
    public static final int progress_bar = 2131821633;
    public static final int progress_circular = 2131820581;
    public static final int progress_horizontal = 2131820582;
    public static final int progress_status = 2131822150;
    public static final int promotionViewGroup = 2131822649;
    /**
     * The ptr_classic_header fields run header_text 2131822300, header_title 301,
     * header_last_update 302, rotate_view 303 and progressbar 304. The field whose name is the
     * shared prefix is therefore the fourth value, not the first.
     */
    public static final int ptr_classic_header_rotate_view = 2131822303;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131822302;
    public static final int ptr_classic_header_rotate_view_header_text = 2131822300;
    public static final int ptr_classic_header_rotate_view_header_title = 2131822301;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131822304;
    public static final int ptr_indicator = 2131822615;
    public static final int ptr_loading = 2131822616;
    public static final int ptr_update_time = 2131822618;
    public static final int pullDownFromTop = 2131820691;
    public static final int pullFromEnd = 2131820692;
    public static final int pullFromStart = 2131820693;
    public static final int pullUpFromBottom = 2131820694;
    public static final int pull_to_refresh_image = 2131822619;
    public static final int pull_to_refresh_loading_image = 2131822620;
    public static final int pull_to_refresh_sub_text = 2131822621;
    public static final int pull_to_refresh_text = 2131822617;
    /**
     * The colour-picker fields run from img_draw_color at 2131821742 to seekbar_size at 758. The
     * radio fields take white 750, black 751, red 752, yellow 753, blue 754, green 755 and custom
     * 756, with radio_group_color at 749 ahead of them.
     */
    public static final int radio = 2131820740;
    public static final int radio_black = 2131821751;
    public static final int radio_blue = 2131821754;
    public static final int radio_custom = 2131821756;
    public static final int radio_green = 2131821755;
    public static final int radio_group_color = 2131821749;
    public static final int radio_red = 2131821752;
    public static final int radio_white = 2131821750;
    public static final int radio_yellow = 2131821753;
    public static final int rankMedal = 2131822374;
    public static final int rankNum = 2131822436;
    public static final int rank_banner_info = 2131822372;
    public static final int rank_dj1 = 2131822387;
    public static final int rank_dj2 = 2131822392;
    public static final int rank_dj3 = 2131822397;
    public static final int rank_label = 2131822447;
    public static final int red_dot = 2131821025;
    public static final int relativeLayout = 2131821326;
    public static final int remind_message_text = 2131822032;
    public static final int reply_btn = 2131821004;
    public static final int rich_user_incoming_notification = 2131822514;
    public static final int rich_user_level_up_notification = 2131822515;
    public static final int right = 2131820640;
    public static final int right_icon = 2131822564;
    public static final int right_side = 2131822560;
    public static final int ringing_panel = 2131822212;
    public static final int root = 2131820902;
    public static final int root_layout = 2131820805;
    public static final int root_panel = 2131821509;
    public static final int rootview = 2131821762;
    public static final int rotate = 2131820696;
    /**
     * rotateLeft and rotateRight are 2131821765 and 2131821766, inside a run from rootview at 762
     * to search_tags at 770. rotate, without a side, is 2131820696 and unrelated.
     */
    public static final int rotateLeft = 2131821765;
    public static final int rotateRight = 2131821766;
    public static final int rowLayoutID = 2131820583;
    public static final int satellite = 2131820675;
    public static final int save = 2131821768;
    public static final int save_image_matrix = 2131820584;
    public static final int save_non_transition_alpha = 2131820585;
    public static final int save_scale_type = 2131820586;
    public static final int screen = 2131820626;
    public static final int screenshot_title = 2131822035;
    public static final int scroll = 2131820622;
    public static final int scrollIndicatorDown = 2131820730;
    public static final int scrollIndicatorUp = 2131820726;
    /**
     * scrollView (2131820727) and scrollview (2131820587) differ only in letter case. Java
     * identifiers are case-sensitive, so both fields coexist, and using the wrong one compiles
     * silently and yields the other value.
     */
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
    /**
     * first, second and third are 2131820560, 2131820588 and 2131820597. The ordinal names do not
     * mean consecutive values, so these three cannot be derived from each other.
     */
    public static final int second = 2131820588;
    public static final int seekbar_alpha = 2131821748;
    public static final int seekbar_size = 2131821758;
    public static final int select_dialog_listview = 2131820761;
    public static final int sendStatusID = 2131820589;
    public static final int send_message_panel = 2131821515;
    public static final int shopping_topic_icon = 2131821833;
    public static final int shortcut = 2131820739;
    public static final int showCustom = 2131820615;
    public static final int showHome = 2131820616;
    public static final int showTitle = 2131820617;
    public static final int small = 2131820713;
    public static final int smallLabel = 2131822312;
    public static final int snackbar_action = 2131822318;
    public static final int snackbar_text = 2131822317;
    public static final int snap = 2131820623;
    public static final int spacer = 2131820723;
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
    public static final int status_bar_latest_event_content = 2131822555;
    public static final int sticker_panel = 2131821572;
    public static final int study_topic_icon = 2131821830;
    public static final int submenuarrow = 2131820741;
    public static final int submit_area = 2131820758;
    public static final int sun_bg = 2131822652;
    public static final int tabMode = 2131820611;
    public static final int table = 2131822645;
    public static final int tag_transition_group = 2131820591;
    public static final int terrain = 2131820676;
    /**
     * text and text2 are 2131820592 and 2131820593, adjacent in value. text_content (2131821591)
     * and textView (2131821782) are separate fields far from both.
     */
    public static final int text = 2131820592;
    public static final int text2 = 2131820593;
    public static final int textRankChange = 2131822438;
    public static final int textSpacerNoButtons = 2131820729;
    public static final int textSpacerNoTitle = 2131820728;
    public static final int textView = 2131821782;
    public static final int textView_report = 2131820999;
    public static final int textView_report_input = 2131821000;
    public static final int text_content = 2131821591;
    public static final int text_input_password_toggle = 2131822324;
    public static final int textinput_counter = 2131820595;
    public static final int textinput_error = 2131820596;
    public static final int third = 2131820597;
    public static final int thumb_img = 2131822036;
    public static final int time = 2131820935;
    public static final int timeLabelID = 2131820598;
    public static final int title = 2131820599;
    public static final int titleDividerNoCustom = 2131820736;
    public static final int title_icon_image = 2131821018;
    public static final int title_template = 2131820734;
    public static final int top = 2131820642;
    public static final int topPanel = 2131820733;
    public static final int top_frame = 2131822295;
    public static final int topic_clear_btn = 2131821821;
    public static final int topic_panel = 2131821816;
    public static final int topic_panel_ok_btn = 2131821823;
    public static final int topic_panel_vote_btn = 2131821824;
    public static final int topic_show_pallete_btn = 2131821825;
    public static final int touch_outside = 2131822315;
    /**
     * The transition_ fields run 2131820600 to 2131820604, followed by up at 605 and
     * view_offset_helper at 606. tag_transition_group at 591 is not part of this run despite its
     * name.
     */
    public static final int transition_current_scene = 2131820600;
    public static final int transition_layout_save = 2131820601;
    public static final int transition_position = 2131820602;
    public static final int transition_scene_layoutid_cache = 2131820603;
    public static final int transition_transform = 2131820604;
    /**
     * Two naming styles coexist: camel-case names starting with tt and names starting with tt_.
     * They are separate fields. For example, ttProfileAvatar is 2131822668 but tt_profile_avatar
     * is 2131822601, and ttProfileName is 657 while tt_profile_name is 602.
     */
    public static final int ttBackgroundImage = 2131820826;
    public static final int ttBackgroundLayout = 2131820800;
    public static final int ttBackspace = 2131822584;
    public static final int ttBannerBackground = 2131822481;
    public static final int ttBannerLayout = 2131822480;
    public static final int ttBannerQuantity = 2131822486;
    public static final int ttBroadcastLayout = 2131822490;
    public static final int ttBronzeFan = 2131822664;
    public static final int ttBronzeIcon = 2131822665;
    public static final int ttButtonSection = 2131822505;
    public static final int ttCameraButton = 2131822506;
    public static final int ttCcu = 2131822496;
    public static final int ttChatMessage = 2131822474;
    public static final int ttChatMessageLayout = 2131822473;
    public static final int ttChatView = 2131822511;
    public static final int ttCloseButton = 2131820802;
    public static final int ttComboProgress = 2131822343;
    public static final int ttComboView = 2131822342;
    public static final int ttConfirmAvatar = 2131822272;
    public static final int ttConfirmButton = 2131822278;
    public static final int ttConfirmCancelButton = 2131822277;
    public static final int ttConfirmCost = 2131822274;
    public static final int ttConfirmImage = 2131822270;
    public static final int ttConfirmQuantity = 2131822271;
    public static final int ttConfirmSingerName = 2131822273;
    public static final int ttContainer = 2131822305;
    public static final int ttCoverImage = 2131822568;
    /**
     * ttCustomKeyboard is 2131822573, and the digit keys and ttBackspace follow from 574 to 584.
     * ttOkButton (571) and ttOtherNumberText (572) come just before it.
     */
    public static final int ttCustomKeyboard = 2131822573;
    public static final int ttDjGiftGoldGain = 2131822479;
    public static final int ttDjGiftImage = 2131822476;
    public static final int ttDjGiftLayout = 2131822325;
    public static final int ttDjGiftListView = 2131822326;
    public static final int ttDjGiftQuantity = 2131822477;
    public static final int ttDjGiftTime = 2131822478;
    public static final int ttDjGiftUsername = 2131822475;
    public static final int ttDjInfoLayout = 2131822340;
    public static final int ttDjLayout = 2131822335;
    public static final int ttDjNoGift = 2131822327;
    public static final int ttDontAskCheckBox = 2131822276;
    public static final int ttDontAskLayout = 2131822275;
    public static final int ttEffectsLayout = 2131822415;
    public static final int ttEffectsSelected = 2131822416;
    public static final int ttEndStreamWatcher = 2131820801;
    public static final int ttFans = 2131822660;
    public static final int ttFlashBackground = 2131822487;
    public static final int ttFlowerCount = 2131822345;
    public static final int ttFollowButton = 2131822497;
    public static final int ttFollowLayout = 2131822667;
    public static final int ttFollowStats = 2131822658;
    public static final int ttFollowing = 2131822659;
    public static final int ttFollowingLayout = 2131822666;
    public static final int ttForwardArrow = 2131822269;
    public static final int ttFrom = 2131822484;
    public static final int ttGiftButton = 2131822509;
    public static final int ttGiftCombo = 2131822508;
    public static final int ttGiftDirectRight = 2131822638;
    public static final int ttGiftIcon = 2131822483;
    public static final int ttGiftListImage = 2131822346;
    public static final int ttGiftListName = 2131822347;
    public static final int ttGiftListProgressBar = 2131822344;
    public static final int ttGiftListShell = 2131822349;
    public static final int ttGiftListSilver = 2131822348;
    public static final int ttGiftMultiply = 2131822636;
    public static final int ttGiftNotification1 = 2131822516;
    public static final int ttGiftNotification2 = 2131822517;
    public static final int ttGiftPager = 2131822630;
    public static final int ttGiftQuantity = 2131822637;
    public static final int ttGoldCoins = 2131822338;
    public static final int ttGoldFan = 2131822661;
    public static final int ttGoldIcon = 2131822662;
    public static final int ttGuardianAvatar = 2131822307;
    public static final int ttGuardianEmpty = 2131822489;
    public static final int ttGuardianName = 2131822310;
    public static final int ttGuardianRank = 2131822306;
    public static final int ttGuardianViewList = 2131822488;
    public static final int ttHomeButton = 2131822339;
    public static final int ttItemLayout = 2131822626;
    public static final int ttLiveAvatar = 2131822330;
    public static final int ttLiveDuration = 2131822329;
    public static final int ttLiveEnded = 2131822328;
    public static final int ttLiveName = 2131822331;
    public static final int ttLiveShowLayout = 2131820825;
    public static final int ttLiveShowLoadingTip = 2131822570;
    public static final int ttLiveStats = 2131822336;
    public static final int ttLiveViewers = 2131822337;
    public static final int ttLoadingView = 2131822569;
    public static final int ttMessageContent = 2131822504;
    public static final int ttMobileRoomViewPage = 2131820834;
    public static final int ttMobileShowLayout = 2131820799;
    public static final int ttMusicLayout = 2131822417;
    public static final int ttName = 2131822521;
    public static final int ttNotificationLayout = 2131822418;
    public static final int ttNumberEight = 2131822582;
    public static final int ttNumberFive = 2131822579;
    public static final int ttNumberFour = 2131822578;
    public static final int ttNumberNine = 2131822583;
    /**
     * ttNumberOne starts the digit run at 2131822574, followed by Two at 575 and Three at 576. The
     * next value, 577, is ttNumberZero, and Four through Nine then run 578 to 583. So ttNumberOne
     * plus 3 gives ttNumberZero, not ttNumberFour, and digit values cannot be computed from a
     * base.
     */
    public static final int ttNumberOne = 2131822574;
    public static final int ttNumberSeven = 2131822581;
    public static final int ttNumberSix = 2131822580;
    public static final int ttNumberThree = 2131822576;
    public static final int ttNumberTwo = 2131822575;
    /**
     * ttNumberZero is 2131822577, placed between ttNumberThree and ttNumberFour in value although
     * its name sorts after ttNumberTwo.
     */
    public static final int ttNumberZero = 2131822577;
    public static final int ttOfflineView = 2131820833;
    public static final int ttOkButton = 2131822571;
    public static final int ttOptionButton = 2131822507;
    public static final int ttOtherNumber = 2131822627;
    public static final int ttOtherNumberText = 2131822572;
    public static final int ttPageIndicator = 2131822631;
    public static final int ttProfileAvatar = 2131822668;
    public static final int ttProfileCloseButton = 2131822656;
    public static final int ttProfileName = 2131822657;
    public static final int ttProgressBar = 2131820841;
    /**
     * ttQuantityItem, ttQuantityItemNumber, ttQuantityItemString and ttQuantityPopupLayout are
     * 2131822622 to 2131822625. ttItemLayout (626) and ttOtherNumber (627) extend the same run.
     */
    public static final int ttQuantityItem = 2131822622;
    public static final int ttQuantityItemNumber = 2131822623;
    public static final int ttQuantityItemString = 2131822624;
    public static final int ttQuantityPopupLayout = 2131822625;
    public static final int ttRankingsLayout = 2131822500;
    public static final int ttRoomInfo = 2131822494;
    public static final int ttSelectQuantityLayout = 2131822635;
    public static final int ttSendButton = 2131822510;
    public static final int ttSendGiftButton = 2131822634;
    public static final int ttSendGiftQuantityLayout = 2131822632;
    public static final int ttSendMessageWrapper = 2131822503;
    public static final int ttSenderAvatar = 2131822482;
    public static final int ttSilverCount = 2131822311;
    public static final int ttSilverFan = 2131822663;
    public static final int ttSilverIcon = 2131822647;
    public static final int ttSilverLayout = 2131822352;
    public static final int ttSingerAvatar = 2131822493;
    public static final int ttSingerLayout = 2131822492;
    public static final int ttSingerName = 2131822495;
    public static final int ttSoundLayout = 2131822414;
    public static final int ttSubChannelOverlay = 2131822453;
    public static final int ttTipMessage = 2131822519;
    public static final int ttTipMessageLayout = 2131822518;
    public static final int ttTo = 2131822485;
    public static final int ttTopRowLayout = 2131822491;
    public static final int ttUnreadLayout = 2131822512;
    public static final int ttUnreadMessage = 2131822513;
    public static final int ttUserAvatar = 2131822308;
    public static final int ttUserTypeIcon = 2131822520;
    public static final int ttUserVIPView = 2131822522;
    public static final int ttVIPName = 2131822682;
    public static final int ttVideoRenderer = 2131820827;
    public static final int ttViewPager = 2131820828;
    public static final int ttViewers = 2131822341;
    /**
     * tt_balance_inline is 2131822633 and tt_balance_silver is 2131820839. The shared prefix spans
     * the two ends of the table's range, 1794 apart.
     */
    public static final int tt_balance_inline = 2131822633;
    public static final int tt_balance_silver = 2131820839;
    public static final int tt_banners = 2131822445;
    public static final int tt_block = 2131822599;
    public static final int tt_cancel = 2131822412;
    public static final int tt_content_container = 2131822689;
    public static final int tt_control_duration = 2131822409;
    public static final int tt_control_pause = 2131822407;
    public static final int tt_control_seek_bar = 2131822410;
    public static final int tt_daily_dj_ranking = 2131822498;
    public static final int tt_daily_rank_list = 2131822401;
    public static final int tt_detail_button = 2131822373;
    public static final int tt_diamond = 2131822309;
    public static final int tt_distance = 2131822606;
    public static final int tt_divider = 2131822403;
    public static final int tt_dj_id = 2131822603;
    public static final int tt_dj_memo = 2131822604;
    public static final int tt_dj_name = 2131822693;
    public static final int tt_duration = 2131822443;
    public static final int tt_effect_close = 2131822419;
    public static final int tt_effect_list = 2131822420;
    public static final int tt_effect_name = 2131822432;
    public static final int tt_follow = 2131822610;
    public static final int tt_follow_view_group = 2131822609;
    public static final int tt_followers = 2131822607;
    public static final int tt_gift_available = 2131822351;
    public static final int tt_gift_number_count = 2131822350;
    public static final int tt_horizontal_divider = 2131822608;
    public static final int tt_id = 2131822442;
    public static final int tt_league_name = 2131822400;
    public static final int tt_level_container = 2131822690;
    public static final int tt_level_label = 2131822692;
    public static final int tt_level_up_animation = 2131822691;
    public static final int tt_location = 2131822605;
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
    public static final int tt_profile = 2131822613;
    public static final int tt_profile_avatar = 2131822601;
    public static final int tt_profile_close_button = 2131822600;
    public static final int tt_profile_divider = 2131822611;
    public static final int tt_profile_name = 2131822602;
    public static final int tt_profile_view_group = 2131822612;
    public static final int tt_ranking_icon = 2131822434;
    public static final int tt_ranking_label = 2131822433;
    public static final int tt_ranking_layout = 2131822446;
    public static final int tt_report = 2131822598;
    public static final int tt_room_info_update = 2131822688;
    public static final int tt_sale_label = 2131822640;
    public static final int tt_send = 2131822413;
    public static final int tt_song_control = 2131822406;
    public static final int tt_song_layout = 2131822441;
    public static final int tt_song_list = 2131822405;
    public static final int tt_spender_avatar = 2131822694;
    public static final int tt_spender_score = 2131822695;
    public static final int tt_title = 2131822444;
    /**
     * tt_topup is 2131822639, next to ttGiftDirectRight (638) and tt_sale_label (640).
     * tt_topup_item_name (648), tt_topup_item_promotion (650) and tt_topup_item_price (651) form a
     * separate group, with promotionViewGroup at 649 between them.
     */
    public static final int tt_topup = 2131822639;
    public static final int tt_topup_container = 2131820837;
    public static final int tt_topup_item_name = 2131822648;
    public static final int tt_topup_item_price = 2131822651;
    public static final int tt_topup_item_promotion = 2131822650;
    public static final int tt_topup_options = 2131820840;
    public static final int txt_topic = 2131821822;
    public static final int txt_topic_read_only = 2131821819;
    public static final int uniform = 2131820630;
    public static final int unknown = 2131820706;
    public static final int up = 2131820605;
    public static final int up_arrow = 2131821767;
    public static final int useLogo = 2131820618;
    public static final int user_id_edittext = 2131821507;
    public static final int user_name = 2131821306;
    public static final int value = 2131820965;
    public static final int video_view = 2131820832;
    public static final int view_offset_helper = 2131820606;
    public static final int viewfinder_view = 2131822247;
    /**
     * visible (2131822696) and masked (2131822697) hold the two largest values in the table.
     */
    public static final int visible = 2131822696;
    public static final int voice_amplitude = 2131822243;
    public static final int voice_buttons_panel = 2131821522;
    public static final int voice_note_container = 2131822683;
    public static final int voice_note_info = 2131822684;
    public static final int voice_note_menu = 2131821520;
    public static final int voice_whispter_timer = 2131821523;
    /**
     * webview (2131820607) and whisperImageView (2131820608) close the low block that
     * TAG_CREATE_DISCUSSION opens at 544. whisper_slider and whispter_timer are unrelated fields
     * at 2131821530 and 2131821528, and each is spelled exactly as shown.
     */
    public static final int webview = 2131820607;
    public static final int whisperImageView = 2131820608;
    public static final int whisper_slider = 2131821530;
    public static final int whispter_timer = 2131821528;
    public static final int wide = 2131820699;
    public static final int withText = 2131820687;
    public static final int work_topic_icon = 2131821832;
    /**
     * wrap_content (2131820631) ends the run that add starts at 624. It is the last line, but its
     * value says nothing about how many fields the class has or where new ones would fall.
     */
    public static final int wrap_content = 2131820631;
}
