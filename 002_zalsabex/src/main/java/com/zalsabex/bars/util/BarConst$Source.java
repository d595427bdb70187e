package com.zalsabex.bars.util;

/**
 * Two origins, thread and hive. Any switch over this enum has to handle both.
 */
public enum BarConst$Source {
        SOURCE_THREAD, SOURCE_HIVE
    }
