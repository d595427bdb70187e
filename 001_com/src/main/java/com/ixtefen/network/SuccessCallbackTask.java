/*
 * Delivers a success by calling the owner's callback with no error, the raw response and the
 * parsed result.
 */
package com.ixtefen.network;

final class SuccessCallbackTask implements Runnable {
  final ThumbnailAdapter owner;

  final RawResponse response;

  final Object result;

  SuccessCallbackTask(final ThumbnailAdapter owner,
      final RawResponse response, final Object result) {
    this.owner = owner;
    this.response = response;
    this.result = result;
  }

  @Override
  public final void run() {
    this.owner.callback.onCompleted(null, this.response, this.result);
  }
}
