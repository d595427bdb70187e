/*
 * Mutable, chainable builder for BuzzNeighboursResponse. It gathers a request id, an error number
 * and byte-string error message, a list of BuzzLocationInfo entries and a next position,
 * optionally copied from an existing response. build turns these into the immutable message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class BuzzNeighboursResponse$Builder extends Message.Builder<BuzzNeighboursResponse> {

    public ByteString request_id;
    public Integer error_no;
    public ByteString error_msg;
    public List<BuzzLocationInfo> neighbours_buzz_infos;
    public Integer next_pos;

    public BuzzNeighboursResponse$Builder() {
    }

    public BuzzNeighboursResponse$Builder(BuzzNeighboursResponse message) {
        super(message);
        if(message != null) {
            this.request_id = message.request_id;
            this.error_no = message.error_no;
            this.error_msg = message.error_msg;
            // Copied into a fresh ArrayList, so adding to or removing from the builder's list
            // leaves the source message's list untouched.
            this.neighbours_buzz_infos = message.neighbours_buzz_infos == null ? null : new ArrayList<>(message.neighbours_buzz_infos);
            this.next_pos = message.next_pos;
        }
    }

    public final BuzzNeighboursResponse$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final BuzzNeighboursResponse$Builder error_no(Integer error_no) {
        this.error_no = error_no;
        return this;
    }

    public final BuzzNeighboursResponse$Builder error_msg(ByteString error_msg) {
        this.error_msg = error_msg;
        return this;
    }

    public final BuzzNeighboursResponse$Builder neighbours_buzz_infos(List<BuzzLocationInfo> neighbours_buzz_infos) {
        // Stores the value that the base class's checkForNulls returns for the list.
        this.neighbours_buzz_infos = checkForNulls(neighbours_buzz_infos);
        return this;
    }

    public final BuzzNeighboursResponse$Builder next_pos(Integer next_pos) {
        this.next_pos = next_pos;
        return this;
    }

    @Override
    public final BuzzNeighboursResponse build() {
        // Every BuzzNeighboursResponse field is optional, so there is no required-field check
        // here, and any field left unset is null in the built message.
        return new BuzzNeighboursResponse(this);
    }
}
