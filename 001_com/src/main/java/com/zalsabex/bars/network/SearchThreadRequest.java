/*
 * Builds a keyword search for threads. The message body matches SearchBarRequest and
 * SearchPostRequest, and only the command number differs.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.SearchBar$Builder;
import com.squareup.wire.Message;

public class SearchThreadRequest extends TCPBarRequest {
    private String mKeyword;

    public SearchThreadRequest(String keyword) {
        mKeyword = keyword;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        SearchBar$Builder builder = new SearchBar$Builder();
        // The request id is taken from getId() when the message is built, as in the other two
        // search requests.
        builder.keyword(mKeyword).requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 37;
    }

    @Override
    protected int getResponseCommand() {
        return 37;
    }
}
