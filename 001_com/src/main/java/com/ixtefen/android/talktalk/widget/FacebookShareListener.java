package com.ixtefen.android.talktalk.widget;

/**
 * Handler of the stream's share-to-Facebook button, kept by TTMobileStream.setOnShareToFacebookClicked.
 * Nothing calls into it yet.
 */
public interface FacebookShareListener {
}
