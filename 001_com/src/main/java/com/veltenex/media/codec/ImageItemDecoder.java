package com.veltenex.media.codec;

import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaRawInfo;
import LocalApp.AuthCache.LocalMediaRawInfo$Builder;

import com.veltenex.log.Logger;
import com.veltenex.manager.ThumbManager;
import com.veltenex.chatcodec.MediaProtocol;

import java.io.IOException;

/**
 * Decoder to decode the image media item
 *
 */
public final class ImageItemDecoder implements ItemDecoder {

    /**
     * Same as decodeImageItem with the thumbnail flag set to false.
     */
    @Override
    public final byte[] decode(byte[] item) {
        Logger.d("Parse the image item");
        LocalMediaNetInfo media = null;
        try {
            // A parse failure logs and returns the input unchanged, so callers still get the
            // original bytes rather than null.
            media = MediaProtocol.LocalMediaNetInfo.parseFrom(item, LocalMediaNetInfo.class);
        } catch (IOException e) {
            Logger.exception(e);
            return item;
        }
        
        // Only Path and the thumbnail carry over into the raw info; any other parsed fields are
        // dropped.
        byte[] thumbArray = media.Thumb.toByteArray();
        ThumbManager.getInstance();
        // The thumbnail bytes are replaced by the string ThumbManager produces for them.
        String thumbString = ThumbManager.encodeThumb(thumbArray, false);
        LocalMediaRawInfo$Builder builder = new LocalMediaRawInfo$Builder();
        builder.Path(media.Path);
        builder.Thumb(thumbString);
        return builder.build().toByteArray();
    }
    
    /**
     * Decode the byte[] and replace its thumbnail bytes with the
     * thumbnail string
     * 
     * @param item The raw bytes of the media to decode
     * @param singer Flag passed on to the thumbnail encoding
     * @return byte[] The byte array of the decoded image, or the given
     * byte array if parsing fails
     */
    public static byte[] decodeImageItem(byte[] item, boolean singer) {
        // Identical to decode except that the caller chooses the thumbnail flag.
        Logger.d("Parse the image item");
        LocalMediaNetInfo media = null;
        try {
            media = MediaProtocol.LocalMediaNetInfo.parseFrom(item, LocalMediaNetInfo.class);
        } catch (IOException e) {
            Logger.exception(e);
            return item;
        }
        byte[] thumbArray = media.Thumb.toByteArray();
        ThumbManager.getInstance();
        String thumbString = ThumbManager.encodeThumb(thumbArray, singer);
        LocalMediaRawInfo$Builder builder = new LocalMediaRawInfo$Builder();
        builder.Path(media.Path);
        builder.Thumb(thumbString);
        return builder.build().toByteArray();
    }
}
