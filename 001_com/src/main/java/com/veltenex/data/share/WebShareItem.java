package com.veltenex.data.share;

/**
 * An image shared from a web page, by the name of the stored image: transfer tag 8, otherwise the
 * same JSON transfer string as the image a game shares.
 */
public class WebShareItem extends GameImageShareItem {
    @Override
    public int getTag() {
        return 8;
    }
}
