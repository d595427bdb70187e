/*
 * Background task that returns the DJ ID the network API reports for the given participant's user
 * id.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.concurrent.Callable;

import org.json.JSONException;

final class FetchUserInfoTask implements Callable<Object> {

    final Participant participant;
    final TTUserProfileView view;

    FetchUserInfoTask(TTUserProfileView view, Participant participant) {
        this.view = view;
        this.participant = participant;
    }

    @Override
    public final Object call() throws Exception {
        // Exceptions from the network call propagate, so the surrounding task is faulted rather
        // than given a null result.
        return NetworkApi.getDjId(participant.userId);
    }

}
