package com.ixtefen.android.talktalk.widget;

/**
 * Set on TTCoverButtonLayout by the screen that owns the cover buttons.
 */
public interface TTCoverCallback {
    void onTakePhoto();

    void onPickFromAlbum();

    void onCancel();
}
