/*
 * Holds a request's method, URL, parameters and headers; the package builder fills the first
 * three, while headers are added through the live map from getHeaders.
 */
package com.ixtefen.network;

import com.zalsabex.sdk.helper.StringUtils;
import com.zalsabex.sdk.networking.HttpParam;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Represents a HTTP request to be executed. */
public final class HttpRequest {

  List<HttpParam> params;

  URL url;

  String method;

  private HashMap<String, String> headers = new HashMap<String, String>();

  public final String getMethod() {
    return this.method;
  }

  public final URL getUrl() {
    return this.url;
  }

  /** Get the name-value pairs as HTTP parameters */
  public final List<HttpParam> getParams() {
    // With no parameters set this returns a new empty list on each call, so items added to it are
    // lost.
    return this.params == null ? new ArrayList<HttpParam>() : this.params;
  }

  public final Map<String, String> getHeaders() {
    return this.headers;
  }

  public final String getQueryString() throws UnsupportedEncodingException {
    return StringUtils.httpParamsToString(this.getParams());
  }
}
