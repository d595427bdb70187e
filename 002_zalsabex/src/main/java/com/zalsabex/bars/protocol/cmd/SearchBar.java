/*
 * Carries a search request, made of raw request-id bytes, a text keyword and an integer key id
 * under tags 1 to 3, built only through SearchBar$Builder. equals and hashCode cover exactly these
 * three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchBar extends Message
{
	/**
	 * These defaults are only published; an unset field is null in the message, not one of these
	 * values.
	 */
	public static final String DEFAULT_KEYWORD = "";
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final Integer DEFAULT_KEYID = Integer.valueOf(0);

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public final String keyword;
	@ProtoField(tag=3, type=Message.Datatype.INT32)
	public final Integer keyid;

	SearchBar(SearchBar$Builder builder)
	{
		setBuilder(builder);
		this.requestid = builder.requestid;
		this.keyword = builder.keyword;
		this.keyid = builder.keyid;
	}

    @Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof SearchBar))
			return false;
        SearchBar bar = (SearchBar)other;
		return (equals(this.requestid, bar.requestid)) && (equals(this.keyword, bar.keyword)) && (equals(this.keyid, bar.keyid));
	}

    @Override
	public final int hashCode()
	{
		int i = this.hashCode;
		if (i == 0)
		{
			if (this.requestid != null){
				i = this.requestid.hashCode();
            }
			else i = 0;
            
			int j = 37 * i;
			if (this.keyword != null){
				i = this.keyword.hashCode();
            }
			else i = 0;
            
			// The result is 37*(37*h(requestid)+h(keyword))+h(keyid); with no request id, keyword
			// "a" (hash 97) and keyid 5 this gives 37*97+5 = 3594.
			i = 37 * (j + i);
			if (this.keyid != null){
				j = this.keyid.hashCode();
            }
			else j = 0;
			i += j;
			this.hashCode = i;
		}
		return i;
	}
}
