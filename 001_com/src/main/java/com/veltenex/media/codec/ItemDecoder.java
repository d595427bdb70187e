package com.veltenex.media.codec;

/**
 * Common interface specification for decoding a media item
 *
 */
public interface ItemDecoder {
    
    /**
     * Decide how to parse the media item.
     * 
     * @param item A byte array of the item
     * @return decoded media item, or the given byte array
     */
    byte[] decode(byte[] item);
}
