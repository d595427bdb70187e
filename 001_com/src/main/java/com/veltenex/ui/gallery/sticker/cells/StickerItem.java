package com.veltenex.ui.gallery.sticker.cells;

/**
 * One sticker of the picker: stickerInfo is the thumbnail the cell shows, origUrl the full sticker
 * that is downloaded and returned when picked.
 */
public final class StickerItem {

    public final String stickerInfo;

    public final String origUrl;

    private boolean selected;

    public StickerItem(String thumbUrl, String origUrl) {
        this.stickerInfo = thumbUrl;
        this.origUrl = origUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
