package com.veltenex.proto;

import com.squareup.wire.Wire;

/**
 * The shared Wire instance that parses the protocol messages. Callers know it by several names;
 * all of them are the same instance.
 */
public final class ProtoCodec {

    public static final Wire wire = new Wire();
    public static final Wire WIRE = wire;
    public static final Wire codec = wire;
    public static final Wire instance = wire;
    public static final Wire parser = wire;

    private ProtoCodec() {
    }
}
