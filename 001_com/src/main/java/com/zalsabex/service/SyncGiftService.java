/*
 * Runs as a GcmNetworkManager task. It asks the server for the gift list using the locally cached
 * count, and saves the reply only when it reports success, a higher version and a non-empty gift
 * list.
 */
package com.zalsabex.service;

import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.data.GiftListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import com.veltenex.log.Logger;

import java.io.IOException;

public class SyncGiftService extends GcmTaskService
{
    @Override
    public int onRunTask(TaskParams params)
    {
        int res = GcmNetworkManager.RESULT_SUCCESS;
        try {
            int version = GiftCache.getGiftCount();
            Logger.debug("sync gift start %d", version);

            final GiftListResponse response = NetworkApi.fetchGiftList(version);
            if (response != null && response.code == 0) {
                // A success with an equal or lower version, or with no gifts, still returns
                // RESULT_SUCCESS without writing the cache.
                if (response.version > version && response.gifts != null && !response.gifts.isEmpty()) {
                    Logger.debug("sync gift done %d", version);
                    GiftCache.saveGifts(response);
                }
            } else {
                // A null response or a nonzero code returns RESULT_FAILURE, while an IOException
                // below returns RESULT_RESCHEDULE so the scheduler retries later.
                res = GcmNetworkManager.RESULT_FAILURE;
            }
        } catch (IOException e) {
            Logger.error(e);
            res = GcmNetworkManager.RESULT_RESCHEDULE;
        }
        return res;
    }
}
