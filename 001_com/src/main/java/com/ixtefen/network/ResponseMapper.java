package com.ixtefen.network;

/** Transforms a RawResponse object to processed object. */
public interface ResponseMapper<S, T> {
  /**
   * Implementations may return null, as JsonResponseParser does for malformed JSON.
   */
  T transform(final S raw);
}
