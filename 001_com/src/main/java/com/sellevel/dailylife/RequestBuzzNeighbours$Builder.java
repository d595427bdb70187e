/*
 * Mutable builder for RequestBuzzNeighbours. Callers fill the six nullable fields directly or
 * through chained setters, then call build(), which passes the builder to the message's
 * package-private constructor. The copy constructor seeds every field from an existing message, so
 * one value can be changed and a new message built.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RequestBuzzNeighbours$Builder extends Message.Builder<RequestBuzzNeighbours> {
    public ByteString request_id;
    public Float latitude;
    public Float longitude;
    public Integer cursor_pos;
    public Integer valid_time_interval;
    public Boolean need_club_buzz;

    public RequestBuzzNeighbours$Builder() {
    }

    public RequestBuzzNeighbours$Builder(RequestBuzzNeighbours message) {
        super(message);
        // With a null message all six fields stay null, which matches the empty builder.
        if (message == null) {
            return;
        }
        this.request_id = message.request_id;
        this.latitude = message.latitude;
        this.longitude = message.longitude;
        this.cursor_pos = message.cursor_pos;
        this.valid_time_interval = message.valid_time_interval;
        this.need_club_buzz = message.need_club_buzz;
    }

    public final RequestBuzzNeighbours$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestBuzzNeighbours$Builder latitude(Float latitude) {
        this.latitude = latitude;
        return this;
    }

    public final RequestBuzzNeighbours$Builder longitude(Float longitude) {
        this.longitude = longitude;
        return this;
    }

    public final RequestBuzzNeighbours$Builder cursor_pos(Integer cursor_pos) {
        this.cursor_pos = cursor_pos;
        return this;
    }

    public final RequestBuzzNeighbours$Builder valid_time_interval(Integer valid_time_interval) {
        this.valid_time_interval = valid_time_interval;
        return this;
    }

    public final RequestBuzzNeighbours$Builder need_club_buzz(Boolean need_club_buzz) {
        this.need_club_buzz = need_club_buzz;
        return this;
    }

    @Override
    public final RequestBuzzNeighbours build() {
        // There is no checkRequiredFields call here because none of the message's fields is marked
        // REQUIRED, so an empty builder still builds.
        return new RequestBuzzNeighbours(this);
    }
}
