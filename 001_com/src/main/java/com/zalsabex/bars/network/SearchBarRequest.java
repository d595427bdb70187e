/*
 * Builds a keyword search request from a SearchBar message carrying the keyword and the request
 * id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.SearchBar$Builder;
import com.squareup.wire.Message;

public class SearchBarRequest extends TCPBarRequest {
    private String mKeyword;

    public SearchBarRequest(String keyword){
        mKeyword = keyword;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        SearchBar$Builder builder =  new SearchBar$Builder();
        // The same SearchBar message serves the post and thread searches; among the three search
        // requests, only the command number differs.
        builder.keyword(mKeyword).requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 6;
    }

    @Override
    protected int getResponseCommand() {
        return 6;
    }
}
