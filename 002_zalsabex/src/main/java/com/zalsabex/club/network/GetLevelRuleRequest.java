package com.zalsabex.club.network;

import bee.club.cmd.RequestLevelRule;

import com.veltenex.network.NetworkPacket;

/**
 * Asks for the club level rules (sub-command 28); GetLevelRuleProcessor handles the reply.
 */
public class GetLevelRuleRequest extends TCPNetworkRequest {

    public GetLevelRuleRequest() {
        super(".GET_LEVEL_RULE");
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestLevelRule.Builder builder = new RequestLevelRule.Builder();
        builder.RequestId(this.getId().getValue());
        return new NetworkPacket(162, 28, builder.build().toByteArray());
    }
}
