package com.zalsabex.bars.util;

import android.content.res.Resources;

/**
 * Constants of the bars module, one nested type per group.
 */
public final class BarConst {

    /**
     * Limits for bar input: each MIN_LENGTH and MAX_LENGTH pair bounds the same field.
     */
    public interface CommonConst {
        int NORMAL_POST_MIN_LENGTH = 2;
        int NORMAL_POST_MAX_LENGTH = 1500;
        int COMMENT_MIN_LENGTH = 2;
        int COMMENT_MAX_LENGTH = 500;
        
        int FIRST_POST_MAX_LENGTH = 1500;
        int FIRST_POST_MIN_LENGTH = 2;
        int THREAD_TITLE_MAX_LENGTH = 100;
        int THREAD_TITLE_MIN_LENGTH = 2;
        
        int CREATE_BAR_MAX_LENGTH = 20;
        int CREATE_BAR_MIN_LENGTH = 2;
        int MAX_THUMB_SIZE = 20000;
        /**
         * MAX_TRANSFER_SIZE of 5,000,000 is 250 times MAX_THUMB_SIZE.
         */
        int MAX_TRANSFER_SIZE = 5000000;
        
        int CONTEXT_TIME_MAX = 172800;
        
        int COMMENT_LIST_BRIEF_COUNT = 3;

        int CREATE_THREAD_MAX_IMAGE_COUNT = 6;

        int MAX_NOTIFICATION_COUNT = 99;

        /** Width of the device screen in pixels, read once when the constants load. */
        int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
        /** A thread's thumbnail is at most a third of the screen wide. */
        int THREAD_THUMB_VIEW_MAX_WIDTH = SCREEN_WIDTH / 3;
        /** A full-size image in a thread spans the screen. */
        int THREAD_FULL_IMAGE_VIEW_WIDTH = SCREEN_WIDTH;
        int THREAD_FULL_IMAGE_VIEW_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
        /** Images of the Bar Happy feed are decoded to at most this many pixels. */
        int HAPPY_IMAGE_MAX_PIXELS = SCREEN_WIDTH * SCREEN_WIDTH * 2;
        /** A Bar Happy image taller than this (after scaling to the screen width) is cropped. */
        int HAPPY_IMAGE_SHOW_FULL_MAX_HEIGHT = SCREEN_WIDTH * 2;
    }

    /**
     * -1 serves as the unset marker for ids, drafts and numeric values.
     */
    public interface DefaultValues {
        String INIT_STRING_VALUE = "";
        long INIT_LONG_VALUE = -1;
        int INIT_INT_VALUE = -1;

        long DRAFT_DEFAULT_THREAD = -1;
        long DRAFT_DEFAULT_POST = -1;
        
        int DEFAULT_USER_ID = -1;
    }

    /**
     * Keys for in-app events. Values must stay distinct, and the names and values differ (SENT_SUCCESS
     * is "…_successfully").
     */
    public interface LocalEvent {
        String THREAD_OR_POST_SENT_FAILURE = "thread_or_post_sent_failure";
        String THREAD_OR_POST_SENT_SUCCESS = "thread_or_post_sent_successfully";
        String THREAD_OR_POST_SENT_ONE_IMAGE_UPDATED = "thread_or_post_sent_update"; 

        String DELETE_POST_REQUEST = "post_delete_request";
        String DELETE_THREAD_REQUEST = "thread_delete_request";

        String EDIT_THREAD = "edit_thread";
        String EDIT_POST = "edit_post";
        
        String MARK_STICKY_REQUEST = "mark_sticky_request";
        String MARK_EDITOR_REQUEST = "mark_editor_request";
        String KICK_OR_BAN = "kick_or_ban";

    }

    /**
     * Keys fired when server replies arrive. Listeners match on the string value, and each value must
     * stay distinct.
     */
    public interface NetworkEvent {

        String CREATE_THREAD_RECEIVED = "create_thread_received";
        String CREATE_POST_RECEIVED = "create_post_received";

        String APPLY_CREATE_BAR_RECEIVED = "apply_create_bar_received";
        String APPLY_UPDATE_BAR_RECEIVED = "apply_update_bar_received";
        String APPLY_OWNER_RECEIVED = "apply_owner_received";

        /**
         * The value has no "success" part, so subscribers must use the value as written.
         */
        String UPDATE_THREAD_FLAG_SUCCESS_RECEIVED = "update_thread_flag_received";
        String UPDATE_POST_INFO_RECEIVED = "update_post_info_received";

        String DELETE_THREAD_RECEIVED = "delete_thread_received";
        String DELETE_POST_RECEIVED = "delete_post_received";
        
        String DELETE_LIKE_RECEIVED = "delete_like_received";
        /**
         * This value and CREATE_COMMENT_RECEIVED's lack the "_received" suffix the other keys
         * carry, so don't rebuild keys from the name.
         */
        String CREATE_LIKE_RECEIVED = "create_like";
		String DELETE_COMMENT_RECEIVED = "delete_comment_received";
		String CREATE_COMMENT_RECEIVED = "create_comment";
		/**
		 * The value starts with "bar_" although the name says thread.
		 */
		String THREAD_IS_LIKED_RECEIVED = "bar_is_liked_received";
        
		String GET_POST_COMMENT_BRIEF_RECEIVED = "post_comment_brief_received";
		String GET_COMMENT_LIST_RECEIVED = "get_comment_list_received";
		String GET_COMMENT_INFO_RECEIVED = "get_comment_info_received";

        String GET_CATEGORY_RECEIVED = "get_category_received";
        String GET_CATEGORY_BAR_LIST_RECEIVED = "get_category_bar_list_received";
        String MY_BAR_LIST_RECEIVED = "my_bar_list_received";

        /**
         * One key serves both list and single-item replies, so listeners must tell them apart from
         * the payload.
         */
        String GET_BAR_THREAD_LIST_OR_INFO_RECEIVED = "get_bar_thread_list_or_info_received";
        String GET_THREAD_POST_LIST_OR_INFO_RECEIVED = "get_thread_post_list_or_info_received";

        String GET_RECOMMENDED_LIST_RECEIVED = "get_recommended_list_received";

        String GET_BAR_INFO_RECEIVED = "get_bar_info_received";
        String GET_BAR_AUDIT_INFO_RECEIVED = "get_bar_audit_info_received";
        
        String JOIN_BAR_RECEIVED = "join_bar_received";
        String LEAVE_BAR_RECEIVED = "leave_bar_received";
        String CHECK_IN_RECEIVED = "check_in_received";

        String GET_MEMBER_RECEIVED = "get_member_received";
        String GET_MEMBER_INFO_RECEIVED = "get_member_info_received";
        String GET_ADMIN_RECEIVED = "get_admin_received";
        String UPDATE_ADMIN_RECEIVED = "update_admin_received";

        String GET_NOTIFICATION_RECEIVED = "get_notification_received";
        String NEW_NOTIFICATION_RECEIVED = "new_notification_received";
        String ACK_NOTIFICATION_RECEIVED = "ack_notification_received";

        String KICK_RECEIVED = "kick_received";
        String BAN_RECEIVED = "ban_received";
        String REPORT_RECEIVED = "report_received";
    }

    public interface RequestValues {
        int REQUEST_THREAD_LIST_COUNT = 20;
        /**
         * Integer.MAX_VALUE requests the whole list in one go instead of a page.
         */
        int REQUEST_MY_BAR_LIST_COUNT = Integer.MAX_VALUE;
        int REQUEST_POST_LIST_COUNT = 20;

        int REQUEST_COMMENT_LIST_COUNT = 50;
        int NORMAL_STATISTIC_TIME_RE_REQUEST_TIME = 30;
        int MEMBER_INFO_RE_REQUEST_TIME = 10 * 60;

    }

    /**
     * Two origins, thread and hive. Any switch over this enum has to handle both.
     */
    public enum Source {
        SOURCE_THREAD, SOURCE_HIVE, SOURCE_SHOW_THREAD_BANNER
    }

    public interface Time {
        int MILLI_SEC_50 = 50;
        int MILLI_SEC_500 = 500;
        int THREAD_SENDING_TIME_OUT = 5 * 60;

        /**
         * These are milliseconds, and ONE_DAY is 86,400,000, within int range.
         */
        int SEC1 = 1000;
        int SEC3 = SEC1 * 3;
        int SEC10 = SEC1 * 10;
        int SEC60 = SEC1 * 60;
        int ONE_DAY = SEC60 * 60 * 24;
    }

    /**
     * Keys for user actions. Listeners match the exact string, including the "failured" spelling.
     */
    public interface UiEvent {
        
        String POST_IMAGE_CLICKED = "thread_post_list_image_view_clicked";
        String THREAD_OR_POST_RESENT_OR_DISCARD = "thread_or_post_sent_or_discard_pressed";

        String NEW_COMMENT_CLICKED = "new_comment";
        String NEW_POST_CLICKED = "new_post";
        String LIKE_THREAD_CLICKED = "like_thread_clicked";
        String REPORT_CLICKED = "report_post_or_comment_clicked";
        
        String COMMENT_TEXT_VIEW_LONG_CLICKED = "comment_long_clicked";
        String COMMENT_DELETE_CLICKED = "comment_delete_click";
        
        String LEAVE_CLICKED = "leave_clicked";
        String JOIN_CLICKED = "join_clicked";
        
        String CREATE_LIKE_THREAD_FAILURE = "create_like_thread_failured";
        String DELETE_LIKE_THREAD_FAILURE = "delete_like_thread_failure";
    }

}
