package com.ixtefen.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One queued HTTP request: runs it on the scheduler's thread, turns the body into T with the
 * mapper, and reports to the callback on the main thread (the error alone on failure).
 */
final class ThumbnailAdapter<T> implements Runnable {
  final RequestExecutor executor;
  final HttpRequest request;
  final ResponseMapper<RawResponse, T> mapper;
  final TypedCallback<T> callback;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  ThumbnailAdapter(RequestExecutor executor, HttpRequest request, ResponseMapper mapper,
      TypedCallback<T> callback) {
    this.executor = executor;
    this.request = request;
    this.mapper = mapper;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      final String body = fetch();
      final RawResponse response = new RawResponse() {
        @Override
        public String getText() {
          return body;
        }
      };
      final T result = mapper.transform(response);
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          callback.onCompleted(null, response, result);
        }
      });
    } catch (final Exception e) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          callback.onCompleted(e, null, null);
        }
      });
    }
  }

  // GET sends the params as the query string; any other method sends them as a form body.
  private String fetch() throws Exception {
    String method = request.getMethod() == null ? "GET" : request.getMethod();
    String query = request.getQueryString();
    URL url = request.getUrl();
    boolean get = "GET".equalsIgnoreCase(method);
    if (get && query.length() > 0) {
      url = new URL(url.toString() + (url.getQuery() == null ? "?" : "&") + query);
    }
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    try {
      connection.setRequestMethod(method.toUpperCase());
      for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      if (!get) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(query.getBytes("UTF-8"));
        out.close();
      }
      int status = connection.getResponseCode();
      if (status >= 400) {
        throw new Exception("HTTP " + status + " from " + url);
      }
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      int n;
      while ((n = in.read(chunk)) > 0) {
        buffer.write(chunk, 0, n);
      }
      in.close();
      return buffer.toString("UTF-8");
    } finally {
      connection.disconnect();
    }
  }
}
