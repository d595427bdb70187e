/*
 * Performs the actual request for a NetworkTask on the background executor, choosing a GET or POST
 * through SimpleNetworkClient from the task's method, then sending the task's params to the stored
 * URL.
 */
package com.ixtefen.pay.android.c;

import com.zalsabex.sdk.networking.SimpleNetworkClient;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class RequestCallable implements Callable<JSONObject> {

    final NetworkTask task;

    final String url;

    RequestCallable(NetworkTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public final JSONObject call() {
        JSONObject result = null;
        // Any other method value falls to default and returns null, which NetworkTask turns into
        // an empty body.
        switch (this.task.method) {
            case GET:
                result = SimpleNetworkClient.getInstance()
                        .makeGetRequest(url, task.params);
                break;
            case POST:
                result = SimpleNetworkClient.getInstance()
                        .makePostRequest(this.url, this.task.params);
                break;
            default:
                break;
        }
        return result;
    }

}
