/*
 * Background first stage of the hive's thread load: takes a random sample of the stored
 * recommended threads, wraps each valid one in a banner host chosen by its hive type, and returns
 * the list for HiveLoadContinuation. Along the way it starts requests for what local data lacks:
 * the recommend list when storage says it is needed, bar info for bars absent from the database,
 * and thread info with first posts for threads whose first post id is 0. That last request's id
 * goes to the hive's thread subscriber, so the forum row refreshes when the response arrives.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetRecommendListRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalNonUserStorage;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.ui.view.hive.cell.BannerMultiImageHost;
import com.zalsabex.ui.view.hive.cell.BannerSingleImageHost;
import com.zalsabex.ui.view.hive.cell.BannerVideoItemHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

final class LoadThreadsCallable implements Callable {

    final BTHiveView hive;

    LoadThreadsCallable(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final Object call() {
        if (LocalStorage.getInstance().isNeedRequestRecommends()) {
            new GetRecommendListRequest().start();
        }
        List<DBBarThreadRecommended> threadRecommendedList = DatabaseManager.getInstance().getBarThreadRecommendedDao().getAll();
        int hiveThreadCount = LocalNonUserStorage.getInstance().getHiveRecommendThreadCount();
        // The sample is capped by the stored thread count, e.g. a limit of 5 with 3 stored threads
        // gives 3.
        final int min = Math.min(hiveThreadCount, threadRecommendedList.size());
        final Set<Integer> randomIndexes = new HashSet<>(min);
        ArrayList<BTBarThreadInfo> threadInfoArray = new ArrayList<>();
        Random random = new Random();
        // Draws indexes without repeats until enough valid threads are found or every index has
        // been tried, so an invalid draw is replaced while untried indexes remain. With an empty
        // list, min is 0 and the loop doesn't run.
        while (threadInfoArray.size() < min && randomIndexes.size() < threadRecommendedList.size()) {
            int randomIndex = random.nextInt(threadRecommendedList.size());
            if (!randomIndexes.contains(randomIndex)) {
                randomIndexes.add(randomIndex);
                DBBarThreadRecommended threadRecommended = threadRecommendedList.get(randomIndex);
                BTBarThreadInfo threadInfo = new BTBarThreadInfo(threadRecommended.getThreadId());
                if (threadInfo.isStatusValid()) {
                    threadInfoArray.add(threadInfo);
                }
            }
        }

        BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        List<Integer> missingBars = new ArrayList<>();
        List<Long> barThreadIds = new ArrayList<>();
        List bannerThreads = new ArrayList<>();
        for (BTBarThreadInfo threadInfo : threadInfoArray) {
            if (threadInfo.isStatusValid()) {
                if (barInfoDao.get(threadInfo.getBarId()) == null) {
                    missingBars.add(threadInfo.getBarId());
                }
                if (threadInfo.getFirstPostId() == 0) {
                    barThreadIds.add(threadInfo.getThreadId());
                }
                if (threadInfo.getHiveType() == BTBarThreadInfo.Type.VIDEO) {
                    bannerThreads.add(new BannerVideoItemHost(threadInfo));
                } else if (threadInfo.getHiveType() == BTBarThreadInfo.Type.CONTENT_MULTI) {
                    bannerThreads.add(new BannerMultiImageHost(threadInfo));
                } else {
                    // Any hive type other than video or multi-image gets the single-image host.
                    bannerThreads.add(new BannerSingleImageHost(threadInfo));
                }
            }
        }

        if (!missingBars.isEmpty()) {
            new GetBarInfoRequest(missingBars).start();
        }

        if (!barThreadIds.isEmpty()) {
            GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(barThreadIds));
            request.setRequestFirstPost(true);
            // The id is registered before start, so the subscriber, which fires for one request
            // id, matches this request's response.
            hive.threadEventSubscriber.addRequestId(request.getId());
            request.start();
        }
        return bannerThreads;
    }
}
