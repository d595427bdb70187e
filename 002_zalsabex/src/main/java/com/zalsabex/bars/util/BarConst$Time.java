package com.zalsabex.bars.util;

public interface BarConst$Time {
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
