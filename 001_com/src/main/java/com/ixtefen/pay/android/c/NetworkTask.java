/*
 * Runs one HTTP request off the main thread and reports its body or a timeout to a ResultListener.
 * start() runs the AsyncTask, whose background step submits a RequestCallable to the bolts
 * background executor and waits for it. The callable reads this task's method and params fields,
 * which is why they are package-visible. The outcome is packed into a Response, and onPostExecute
 * hands it to the listener.
 */
package com.ixtefen.pay.android.c;

import android.os.AsyncTask;

import bolts.Task;

import com.zalsabex.sdk.helper.BBLogger;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class NetworkTask extends AsyncTask<String, Void, Response> {

    private final ResultListener listener;
    final HttpMethod method;
    final Map<String, String> params;

    public NetworkTask(
            HttpMethod method,
            Map<String, String> params,
            ResultListener listener) {
        this.method = method;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Uses the thread pool executor so that several tasks run in parallel instead of on
     * AsyncTask's serial default.
     */
    public final void start(String url) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Waits at most 10 seconds; an interruption or an exception in the request yields an empty
     * body with timedOut false, so the listener gets "" through onResultObtained rather than
     * onTimeout.
     */
    private Response performRequest(String... params) {
        String endpoint = params[0];
        Future<JSONObject> future = Task.BACKGROUND_EXECUTOR.submit(
                new RequestCallable(this, endpoint));

        JSONObject jsonResponse = null;
        boolean timedOut = false;
        try {
            long timeout = 10000L;
            jsonResponse = future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            BBLogger.e(e);
        } catch (ExecutionException e) {
            BBLogger.e(e);
        } catch (TimeoutException e) {
            BBLogger.e(e);
            // The submitted request is not cancelled here and may keep running after the wait
            // ends.
            timedOut = true;
        }
        String s = (jsonResponse != null) ? jsonResponse.toString() : "";
        return new Response(s, timedOut);
    }

    @Override
    protected final Response doInBackground(String... params) {
        return performRequest(params);
    }

    @Override
    protected final void onPostExecute(Response response) {
        // Runs on the main thread and calls exactly one listener method; with a null listener the
        // result is dropped.
        if (listener != null) {
            if (!response.timedOut) {
                listener.onResultObtained(response.body);
                return;
            }
            listener.onTimeout();
        }
    }

}
