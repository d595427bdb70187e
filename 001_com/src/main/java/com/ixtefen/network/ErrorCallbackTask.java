/*
 * Delivers a failure by passing the stored exception, with null response and data, to the owner's
 * callback.
 */
package com.ixtefen.network;

final class ErrorCallbackTask implements Runnable {

  final ThumbnailAdapter owner;

  final Exception error;

  ErrorCallbackTask(final ThumbnailAdapter owner, final Exception error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run() {
    this.owner.callback.onCompleted(this.error, null, null);
  }
}
