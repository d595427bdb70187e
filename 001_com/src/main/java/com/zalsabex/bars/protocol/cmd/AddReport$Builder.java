/*
 * Mutable staging object for an AddReport message: setters store the request id bytes and the
 * ReportInfo and return the builder for chaining, and build() hands both values, unchecked and
 * possibly null, to the AddReport constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder class for AddReport
 * 
 */
public final class AddReport$Builder extends Message.Builder<AddReport>
{

	public ByteString requestid;

	public ReportInfo report;

	public AddReport$Builder()
	{

	}

	public AddReport$Builder(AddReport message)
	{
		super(message);
		// A null message leaves both fields null, but the super call has already run first.
		if (message == null)
			return;
		this.requestid = message.requestid;
		this.report = message.report;
	}

	/**
	 * @see AddReport#requestid
	 */
	public final AddReport$Builder requestid(ByteString requestid)
	{
		this.requestid = requestid;
		return this;
	}

	/**
	 * @see AddReport#report
	 */
	public final AddReport$Builder report(ReportInfo report)
	{
		this.report = report;
		return this;
	}

	@Override
	public final AddReport build()
	{
		return new AddReport(this);
	}
}
