/*
 * Wraps response text as a RawResponse; the owner reference is kept but getText ignores it.
 */
package com.ixtefen.network;

final class TextResponse implements RawResponse {

  final ThumbnailAdapter owner;

  final String text;

  TextResponse(final ThumbnailAdapter owner, final String text) {
    this.owner = owner;
    this.text = text;
  }

  @Override
  public final String getText() {
    return this.text;
  }
}
