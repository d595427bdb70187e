package com.veltenex.media.codec;

import com.veltenex.log.Logger;

/**
 * Decoder to decode the map media item
 *
 */
public final class MapItemDecoder implements ItemDecoder {

    /**
     * Map items are kept as they are; only the log line is added.
     */
    @Override
    public final byte[] decode(byte[] item) {
        Logger.d("Parse the map item");
        return item;
    }
}
