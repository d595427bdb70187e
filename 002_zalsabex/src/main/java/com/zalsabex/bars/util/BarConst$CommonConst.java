package com.zalsabex.bars.util;

/**
 * Limits for bar input: each MIN_LENGTH and MAX_LENGTH pair bounds the same field.
 */
public interface BarConst$CommonConst {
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
    }
