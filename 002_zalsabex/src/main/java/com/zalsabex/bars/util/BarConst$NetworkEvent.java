package com.zalsabex.bars.util;

/**
 * Keys fired when server replies arrive. Listeners match on the string value, and each value must
 * stay distinct.
 */
public interface BarConst$NetworkEvent {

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
