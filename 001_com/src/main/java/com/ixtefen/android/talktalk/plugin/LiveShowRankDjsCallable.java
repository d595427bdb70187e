/*
 * A Callable that fetches the spend ranking for the manager's roomIndex through NetworkApi.
 * roomIndex is read when call runs, not when the callable is built.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.concurrent.Callable;

final class LiveShowRankDjsCallable implements Callable {
    final LiveShowChatRoomManager manager;

    LiveShowRankDjsCallable(LiveShowChatRoomManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object call() throws Exception {
        return NetworkApi.getSpendRankForSinger(this.manager.roomIndex);
    }
}
