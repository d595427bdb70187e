/*
 * Mutable builder that collects the request id, circle list and version for a CirclesResponse,
 * starting empty or from an existing message. Setters return the builder so calls chain, and
 * build() turns the values into an immutable message.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class CirclesResponse$Builder extends Message.Builder<CirclesResponse> {

  public ByteString request_id;

  public List<Circle> circles;

  public Integer version;

  public CirclesResponse$Builder() {
  }

  public CirclesResponse$Builder(CirclesResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // The list is copied into a fresh ArrayList, so edits made through this builder never change
    // the source message's list; a null list stays null.
    this.circles = message.circles == null ? null : new ArrayList<>(message.circles);
    this.version = message.version;
  }

  public final CirclesResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final CirclesResponse$Builder circles(List<Circle> circles) {
    this.circles = checkForNulls(circles);
    return this;
  }

  public final CirclesResponse$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final CirclesResponse build() {
    // Runs before construction, so a missing request_id or version fails here instead of yielding
    // an incomplete message.
    checkRequiredFields();
    return new CirclesResponse(this);
  }
}
