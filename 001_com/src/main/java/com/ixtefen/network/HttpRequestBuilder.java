/*
 * Collects method, URL and parameters through chained setters, then copies them into a new
 * HttpRequest.
 */
package com.ixtefen.network;

import com.zalsabex.sdk.networking.HttpParam;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class HttpRequestBuilder {

  private List<HttpParam> params;

  private URL url;

  private String method;

  public final HttpRequestBuilder setMethod(final String method) {
    this.method = method;
    return this;
  }

  public final HttpRequestBuilder addParam(final String name,
      final String value) {
    // The list is created on first use, so a builder with no parameters passes null on.
    if (this.params == null) {
      this.params = new ArrayList<HttpParam>();
    }
    final HttpParam param = new HttpParam(name, value);
    this.params.add(param);
    return this;
  }

  public final HttpRequestBuilder setUrl(final URL url) {
    this.url = url;
    return this;
  }

  public final HttpRequest build() {
    final HttpRequest request = new HttpRequest();
    // The same list is shared, not copied: params added after build also appear in earlier built
    // requests.
    request.params = this.params;
    request.url = this.url;
    request.method = this.method;
    return request;
  }
}
