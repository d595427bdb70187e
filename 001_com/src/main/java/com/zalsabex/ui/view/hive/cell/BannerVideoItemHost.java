package com.zalsabex.ui.view.hive.cell;

import com.zalsabex.bars.data.BTBarThreadInfo;

/**
 * Hive banner for a video thread; its cover carries a play mark.
 */
public class BannerVideoItemHost extends HiveBannerItemHost {

    public BannerVideoItemHost(BTBarThreadInfo threadInfo) {
        super(threadInfo);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    boolean showsPlayMark() {
        return true;
    }
}
