package com.veltenex.chatcodec;

import Auth.C2S.OAuthRawInfo;
import Auth.S2C.BoundAccounts;

import com.squareup.wire.Wire;
import com.veltenex.proto.ProtoCodec;

import java.util.List;

/**
 * Parsing of the media and account messages: the shared Wire instance under the names its callers
 * use.
 */
public final class MediaProtocol {

    public static final Wire wire = ProtoCodec.wire;
    public static final Wire WIRE = wire;
    public static final Wire parser = wire;
    public static final Wire LocalMediaNetInfo = wire;

    private MediaProtocol() {
    }

    /**
     * The accounts of a BoundAccounts message, or null when the data does not parse.
     */
    public static List<OAuthRawInfo> parseOAuthInfos(okio.ByteString data) {
        try {
            return wire.parseFrom(data.toByteArray(), BoundAccounts.class).accounts;
        } catch (Exception e) {
            return null;
        }
    }
}
