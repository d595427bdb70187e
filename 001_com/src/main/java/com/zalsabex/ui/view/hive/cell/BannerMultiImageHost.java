package com.zalsabex.ui.view.hive.cell;

import com.zalsabex.bars.data.BTBarThreadInfo;

/**
 * Hive banner for a thread with several images.
 */
public class BannerMultiImageHost extends HiveBannerItemHost {

    public BannerMultiImageHost(BTBarThreadInfo threadInfo) {
        super(threadInfo);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
