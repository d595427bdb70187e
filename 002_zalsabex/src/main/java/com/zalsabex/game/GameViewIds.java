/*
 * Maps view names used by the game screens to int ids, as public static final fields with no
 * methods and no mutable state. Most fields get a literal value. That makes them compile-time
 * constants: javac copies each value into every class that reads it, and each can serve as a
 * switch case label. The 31 fields declared without a value are blank finals, filled from
 * com.zalsabex.R.id by the static initialiser at the end. Callers read those at run time, and
 * reading one of them is what starts initialisation of this class.
 */
package com.zalsabex.game;

/**
 * View id constants used by the game screens.
 */
public final class GameViewIds {
    /**
     * The three TAG_ values are consecutive. TAG_CREATE_DISCUSSION is 2131361828, TAG_LIST_ITEM_A
     * is 2131361829 and TAG_LIST_ITEM_B is 2131361830. A plain == comparison therefore tells all
     * three apart.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131361828;
    public static final int TAG_LIST_ITEM_A = 2131361829;
    public static final int TAG_LIST_ITEM_B = 2131361830;
    /**
     * Like every field here that is given a literal, this is a constant variable. A class that
     * reads account_control gets 2131362779 written into its own bytecode, so a changed literal
     * only reaches callers that are recompiled. Reading it also does not trigger initialisation of
     * GameViewIds.
     */
    public static final int account_control = 2131362779;
    public static final int action_btn = 2131362907;
    /**
     * The actionbar_ values do not follow name order. actionbar_home_btn is 2131361994,
     * actionbar_home_icon is 2131361996, actionbar_actions is 2131361997, actionbar_title_bg is
     * 2131361999 and actionbar_title_lab is 2131362000. No field can be reached from another by
     * adding an offset.
     */
    public static final int actionbar_actions = 2131361997;
    public static final int actionbar_badge = 2131362004;
    public static final int actionbar_bg = 2131361998;
    public static final int actionbar_home_btn = 2131361994;
    public static final int actionbar_home_icon = 2131361996;
    public static final int actionbar_item_host = 2131362001;
    public static final int actionbar_relativelayout = 2131362002;
    public static final int actionbar_title_bg = 2131361999;
    public static final int actionbar_title_lab = 2131362000;
    public static final int address_label = 2131362967;
    public static final int ads_background = 2131361899;
    /**
     * The values run background, title, body: ads_background is 2131361899, ads_title is
     * 2131361900 and ads_body is 2131361901. The declarations are listed background, body, title,
     * so their order here does not mirror their numeric order.
     */
    public static final int ads_body = 2131361901;
    public static final int ads_title = 2131361900;
    public static final int alert_text = 2131362780;
    public static final int amplitude_layout = 2131362913;
    /**
     * anim_left_img (2131362889), avatarui (2131362890), anim_right_img (2131362891) and
     * avatarui_talking (2131362892) interleave into one run of four, even though the names sit
     * apart in this alphabetical list.
     */
    public static final int anim_left_img = 2131362889;
    public static final int anim_right_img = 2131362891;
    public static final int app_avatar = 2131362248;
    public static final int app_info_tag = 2131362247;
    public static final int app_name = 2131362249;
    public static final int auth_server_spinner = 2131362587;
    /**
     * avatarID, badgeID, checkboxID, menuID, nameID and the other fields ending in ID all lie
     * between 2131361834 and 2131361863, along with webview at the top of that range. Values near
     * here are not a reliable guide to which field a number belongs to.
     */
    public static final int avatarID = 2131361834;
    public static final int avatar_control = 2131362153;
    public static final int avatar_icon = 2131361947;
    /**
     * The numeric suffix carries no value link. avatar_icon1 is 2131361913 and avatar_icon2 is
     * 2131361914, while avatar_icon itself is 2131361947, so the suffixed ids sit well below the
     * plain one.
     */
    public static final int avatar_icon1 = 2131361913;
    public static final int avatar_icon2 = 2131361914;
    public static final int avatar_preview = 2131362337;
    public static final int avatarui = 2131362890;
    public static final int avatarui_talking = 2131362892;
    public static final int badgeID = 2131361835;
    public static final int bar_badge = 2131362722;
    public static final int bar_row = 2131362718;
    public static final int bb_mobile_contact_button = 2131362741;
    public static final int bb_mobile_contact_text = 2131362742;
    public static final int zalsabex_contacts = 2131362660;
    public static final int zalsabex_logo = 2131362197;
    public static final int zalsabex_userID_TAG = 2131361836;
    public static final int bg_image = 2131362204;
    public static final int big_img_preview = 2131362910;
    public static final int big_layout = 2131362908;
    public static final int big_title = 2131362909;
    public static final int blacklist_members = 2131362749;
    /**
     * both (2131361816) belongs to the same consecutive run as pullFromStart, pullFromEnd and
     * manualOnly, declared further down. It is separated from them only by alphabetical order.
     */
    public static final int both = 2131361816;
    public static final int bt_account_control_hint = 2131362007;
    public static final int bt_bar_enter = 2131362721;
    public static final int bt_edit_phone_number_field = 2131362793;
    public static final int bt_flip_continue = 2131361920;
    public static final int bt_flip_message = 2131361919;
    public static final int bt_sticker_loadimg = 2131362878;
    public static final int bt_sticker_progressbar = 2131362879;
    public static final int btn_accept = 2131362901;
    public static final int btn_buzz = 2131361943;
    public static final int btn_call_mute = 2131362895;
    public static final int btn_call_speaker = 2131362896;
    public static final int btn_chat = 2131361942;
    public static final int btn_doodle_erase = 2131362285;
    public static final int btn_hangup = 2131362899;
    public static final int btn_record = 2131362383;
    public static final int btn_reject = 2131362902;
    public static final int btn_save = 2131362750;
    public static final int btn_send_panel = 2131362422;
    public static final int btn_video = 2131362898;
    public static final int buddy_chat_btn_send = 2131362423;
    public static final int buddy_chat_content = 2131362424;
    public static final int buddy_chat_history = 2131362411;
    public static final int buddy_chat_keyboard = 2131362415;
    public static final int buddy_chat_media = 2131362416;
    public static final int buddy_chat_voice_note = 2131362414;
    public static final int buddy_chat_voice_note_hold = 2131362418;
    public static final int buddyitem_avatar = 2131362903;
    public static final int buddyitem_message = 2131362906;
    public static final int buddyitem_name = 2131362904;
    public static final int buddyitem_source = 2131362905;
    public static final int button = 2131361902;
    /**
     * button1 to button8 are not numbered in value order. button4 = 2131362949 is the lowest, then
     * button8 = 2131362950, button5 = 2131362951, button1 = 2131362952, button2 = 2131362953,
     * button3 = 2131362954, button6 = 2131362955 and button7 = 2131362956. A loop that adds an
     * index to button1 would therefore hit the wrong fields.
     */
    public static final int button1 = 2131362952;
    public static final int button2 = 2131362953;
    public static final int button3 = 2131362954;
    public static final int button4 = 2131362949;
    public static final int button5 = 2131362951;
    public static final int button6 = 2131362955;
    public static final int button7 = 2131362956;
    public static final int button8 = 2131362950;
    public static final int buttons_panel = 2131362413;
    public static final int buzz_badge = 2131362715;
    public static final int buzz_dot = 2131362717;
    public static final int buzz_row = 2131362714;
    public static final int call_btn = 2131361941;
    public static final int callme_btn = 2131362799;
    public static final int cancel_btn = 2131361979;
    public static final int caption = 2131362312;
    public static final int cast_vote = 2131362700;
    public static final int chatview_bubble_layout = 2131361837;
    public static final int chatview_tag_icon = 2131361838;
    public static final int check_panel = 2131361948;
    public static final int checkboxID = 2131361839;
    public static final int checkbox_text = 2131361950;
    public static final int choose_country = 2131362792;
    public static final int clear_history = 2131362208;
    public static final int club = 2131362739;
    public static final int collapse = 2131362259;
    public static final int color_current = 2131362595;
    public static final int color_picked = 2131362596;
    public static final int colorpicker = 2131362594;
    /**
     * coming_soon is declared without a value, so it must receive exactly one assignment in the
     * static block below. Javac rejects the class if that line is removed, duplicated, or if an
     * initialiser is added here as well.
     */
    public static final int coming_soon;
    /**
     * coming_soon_img keeps a literal (2131362648), so it stays a constant expression while
     * coming_soon beside it does not. Only the former can be used where Java demands a constant,
     * such as a case label.
     */
    public static final int coming_soon_img = 2131362648;
    public static final int condition_text_options = 2131362796;
    public static final int confirm_btn = 2131361980;
    public static final int confirm_icon = 2131362572;
    public static final int contact_container = 2131362009;
    public static final int container = 2131361956;
    public static final int content = 2131361932;
    public static final int contentPanelID = 2131361840;
    public static final int contentView = 2131361961;
    public static final int content_sharing_main_layout = 2131362577;
    public static final int continueBtn = 2131362788;
    public static final int control_panel = 2131361933;
    public static final int country_name = 2131362578;
    public static final int country_spinner = 2131362584;
    public static final int date_panel = 2131362579;
    public static final int debug_server = 2131362586;
    public static final int debug_server_row = 2131362585;
    public static final int default_topic_icon = 2131362677;
    public static final int deleteBtnID = 2131361841;
    public static final int delete_discussion = 2131362592;
    public static final int deletion_area = 2131362911;
    public static final int deletion_area_confirm = 2131362912;
    public static final int desciption = 2131362804;
    public static final int description_text = 2131362440;
    public static final int destSurfaceView = 2131362885;
    public static final int detail = 2131362708;
    /**
     * detail_load_wrapper is filled at class initialisation and is not a constant expression. A
     * switch over view ids cannot list it as a case; it has to be compared with an if test
     * instead.
     */
    public static final int detail_load_wrapper;
    public static final int dialog_title = 2131362475;
    public static final int disabled = 2131361813;
    public static final int discard = 2131362615;
    public static final int discussion_config_notification_setting_area = 2131362589;
    public static final int discussion_config_top_setting_area = 2131362590;
    public static final int distance = 2131362517;
    public static final int dl_cover = 2131362277;
    public static final int dl_cover_layout = 2131362685;
    public static final int dl_item_address = 2131362350;
    public static final int dl_item_btn_block = 2131362342;
    public static final int dl_item_btn_comments = 2131362344;
    public static final int dl_item_btn_delete = 2131362330;
    public static final int dl_item_btn_distance = 2131362353;
    public static final int dl_item_btn_more = 2131362345;
    public static final int dl_item_btn_rate = 2131362343;
    public static final int dl_item_comment = 2131362273;
    public static final int dl_item_comments_like = 2131362324;
    public static final int dl_item_comments_text = 2131362325;
    public static final int dl_item_delete = 2131362327;
    public static final int dl_item_failed = 2131362328;
    public static final int dl_item_info = 2131362341;
    public static final int dl_item_label = 2131362354;
    public static final int dl_item_name = 2131362331;
    public static final int dl_item_privacy = 2131362349;
    public static final int dl_item_time = 2131362348;
    public static final int dl_item_username = 2131362282;
    /**
     * The three like items are numbered in reverse of their declaration order.
     * dl_like_item_unhappy is 2131362356, dl_like_item_smile is 2131362357 and dl_like_item_heart
     * is 2131362358.
     */
    public static final int dl_like_item_heart = 2131362358;
    public static final int dl_like_item_smile = 2131362357;
    public static final int dl_like_item_unhappy = 2131362356;
    public static final int dl_message_avatar = 2131362364;
    public static final int dl_message_layout = 2131362297;
    public static final int dl_message_text = 2131362300;
    public static final int dl_name_panel = 2131362352;
    public static final int dl_time_panel = 2131362346;
    public static final int dl_voice = 2131362347;
    public static final int dlp_circle_option = 2131362376;
    public static final int dlp_item_message = 2131362373;
    public static final int dlp_item_voice = 2131362382;
    public static final int dlp_mention_friends_list = 2131362058;
    public static final int dlp_mention_option = 2131362377;
    public static final int edit_btn = 2131362522;
    public static final int edit_controls_panel = 2131362612;
    public static final int emoji_option = 2131362426;
    public static final int emoticon_helper = 2131362428;
    public static final int emotion_topic_icon = 2131362684;
    /**
     * The first read of empty_item_view, or of any other blank final here, from another class
     * initialises GameViewIds. That runs the whole static block once before the value comes back;
     * later reads skip it.
     */
    public static final int empty_item_view;
    public static final int end_line = 2131362089;
    public static final int end_time = 2131362710;
    public static final int end_time_subheading = 2131362711;
    public static final int error_message_text = 2131362743;
    public static final int export_btn = 2131362207;
    public static final int facebookBtn = 2131362803;
    public static final int facebook_control = 2131362379;
    public static final int facebook_share = 2131362380;
    public static final int facebook_share_check = 2131362381;
    public static final int failed_text = 2131362329;
    public static final int fb_login = 2131362795;
    public static final int filter = 2131362611;
    public static final int first = 2131361842;
    public static final int fl_inner = 2131362970;
    public static final int flip = 2131361821;
    public static final int flip_action_btn_confirm = 2131361953;
    public static final int flip_avatars = 2131362628;
    public static final int flip_widget = 2131362627;
    public static final int flip_widget_btn = 2131362629;
    public static final int food_topic_icon = 2131362678;
    public static final int footer = 2131361962;
    public static final int fullscreen_custom_content = 2131362968;
    /**
     * game_action_btn through game_info_panel all get their values from com.zalsabex.R.id in the
     * static block. A new field declared here without a value needs a matching assignment there,
     * or the class will not compile.
     */
    public static final int game_action_btn;
    public static final int game_avatar;
    public static final int game_description;
    public static final int game_icon;
    public static final int game_info_panel;
    /**
     * game_message has a literal (2131361908), while game_message_content and the other
     * game_message_ fields after it are blank finals. game_message is therefore inlined into
     * callers and usable as a case label, and its neighbours are read at run time.
     */
    public static final int game_message = 2131361908;
    public static final int game_message_content;
    public static final int game_message_date_name;
    public static final int game_message_panel;
    public static final int game_message_text;
    public static final int game_message_title;
    public static final int game_message_wrapper;
    public static final int game_more_message;
    /**
     * game_notification (2131362658) is a literal, unlike game_screens and the other game_ fields
     * around it. Code that switches on ids can name game_notification in a case but not
     * game_screens.
     */
    public static final int game_notification = 2131362658;
    public static final int game_screens;
    public static final int game_tab_view;
    public static final int game_title;
    public static final int game_users_count;
    public static final int games_grid;
    public static final int gender = 2131362519;
    public static final int genderLabelID = 2131361843;
    public static final int gender_setting = 2131362802;
    public static final int grid_load_wrapper;
    public static final int gridview = 2131361844;
    public static final int group_name = 2131362588;
    public static final int headerView = 2131361960;
    public static final int hold_to_talk_btn = 2131362916;
    public static final int hybrid = 2131361807;
    public static final int icon = 2131361846;
    public static final int icon_pallete = 2131362675;
    public static final int icon_selection = 2131362676;
    public static final int image = 2131361877;
    public static final int imageControl = 2131362948;
    public static final int imageView = 2131362310;
    public static final int imageView_report = 2131361976;
    public static final int image_container = 2131361931;
    public static final int image_topic = 2131362663;
    public static final int img_arrow = 2131362299;
    public static final int img_color_palette = 2131362597;
    public static final int img_draw_color = 2131362593;
    public static final int img_indicator = 2131362608;
    public static final int img_preview = 2131362369;
    public static final int img_progress = 2131362785;
    public static final int img_tips = 2131362731;
    public static final int info_bar = 2131362709;
    public static final int info_prompt = 2131362783;
    public static final int input_wrapper = 2131362261;
    public static final int intro_text = 2131362434;
    public static final int invite_btn = 2131362212;
    public static final int item_description = 2131362371;
    public static final int item_title = 2131362370;
    public static final int label = 2131361929;
    public static final int label_change_description = 2131362008;
    public static final int label_mention_tip = 2131362057;
    public static final int label_more = 2131362699;
    public static final int labmessage = 2131362886;
    public static final int labname = 2131362887;
    public static final int later_btn = 2131362791;
    public static final int latest_bar_avatar = 2131362720;
    public static final int latest_bar_user = 2131362719;
    public static final int latest_buzz_user = 2131362716;
    public static final int layout_button = 2131362667;
    public static final int layout_edit = 2131362669;
    public static final int layout_google_play = 2131362659;
    public static final int layout_read = 2131362666;
    public static final int layout_seekbar = 2131362598;
    public static final int lb_duration = 2131362893;
    public static final int left = 2131361824;
    public static final int like_check_box = 2131361949;
    public static final int like_icon_frame = 2131361912;
    public static final int like_popup_btn_cancel = 2131361952;
    public static final int like_popup_btn_control_panel = 2131361951;
    public static final int like_popup_btn_ok = 2131361918;
    public static final int like_popup_text = 2131361917;
    public static final int like_status = 2131362740;
    /**
     * listView and list_item take their values in the static block. list_container (2131361910)
     * and list_address_result (2131362458) are literals, so only the latter two can appear in a
     * constant expression.
     */
    public static final int listView;
    public static final int list_address_result = 2131362458;
    public static final int list_container = 2131361910;
    public static final int list_item;
    /**
     * list_load_wrapper holds the literal 2131362646, whereas grid_load_wrapper and
     * detail_load_wrapper come from com.zalsabex.R.id. Of the three load wrappers, only this one
     * is inlined into callers.
     */
    public static final int list_load_wrapper = 2131362646;
    public static final int loading_icon = 2131362360;
    public static final int loading_image = 2131362877;
    public static final int loading_more = 2131362086;
    public static final int location_option = 2131362378;
    public static final int location_panel = 2131361915;
    public static final int location_spinner = 2131362583;
    public static final int location_text = 2131361916;
    public static final int logout_btn = 2131362784;
    public static final int lookaround_filter_gender_all = 2131362734;
    public static final int lookaround_filter_gender_female = 2131362735;
    public static final int lookaround_filter_gender_male = 2131362736;
    public static final int lookaround_gender_tv = 2131362733;
    public static final int main_content = 2131362969;
    public static final int main_layout = 2131362703;
    public static final int manualOnly = 2131361817;
    public static final int map = 2131362196;
    public static final int mapView = 2131362507;
    public static final int memberNumber = 2131361847;
    public static final int mention_icon = 2131362056;
    public static final int menuID = 2131361848;
    public static final int menu_panel = 2131361975;
    public static final int menu_title = 2131362571;
    public static final int menuitem_badge = 2131362006;
    public static final int menuitem_dot = 2131362881;
    public static final int menuitem_img = 2131362727;
    public static final int menuitem_star = 2131362882;
    public static final int menuitem_title = 2131361911;
    public static final int message = 2131362258;
    public static final int movie_topic_icon = 2131362680;
    public static final int msg_control_panel = 2131361940;
    public static final int msg_text = 2131362576;
    public static final int multi_choice_text = 2131362713;
    public static final int multiple_choice_setting = 2131362706;
    public static final int mutedIcon = 2131361849;
    /**
     * my_game_count is read from com.zalsabex.R.id at initialisation, while my_game_title just
     * below holds the literal 2131362642. The two behave differently in switch statements despite
     * their shared prefix.
     */
    public static final int my_game_count;
    public static final int my_game_title = 2131362642;
    public static final int myactionbar_item_btn = 2131362003;
    public static final int nameID = 2131361850;
    public static final int new_game_title;
    public static final int nick_name = 2131362801;
    public static final int none = 2131361801;
    /**
     * normal is 2131361792 and none is 2131361801. satellite, terrain and hybrid form the run
     * 2131361805, 2131361806 and 2131361807, with disabled at 2131361813 just after. Each value is
     * only meaningful when compared to its own field.
     */
    public static final int normal = 2131361792;
    public static final int notification_setting = 2131362203;
    public static final int number;
    public static final int ok_btn = 2131362661;
    public static final int option_badge_view = 2131361851;
    public static final int option_clear_btn = 2131361852;
    public static final int option_view_layout = 2131362744;
    public static final int options_list = 2131362707;
    public static final int options_panel = 2131362745;
    public static final int pa_avatar = 2131362746;
    public static final int pa_name = 2131362747;
    public static final int pa_user_id = 2131362748;
    public static final int pager = 2131362725;
    public static final int pagerID = 2131361853;
    public static final int panel = 2131362309;
    public static final int panel_call_buttons = 2131362894;
    public static final int panel_request = 2131362900;
    public static final int panel_request_root = 2131361981;
    public static final int panel_talking = 2131362897;
    public static final int people_voted = 2131362712;
    public static final int phone_call_btn = 2131362800;
    public static final int phone_number = 2131362211;
    /**
     * date_panel is 2131362579, and pick_date, pick_month and pick_year follow it at 2131362580,
     * 2131362581 and 2131362582. The panel value sits just below its three pickers.
     */
    public static final int pick_date = 2131362580;
    public static final int pick_month = 2131362581;
    public static final int pick_year = 2131362582;
    public static final int play_icon = 2131362338;
    public static final int popup_text = 2131362575;
    public static final int preview_view = 2131362917;
    /**
     * Most profile_ labels sit one below their _content partner: profile_alias 2131362754 and
     * profile_alias_content 2131362755, or profile_company 2131362771 and 2131362772.
     * profile_signature (2131361954) lies far from profile_signature_content (2131362761).
     * profile_source_title (2131362766) falls between profile_source (2131362765) and
     * profile_source_content (2131362767).
     */
    public static final int profile_alias = 2131362754;
    public static final int profile_alias_content = 2131362755;
    public static final int profile_buzz = 2131361928;
    public static final int profile_buzz_content_text = 2131362759;
    public static final int profile_buzz_image_layout = 2131362758;
    public static final int profile_buzz_posted_text = 2131362756;
    public static final int profile_buzz_time_text = 2131362757;
    public static final int profile_company = 2131362771;
    public static final int profile_company_content = 2131362772;
    public static final int profile_gender_age = 2131361944;
    public static final int profile_gender_location = 2131362751;
    public static final int profile_hobbies = 2131362773;
    public static final int profile_hobby_content = 2131362774;
    public static final int profile_id = 2131362752;
    public static final int profile_id_content = 2131362753;
    public static final int profile_image_control = 2131362472;
    public static final int profile_like_icon = 2131361945;
    public static final int profile_location = 2131361946;
    public static final int profile_mobile = 2131362763;
    public static final int profile_mobile_content = 2131362764;
    public static final int profile_mobile_source_margin = 2131362762;
    public static final int profile_optional_view_margin = 2131362768;
    public static final int profile_region = 2131362777;
    public static final int profile_region_content = 2131362778;
    public static final int profile_relation = 2131362775;
    public static final int profile_relation_content = 2131362776;
    public static final int profile_school = 2131362769;
    public static final int profile_school_content = 2131362770;
    public static final int profile_signature = 2131361954;
    public static final int profile_signature_content = 2131362761;
    public static final int profile_source = 2131362765;
    public static final int profile_source_content = 2131362767;
    public static final int profile_source_title = 2131362766;
    public static final int profile_whats_up_title = 2131362760;
    /**
     * progressBar comes from com.zalsabex.R.id, while progress_bar carries 2131362363. The names
     * differ only by case and an underscore, so swapping them makes a lookup use a different id
     * and changes whether the value is inlined.
     */
    public static final int progressBar;
    public static final int progress_bar = 2131362363;
    public static final int progress_container;
    public static final int progress_status = 2131362880;
    public static final int public_buzz_status = 2131362520;
    /**
     * pullFromStart 2131361814, pullFromEnd 2131361815, both 2131361816, manualOnly 2131361817,
     * pullDownFromTop 2131361818 and pullUpFromBottom 2131361819 form one consecutive run.
     * Separately, rotate is 2131361820 and flip is 2131361821.
     */
    public static final int pullDownFromTop = 2131361818;
    public static final int pullFromEnd = 2131361815;
    public static final int pullFromStart = 2131361814;
    public static final int pullUpFromBottom = 2131361819;
    /**
     * The pull_to_refresh ids run image 2131362971, loading_image 2131362972, text 2131362973 and
     * sub_text 2131362974. sub_text is declared before text, so alphabetical position does not
     * give value order.
     */
    public static final int pull_to_refresh_image = 2131362971;
    public static final int pull_to_refresh_loading_image = 2131362972;
    public static final int pull_to_refresh_sub_text = 2131362974;
    public static final int pull_to_refresh_text = 2131362973;
    public static final int pw_code = 2131362787;
    /**
     * radio_group_color is 2131362600. Its colours follow in this value order: radio_white
     * 2131362601, radio_black 2131362602, radio_red 2131362603, radio_yellow 2131362604,
     * radio_blue 2131362605, radio_green 2131362606 and radio_custom 2131362607.
     */
    public static final int radio_black = 2131362602;
    public static final int radio_blue = 2131362605;
    public static final int radio_custom = 2131362607;
    public static final int radio_green = 2131362606;
    public static final int radio_group_color = 2131362600;
    public static final int radio_red = 2131362603;
    public static final int radio_white = 2131362601;
    public static final int radio_yellow = 2131362604;
    public static final int rangeseekbar_age = 2131362738;
    public static final int red_dot = 2131362005;
    public static final int register_new = 2131362732;
    public static final int relativeLayout = 2131362241;
    public static final int reply_btn = 2131361982;
    public static final int resend_btn = 2131362798;
    /**
     * The three result rows come in blocks of four. result_panel is 2131362687, with vote_text,
     * vote_count and vote_percent at 2131362688 to 2131362690. result_panel_2 starts the next
     * block at 2131362691, and result_panel_3 starts the last at 2131362695.
     */
    public static final int result_panel = 2131362687;
    public static final int result_panel_2 = 2131362691;
    public static final int result_panel_3 = 2131362695;
    public static final int right = 2131361825;
    public static final int ringing_panel = 2131362888;
    public static final int root = 2131361909;
    public static final int root_layout = 2131361959;
    public static final int root_panel = 2131362724;
    public static final int rootview = 2131361993;
    /**
     * rotate (2131361820) is unrelated in value to rotateLeft (2131362613) and rotateRight
     * (2131362614). Java names are case-sensitive, so all three coexist as separate fields.
     */
    public static final int rotate = 2131361820;
    public static final int rotateLeft = 2131362613;
    public static final int rotateRight = 2131362614;
    public static final int rowLayoutID = 2131361856;
    public static final int satellite = 2131361805;
    public static final int save = 2131362616;
    public static final int save_as_contact = 2131362591;
    public static final int screenshot_title = 2131362805;
    /**
     * scrollView (2131361958) and scrollview (2131361857) differ only in one letter's case but
     * hold different values. Using the wrong spelling still compiles and silently selects the
     * other id.
     */
    public static final int scrollView = 2131361958;
    public static final int scrollview = 2131361857;
    public static final int search_box = 2131362808;
    public static final int search_box_panel = 2131362807;
    public static final int search_btn = 2131362011;
    public static final int search_cancel = 2131362809;
    public static final int search_control = 2131362617;
    public static final int search_tags = 2131362618;
    public static final int second = 2131361858;
    public static final int seekbar_alpha = 2131362599;
    public static final int seekbar_size = 2131362610;
    public static final int sendStatusID = 2131361859;
    public static final int send_message = 2131362662;
    public static final int send_message_panel = 2131362412;
    public static final int setting_panel = 2131362529;
    public static final int shopping_topic_icon = 2131362682;
    public static final int small_layout = 2131362368;
    public static final int sms_code = 2131362797;
    public static final int sms_code_hint = 2131362786;
    public static final int sms_logo = 2131362573;
    public static final int speaker_icon = 2131362915;
    public static final int spinner = 2131361957;
    public static final int splash_view = 2131362876;
    public static final int sports_topic_icon = 2131362683;
    public static final int standard_menu = 2131362421;
    public static final int sticker_panel = 2131362609;
    public static final int study_topic_icon = 2131362679;
    public static final int subtext_title = 2131362686;
    /**
     * surfaceView1 is 2131362883, one below surfaceView at 2131362884. The numbered name is the
     * lower value, and destSurfaceView at 2131362885 follows both.
     */
    public static final int surfaceView = 2131362884;
    public static final int surfaceView1 = 2131362883;
    public static final int switch_sms = 2131362789;
    public static final int terrain = 2131361806;
    public static final int textView = 2131362630;
    public static final int textView_report = 2131361977;
    public static final int textView_report_input = 2131361978;
    public static final int text_content = 2131362460;
    public static final int text_google_play = 2131362237;
    public static final int text_title = 2131362664;
    public static final int textview_age_range = 2131362737;
    public static final int third = 2131361861;
    public static final int threads = 2131362723;
    public static final int thumb_img = 2131362806;
    public static final int time = 2131361930;
    public static final int timeLabelID = 2131361862;
    public static final int title = 2131361880;
    public static final int title_text = 2131362439;
    public static final int top_setting = 2131362206;
    public static final int topic_clear_btn = 2131362670;
    public static final int topic_panel = 2131362665;
    public static final int topic_panel_ok_btn = 2131362672;
    public static final int topic_panel_vote_btn = 2131362673;
    public static final int topic_show_pallete_btn = 2131362674;
    public static final int topic_text = 2131362704;
    public static final int txt_topic = 2131362671;
    public static final int txt_topic_read_only = 2131362668;
    public static final int up_arrow = 2131361995;
    public static final int userAvatar = 2131362518;
    public static final int userSignature = 2131362521;
    /**
     * user_avatar, user_name and user_score are blank finals set in the static block. The
     * similarly named userAvatar (2131362518) and username (2131362210) are literal constants with
     * unrelated values.
     */
    public static final int user_avatar;
    public static final int user_id_edittext = 2131362405;
    public static final int user_name;
    public static final int user_score;
    public static final int user_thumb = 2131362782;
    public static final int username = 2131362210;
    public static final int value = 2131361955;
    public static final int verify_button = 2131362790;
    public static final int view_login_options = 2131362794;
    public static final int view_vote = 2131362701;
    public static final int viewfinder_view = 2131362918;
    public static final int voice_amplitude = 2131362914;
    public static final int voice_buttons_panel = 2131362419;
    public static final int voice_icon = 2131362403;
    public static final int voice_length = 2131362404;
    /**
     * voice_note_container (2131362975), voice_note_info (2131362976) and whisper_tutorial
     * (2131362977) are consecutive, while voice_note_menu (2131362417) sits far below them.
     */
    public static final int voice_note_container = 2131362975;
    public static final int voice_note_info = 2131362976;
    public static final int voice_note_menu = 2131362417;
    public static final int voice_panel = 2131362402;
    public static final int voice_whispter_timer = 2131362420;
    public static final int vote_count = 2131362689;
    public static final int vote_count_2 = 2131362693;
    public static final int vote_count_3 = 2131362697;
    public static final int vote_creation_scroll_view = 2131362702;
    public static final int vote_percent = 2131362690;
    public static final int vote_percent_2 = 2131362694;
    public static final int vote_percent_3 = 2131362698;
    public static final int vote_text = 2131362688;
    public static final int vote_text_2 = 2131362692;
    public static final int vote_text_3 = 2131362696;
    public static final int webview = 2131361863;
    public static final int wheel_time_selection = 2131362705;
    public static final int whisper_slider = 2131362427;
    public static final int whisper_tutorial = 2131362977;
    public static final int whispter_timer = 2131362425;
    public static final int work_topic_icon = 2131362681;

    static {
        // Each takes the id the app's resource table gives the name.
        coming_soon = com.zalsabex.R.id.coming_soon;
        // Each line here is the only assignment its blank final gets. The block must list every
        // field declared above without a value exactly once; javac rejects the class if one is
        // missed or repeated.
        detail_load_wrapper = com.zalsabex.R.id.detail_load_wrapper;
        empty_item_view = com.zalsabex.R.id.empty_item_view;
        game_action_btn = com.zalsabex.R.id.game_action_btn;
        game_avatar = com.zalsabex.R.id.game_avatar;
        game_description = com.zalsabex.R.id.game_description;
        game_icon = com.zalsabex.R.id.game_icon;
        game_info_panel = com.zalsabex.R.id.game_info_panel;
        game_message_content = com.zalsabex.R.id.game_message_content;
        game_message_date_name = com.zalsabex.R.id.game_message_date_name;
        game_message_panel = com.zalsabex.R.id.game_message_panel;
        game_message_text = com.zalsabex.R.id.game_message_text;
        game_message_title = com.zalsabex.R.id.game_message_title;
        game_message_wrapper = com.zalsabex.R.id.game_message_wrapper;
        game_more_message = com.zalsabex.R.id.game_more_message;
        game_screens = com.zalsabex.R.id.game_screens;
        game_tab_view = com.zalsabex.R.id.game_tab_view;
        game_title = com.zalsabex.R.id.game_title;
        game_users_count = com.zalsabex.R.id.game_users_count;
        games_grid = com.zalsabex.R.id.games_grid;
        grid_load_wrapper = com.zalsabex.R.id.grid_load_wrapper;
        // No assignment in this block reads another GameViewIds field, so the order of these lines
        // can change without affecting any value they produce.
        listView = com.zalsabex.R.id.listView;
        list_item = com.zalsabex.R.id.list_item;
        my_game_count = com.zalsabex.R.id.my_game_count;
        new_game_title = com.zalsabex.R.id.new_game_title;
        number = com.zalsabex.R.id.number;
        progressBar = com.zalsabex.R.id.progressBar;
        progress_container = com.zalsabex.R.id.progress_container;
        user_avatar = com.zalsabex.R.id.user_avatar;
        user_name = com.zalsabex.R.id.user_name;
        // This is the last blank final set. Once the block finishes, all 31 fields hold their
        // final values for the rest of the program's run, since a static final cannot be
        // reassigned.
        user_score = com.zalsabex.R.id.user_score;
    }
}
