package com.ixtefen.android.talktalk.widget;

/**
 * Told of a tap on the gift panel outside its controls.
 */
interface GiftPanelCallback {
    void onPanelClick();
}
