package com.zalsabex.bars.util;

/**
 * -1 serves as the unset marker for ids, drafts and numeric values.
 */
public interface BarConst$DefaultValues {
        String INIT_STRING_VALUE = "";
        long INIT_LONG_VALUE = -1;
        int INIT_INT_VALUE = -1;

        long DRAFT_DEFAULT_THREAD = -1;
        long DRAFT_DEFAULT_POST = -1;
        
        int DEFAULT_USER_ID = -1;
    }
