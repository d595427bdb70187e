/*
 * Background callable that starts the rank refresh chain by returning NetworkApi.getUserRank for
 * the stored league value, which RankUpdateHandler fills with the singer id.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.concurrent.Callable;

final class RankFetchCallable implements Callable {
    final RankUpdateHandler handler;
    final int league;

    RankFetchCallable(RankUpdateHandler handler, int league) {
        this.handler = handler;
        this.league = league;
    }

    public final Object call() throws Exception {
        return NetworkApi.getUserRank(this.league);
    }
}
