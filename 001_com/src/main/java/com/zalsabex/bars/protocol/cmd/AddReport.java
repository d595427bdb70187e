/*
 * Immutable Wire protobuf message carrying a request id as bytes (field 1) and a nested ReportInfo
 * message (field 2); it is made directly or through AddReport$Builder, and equality and the hash
 * depend on just those two fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class AddReport extends Message
{

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag = 2)
	public final ReportInfo report;

	public AddReport(ByteString requestid, ReportInfo report)
	{
		this.requestid = requestid;
		this.report = report;
	}

	AddReport(AddReport$Builder builder)
	{
		this(builder.requestid, builder.report);
		setBuilder(builder);
	}

	/**
	 * default version
	 */
	private static final long serialVersionUID = 0L;

	@Override
	public final boolean equals(Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof AddReport))
			return false;
		AddReport m = (AddReport) o;
		return equals(requestid, m.requestid) && equals(report, m.report);
	}

	@Override
	public final int hashCode()
	{
		int hashCode = this.hashCode;
		// Zero marks the cached hash as not yet computed, so an AddReport whose fields are both
		// null hashes to 0 and is recomputed on every call.
		if (hashCode == 0)
		{
			hashCode = (requestid != null ? requestid.hashCode() : 0);
			hashCode = hashCode * 37 + (report != null ? report.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
