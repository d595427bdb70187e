package com.zalsabex.bars.util;

/**
 * Keys for user actions. Listeners match the exact string, including the "failured" spelling.
 */
public interface BarConst$UiEvent {
        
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
