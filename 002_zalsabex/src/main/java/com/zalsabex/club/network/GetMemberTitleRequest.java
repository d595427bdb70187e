package com.zalsabex.club.network;

import bee.club.cmd.RequestMemberTitle;

import com.veltenex.network.NetworkPacket;

/**
 * Asks for the member title templates in the given language (sub-command 41); BTGetMemberTitleProcessor handles the reply.
 */
public class GetMemberTitleRequest extends TCPNetworkRequest {

    private final String mKey;

    public GetMemberTitleRequest(String localisedKey) {
        super(".GET_MEMBER_TITLE");
        mKey = localisedKey;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestMemberTitle.Builder builder = new RequestMemberTitle.Builder();
        builder.RequestId(this.getId().getValue());
        builder.Key(mKey);
        return new NetworkPacket(162, 41, builder.build().toByteArray());
    }
}
