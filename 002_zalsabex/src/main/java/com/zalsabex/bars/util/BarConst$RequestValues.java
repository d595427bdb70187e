package com.zalsabex.bars.util;

public interface BarConst$RequestValues {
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
