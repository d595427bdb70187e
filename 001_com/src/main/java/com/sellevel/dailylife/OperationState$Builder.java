/*
 * Mutable builder for OperationState: the chained setters each assign one field and return the
 * same builder, and build checks the required request_id before constructing the message from the
 * current values.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class OperationState$Builder extends
		Message.Builder<OperationState> {

	public okio.ByteString request_id;
	public Integer error_code;
	public Long item_id;
	public Long comment_id;
	public Integer version;

	public OperationState$Builder() {

	}

	/**
	 * Seeds the builder from an existing message so it can be edited; a null message leaves every
	 * field null, as with the empty constructor.
	 */
	public OperationState$Builder(OperationState message) {
		super(message);
		if (message == null)
			return;
		request_id = message.request_id;
		error_code = message.error_code;
		item_id = message.item_id;
		comment_id = message.comment_id;
		version = message.version;
	}

	public final OperationState$Builder request_id(okio.ByteString val) {
		request_id = val;
		return this;
	}

	public final OperationState$Builder error_code(Integer val) {
		error_code = val;
		return this;
	}

	public final OperationState$Builder item_id(Long val) {
		item_id = val;
		return this;
	}

	public final OperationState$Builder comment_id(Long val) {
		comment_id = val;
		return this;
	}

	public final OperationState$Builder version(Integer val) {
		version = val;
		return this;
	}

	@Override
	public final OperationState build() {
		// Fails here when request_id is still unset.
		checkRequiredFields();
		return new OperationState(this);
	}

}
