package com.ixtefen.network;

/** Represents a callback triggered for response. */
public interface Callback<S, T> {
  /**
   * In this package, failures pass a non-null error with null response and data.
   */
  void onCompleted(final Exception error, final S rawResponse,
      final T responseDataObject);
}
