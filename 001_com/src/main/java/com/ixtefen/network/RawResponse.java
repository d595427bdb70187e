package com.ixtefen.network;

/** Interface to provide raw response from HTTP request. */
public interface RawResponse {
  /**
   * Response body as text; JsonResponseParser parses this value.
   */
  String getText();
}
