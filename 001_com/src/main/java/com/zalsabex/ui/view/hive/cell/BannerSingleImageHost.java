package com.zalsabex.ui.view.hive.cell;

import com.zalsabex.bars.data.BTBarThreadInfo;

/**
 * Hive banner for a single-image (or plain) thread.
 */
public class BannerSingleImageHost extends HiveBannerItemHost {

    public BannerSingleImageHost(BTBarThreadInfo threadInfo) {
        super(threadInfo);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
