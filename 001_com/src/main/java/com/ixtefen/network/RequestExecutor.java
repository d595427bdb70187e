/*
 * Shared entry point that wraps each request with a JSON parser and callback and queues it in the
 * background.
 */
package com.ixtefen.network;

import java.util.concurrent.Future;

import org.json.JSONObject;

public final class RequestExecutor {

  private static RequestExecutor instance;

  private RequestExecutor() {
  }

  public static RequestExecutor getInstance() {
    if (instance == null) {
      instance = new RequestExecutor();
    }
    return instance;
  }

  public final Future<JSONObject> execute(final HttpRequest request,
      final JsonCallback callback) {
    final JsonResponseParser parser = new JsonResponseParser();
    final ThumbnailAdapter<JSONObject> adaptor =
        new ThumbnailAdapter<JSONObject>(this, request, parser,
            callback);
    // Zero delay runs it once the single thread is free; results arrive through the callback.
    return BackgroundScheduler.getInstance().schedule(adaptor, 0);
  }
}
