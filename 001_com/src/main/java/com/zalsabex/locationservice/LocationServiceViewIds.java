/*
 * Holds a flat table of public static final int identifiers, one per named view or view option,
 * for other code to read wherever an int id is expected. Most fields are constant variables set by
 * their own initializers, while sixteen are blank finals that the static block at the end assigns
 * when the class is initialized. The class has no behaviour and no mutable state: callers only
 * read the fields, and the empty constructor builds an instance that holds nothing. Every value
 * lies between 2131820544 and 2131822697, so 0 is never a real identifier here.
 */
package com.zalsabex.locationservice;

/**
 * View identifiers from the resource bundle.
 */
public final class LocationServiceViewIds {
    
    /**
     * ALT through SYM hold six consecutive values in declaration order, 2131820677 to 2131820682,
     * but no code here relies on that spacing, so a caller should name each field rather than add
     * an offset to ALT.
     */
    public static final int ALT = 2131820677;
    
    public static final int CTRL = 2131820678;
    
    public static final int FUNCTION = 2131820679;
    
    public static final int META = 2131820680;
    
    public static final int SHIFT = 2131820681;
    
    public static final int SYM = 2131820682;
    
    /**
     * Field names keep the exact spelling and case they were declared with; Java names are
     * case-sensitive and other code binds to these fields by name, so renaming any field forces
     * every reader of it to change too.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131820544;
    
    public static final int TAG_LIST_ITEM_A = 2131820545;
    
    public static final int TAG_LIST_ITEM_B = 2131820546;
    
    public static final int action0 = 2131822553;
    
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
     * Declared without an initializer, so this is a blank final that the static block assigns
     * 2131821019. Unlike fields initialized inline, it is not a constant variable: it cannot be a
     * switch case label, and reading it from another class triggers initialization of this class.
     */
    public static final int actionbar_actions;
    
    public static final int actionbar_badge = 2131821023;
    
    public static final int actionbar_bg = 2131821015;
    
    public static final int actionbar_home_btn = 2131821014;
    
    public static final int actionbar_item_layout = 2131821021;
    
    public static final int actionbar_relativelayout = 2131821024;
    
    public static final int actionbar_title_bg = 2131821016;
    
    public static final int actionbar_title_lab = 2131821017;
    
    public static final int actions = 2131822565;
    
    public static final int activity_chooser_view_content = 2131820717;
    
    public static final int add = 2131820624;
    
    public static final int add_black_list = 2131822225;
    
    public static final int adjust_height = 2131820672;
    
    public static final int adjust_width = 2131820673;
    
    public static final int alertTitle = 2131820735;
    
    public static final int alert_text = 2131822002;
    
    public static final int all = 2131820649;
    
    public static final int always = 2131820683;
    
    public static final int anim_left_img = 2131822213;
    
    public static final int anim_right_img = 2131822215;
    
    public static final int app_name = 2131821334;
    
    public static final int async = 2131820668;
    
    public static final int auto = 2131820632;
    
    public static final int automatic = 2131820709;
    
    public static final int avatarID = 2131820551;
    
    /**
     * avatar_icon, avatar_icon1 and avatar_icon2 are three separate fields; the numbered ones are
     * 2131820906 and 2131820907 while the unnumbered one is 2131822031, so a suffix does not mean
     * an offset from the base name.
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
    
    public static final int zalsabex_userID_TAG = 2131820553;
    
    public static final int beginning = 2131820665;
    
    public static final int blocking = 2131820669;
    
    public static final int both = 2131820688;
    
    public static final int bottom = 2131820633;
    
    public static final int bottom_frame = 2131822297;
    
    public static final int box_count = 2131820707;
    
    public static final int bt_base_popup_btn_cancel = 2131820962;
    
    public static final int bt_base_popup_btn_confirm = 2131820963;
    
    public static final int bt_base_popup_check_panel = 2131821960;
    
    public static final int bt_base_popup_icon = 2131820960;
    
    public static final int bt_base_popup_text = 2131820910;
    
    public static final int bt_flip_continue = 2131820913;
    
    public static final int bt_flip_message = 2131820912;
    
    public static final int bt_sticker_loadimg = 2131822148;
    
    public static final int bt_sticker_progressbar = 2131822149;
    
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
     * The suffixes of button1 to button8 do not follow value order: button4 is 2131822285, button8
     * is 2131822286, button5 is 2131822287 and button1 is 2131822288, so code that loops over
     * these ids must list them by name instead of computing button1 plus n.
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
    
    /**
     * Blank final, assigned 2131821931 in the static block; until that block runs during class
     * initialization the field reads as 0, a value no field here holds once initialization has
     * finished.
     */
    public static final int change_btn;
    
    public static final int chatview_bubble_layout = 2131820555;
    
    public static final int chatview_tag_icon = 2131820556;
    
    public static final int check_panel = 2131822033;
    
    public static final int checkbox = 2131820738;
    
    public static final int checkboxID = 2131820557;
    
    public static final int checkbox_text = 2131821962;
    
    public static final int chronometer = 2131822561;
    
    public static final int clip_horizontal = 2131820645;
    
    public static final int clip_vertical = 2131820646;
    
    public static final int code_input = 2131821958;
    
    public static final int code_preview = 2131821956;
    
    public static final int collapseActionView = 2131820684;
    
    public static final int color_current = 2131821744;
    
    public static final int color_picked = 2131821745;
    
    public static final int colorpicker = 2131821743;
    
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
    
    /**
     * Blank final set to 2131820959 by the static block; content and contentView below are inline
     * constants, so a switch can use those two as case labels but not this one.
     */
    public static final int container;
    
    public static final int content = 2131820937;
    
    public static final int contentPanel = 2131820725;
    
    public static final int contentPanelID = 2131820558;
    
    public static final int contentView = 2131820982;
    
    public static final int coordinator = 2131822314;
    
    public static final int crop_frame = 2131822296;
    
    public static final int crop_image_view = 2131822298;
    
    /**
     * current_location and current_location_title are both blank finals, set to 2131822548 and
     * 2131822458 in the static block, so the field declared first does not receive the smaller
     * value.
     */
    public static final int current_location;
    
    public static final int current_location_title;
    
    public static final int custom = 2131820732;
    
    public static final int customPanel = 2131820731;
    
    public static final int dark = 2131820700;
    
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
    
    public static final int dl_cover = 2131821361;
    
    /**
     * Blank final assigned 2131821559 in the static block, next to location_icon at 2131821560 and
     * label_location at 2131821561, which are also assigned there.
     */
    public static final int dlp_location_option;
    
    public static final int edit_btn = 2131821660;
    
    public static final int edit_controls_panel = 2131821764;
    
    public static final int edit_query = 2131820749;
    
    public static final int emoji_option = 2131821529;
    
    public static final int emoticon_helper = 2131821531;
    
    public static final int emotion_topic_icon = 2131821835;
    
    public static final int end = 2131820637;
    
    public static final int end_padder = 2131822567;
    
    public static final int end_time = 2131821860;
    
    public static final int end_time_subheading = 2131821861;
    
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
    
    public static final int fl_inner = 2131822614;
    
    public static final int flip = 2131820695;
    
    public static final int flip_avatars = 2131821780;
    
    public static final int flip_widget = 2131821779;
    
    public static final int flip_widget_btn = 2131821781;
    
    public static final int food_topic_icon = 2131821829;
    
    public static final int footer = 2131820983;
    
    public static final int forever = 2131820670;
    
    public static final int frame_layout = 2131822293;
    
    public static final int fullscreen_custom_content = 2131822595;
    
    public static final int genderLabelID = 2131820561;
    
    public static final int ghost_view = 2131820562;
    
    public static final int gridview = 2131820563;
    
    public static final int headerView = 2131820981;
    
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
    
    public static final int label = 2131820934;
    
    public static final int label_change_description = 2131821028;
    
    /**
     * label_location gets 2131821561 only when the static block runs; any new blank final added to
     * the class must also receive exactly one assignment in that block, or the class will not
     * compile.
     */
    public static final int label_location;
    
    public static final int labmessage = 2131822210;
    
    public static final int labname = 2131822211;
    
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
    
    public static final int line1 = 2131820569;
    
    public static final int line3 = 2131820570;
    
    public static final int listMode = 2131820609;
    
    /**
     * Blank final, given 2131821589 by the static block rather than by an initializer.
     */
    public static final int list_address_result;
    
    public static final int list_container = 2131820903;
    
    public static final int list_item = 2131820721;
    
    public static final int loading_icon = 2131821457;
    
    public static final int loading_image = 2131820798;
    
    public static final int loading_more = 2131821135;
    
    /**
     * location_icon, location_item, location_label, location_list and location_select_indicator
     * are all blank finals, whereas location_panel and location_text further down are set inline;
     * only those last two can appear as switch case labels.
     */
    public static final int location_icon;
    
    public static final int location_item;
    
    public static final int location_label;
    
    public static final int location_list;
    
    /**
     * Initialized inline to 2131820908, so this is a constant variable, unlike the neighbouring
     * location_ fields that the static block assigns.
     */
    public static final int location_panel = 2131820908;
    
    public static final int location_select_indicator;
    
    public static final int location_text = 2131820909;
    
    public static final int main_content = 2131822596;
    
    public static final int manualOnly = 2131820690;
    
    public static final int map = 2131821280;
    
    /**
     * Blank final set to 2131821643 by the static block; it is a different field with a different
     * value from map, which is 2131821280.
     */
    public static final int mapView;
    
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
    
    public static final int movie_topic_icon = 2131821831;
    
    public static final int multi_choice_text = 2131821863;
    
    public static final int multiply = 2131820625;
    
    public static final int mutedIcon = 2131820575;
    
    public static final int myactionbar_item_btn = 2131821022;
    
    public static final int nameID = 2131820576;
    
    public static final int navigation_header_container = 2131822319;
    
    /**
     * Blank final assigned 2131822459 by the static block, sitting between current_location_title
     * at 2131822458 and map_wrapper at 2131822460.
     */
    public static final int nearby_locations;
    
    public static final int never = 2131820686;
    
    public static final int never_display = 2131820711;
    
    public static final int nonExistent = 2131820651;
    
    public static final int none = 2131820614;
    
    public static final int normal = 2131820610;
    
    public static final int notification_background = 2131822563;
    
    public static final int notification_main_column = 2131822559;
    
    public static final int notification_main_column_container = 2131822558;
    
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
    
    public static final int panel_call_buttons = 2131822218;
    
    public static final int panel_request = 2131822224;
    
    public static final int panel_request_root = 2131821003;
    
    public static final int panel_talking = 2131822221;
    
    public static final int parallax = 2131820643;
    
    public static final int parentPanel = 2131820724;
    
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
    
    /**
     * progress_bar is a blank final assigned 2131821633 in the static block, while
     * progress_circular and progress_horizontal just below are inline constants.
     */
    public static final int progress_bar;
    
    public static final int progress_circular = 2131820581;
    
    public static final int progress_horizontal = 2131820582;
    
    public static final int progress_status = 2131822150;
    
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
     * radio is 2131820740, far from the radio_ colour group, which runs from 2131821749 for
     * radio_group_color to 2131821756 for radio_custom.
     */
    public static final int radio = 2131820740;
    
    /**
     * The colour fields are declared alphabetically but valued in another order: radio_white
     * 2131821750, radio_black 2131821751, radio_red 2131821752, radio_yellow 2131821753,
     * radio_blue 2131821754, radio_green 2131821755, radio_custom 2131821756; any mapping from
     * colour to id must name each field rather than index from one of them.
     */
    public static final int radio_black = 2131821751;
    
    public static final int radio_blue = 2131821754;
    
    public static final int radio_custom = 2131821756;
    
    public static final int radio_green = 2131821755;
    
    public static final int radio_group_color = 2131821749;
    
    public static final int radio_red = 2131821752;
    
    public static final int radio_white = 2131821750;
    
    public static final int radio_yellow = 2131821753;
    
    public static final int red_dot = 2131821025;
    
    public static final int relativeLayout = 2131821326;
    
    public static final int remind_message_text = 2131822032;
    
    public static final int reply_btn = 2131821004;
    
    public static final int right = 2131820640;
    
    public static final int right_icon = 2131822564;
    
    public static final int right_side = 2131822560;
    
    public static final int ringing_panel = 2131822212;
    
    public static final int root = 2131820902;
    
    public static final int root_layout = 2131820805;
    
    public static final int root_panel = 2131821509;
    
    public static final int rootview = 2131821762;
    
    public static final int rotate = 2131820696;
    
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
     * scrollView and scrollview differ only in case and are separate fields with separate values,
     * 2131820727 and 2131820587; choosing the wrong one still compiles but yields a different id.
     */
    public static final int scrollView = 2131820727;
    
    public static final int scrollable = 2131820703;
    
    public static final int scrollview = 2131820587;
    
    public static final int search_badge = 2131820751;
    
    public static final int search_bar = 2131820750;
    
    public static final int search_box = 2131822038;
    
    public static final int search_box_panel = 2131822037;
    
    public static final int search_btn = 2131821031;
    
    /**
     * search_button at 2131820752 and search_btn at 2131821031 are distinct ids, as are
     * search_close_btn and search_cancel, so similar names here are not aliases of one another.
     */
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
    
    public static final int start = 2131820641;
    
    public static final int status_bar_latest_event_content = 2131822555;
    
    public static final int sticker_panel = 2131821572;
    
    public static final int study_topic_icon = 2131821830;
    
    public static final int submenuarrow = 2131820741;
    
    public static final int submit_area = 2131820758;
    
    public static final int tabMode = 2131820611;
    
    public static final int tag_transition_group = 2131820591;
    
    public static final int terrain = 2131820676;
    
    public static final int text = 2131820592;
    
    public static final int text2 = 2131820593;
    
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
    
    public static final int transition_current_scene = 2131820600;
    
    public static final int transition_layout_save = 2131820601;
    
    public static final int transition_position = 2131820602;
    
    public static final int transition_scene_layoutid_cache = 2131820603;
    
    public static final int transition_transform = 2131820604;
    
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
    
    public static final int view_offset_helper = 2131820606;
    
    public static final int viewfinder_view = 2131822247;
    
    /**
     * visible and masked, at 2131822696 and 2131822697, are the two largest values in the class.
     */
    public static final int visible = 2131822696;
    
    public static final int voice_amplitude = 2131822243;
    
    public static final int voice_buttons_panel = 2131821522;
    
    public static final int voice_note_container = 2131822683;
    
    public static final int voice_note_info = 2131822684;
    
    public static final int voice_note_menu = 2131821520;
    
    public static final int voice_whispter_timer = 2131821523;
    
    public static final int webview = 2131820607;
    
    public static final int whisperImageView = 2131820608;
    
    public static final int whisper_slider = 2131821530;
    
    public static final int whispter_timer = 2131821528;
    
    public static final int wide = 2131820699;
    
    public static final int withText = 2131820687;
    
    public static final int work_topic_icon = 2131821832;
    
    /**
     * Last inline constant; the fields declared above without initializers get their values only
     * in the static block that follows.
     */
    public static final int wrap_content = 2131820631;
    
    static {
        // The assignments follow the alphabetical order of the field names; their order does not
        // matter, because no assignment reads another field.
        actionbar_actions = 2131821019;
        change_btn = 2131821931;
        container = 2131820959;
        current_location = 2131822548;
        current_location_title = 2131822458;
        dlp_location_option = 2131821559;
        label_location = 2131821561;
        list_address_result = 2131821589;
        location_icon = 2131821560;
        location_item = 2131822547;
        location_label = 2131822461;
        location_list = 2131822457;
        location_select_indicator = 2131822549;
        mapView = 2131821643;
        nearby_locations = 2131822459;
        progress_bar = 2131821633;
    }
    
    /**
     * Public no-argument constructor with an empty body; every field is static, so an instance
     * carries no state and all ids are read through the class name.
     */
    public LocationServiceViewIds() {
    }
}
