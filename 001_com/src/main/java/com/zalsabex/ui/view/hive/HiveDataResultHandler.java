package com.zalsabex.ui.view.hive;

import java.util.ArrayList;

/**
 * Last step of loadHiveData, on the UI thread: ends the live-show row's loading state and binds
 * the fetched shows, live DJs and DJs to follow.
 */
final class HiveDataResultHandler implements bolts.Continuation {

    final BTHiveView hive;
    final bolts.Capture followResultSource;
    final bolts.Capture channelResult;
    final bolts.Capture bannerResultSource;

    HiveDataResultHandler(BTHiveView hive, bolts.Capture followResultSource, bolts.Capture channelResult,
            bolts.Capture bannerResultSource) {
        this.hive = hive;
        this.followResultSource = followResultSource;
        this.channelResult = channelResult;
        this.bannerResultSource = bannerResultSource;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (hive.liveShowView != null) {
            hive.liveShowView.hideLoading();
            hive.liveShowView.bindData((ArrayList) bannerResultSource.get(), (ArrayList) channelResult.get(),
                    (ArrayList) followResultSource.get());
        }
        return null;
    }
}
