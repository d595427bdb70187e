package com.zalsabex.bars.util;

/**
 * Keys for in-app events. Values must stay distinct, and the names and values differ (SENT_SUCCESS
 * is "…_successfully").
 */
public interface BarConst$LocalEvent {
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
