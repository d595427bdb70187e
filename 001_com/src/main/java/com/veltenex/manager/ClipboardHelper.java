/*
 * Wraps the system text clipboard and keeps two ClipboardEntry slots. The pending slot holds items
 * copied in the app; it is saved to preferences and restored when the singleton is built. The last
 * slot, held only in memory, holds content shared in or set directly. In-app copies put a marker
 * on the system clipboard so isClipboardEmpty counts it as empty, and only tag-0 items then
 * replace it with their transfer string. processUri sends a shared URI to a loader or scheduler
 * whose callback fills the last slot before reporting to the caller.
 */
package com.veltenex.manager;

import android.net.Uri;
import android.text.ClipboardManager;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.config.BBITransferable;
import com.veltenex.data.transfer.TextTransferable;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.ResultCallback;

public final class ClipboardHelper {
    public static final String imageTooBigMessage = ResourceUtil.getString(StringRes.image_too_big);
    private static ClipboardHelper instance = new ClipboardHelper();
    private android.text.ClipboardManager clipboard;
    ClipboardEntry lastTransfer;
    private ClipboardEntry pendingTransfer;

    private ClipboardHelper() {
        clipboard = (android.text.ClipboardManager)AppContext.getApplication().getSystemService("clipboard");
        pendingTransfer = new ClipboardEntry(this);
        // Restores the entry from the last setTransferable or setText, so a copy outlives a
        // restart; getTransferable still applies the ten-minute expiry.
        pendingTransfer.load();
    }

    public static ClipboardHelper getInstance() {
        return instance;
    }

    // The marker text stands in the system clipboard while an in-app transferable is held
    public final boolean isClipboardEmpty() {
        return clipboard.getText() == null || clipboard.getText().equals("~I \u2665 Beetalk~");
    }

    public final void setTransferable(BBITransferable bbitransferable) {
        // Written before the entry is saved so the marker is in place for any tag; a tag-0 item
        // then overwrites it with its real text.
        clipboard.setText("~I \u2665 Beetalk~");
        pendingTransfer = new ClipboardEntry(this, bbitransferable);
        pendingTransfer.save();
        if (bbitransferable.getTag() == 0) {
            clipboard.setText(bbitransferable.toTransferString());
        }
    }

    public final void setText(String s) {
        clipboard.setText(s);
        TextTransferable texttransferable = new TextTransferable(s);
        pendingTransfer = new ClipboardEntry(this, texttransferable);
        pendingTransfer.save();
    }

    public final CharSequence getText() {
        return clipboard.getText();
    }

    public final Object getPendingTransferable() {
        return pendingTransfer.getTransferable();
    }

    public final int getPendingTag() {
        return pendingTransfer.getTag();
    }

    /**
     * Keeps the default "src/chat" source, unlike the external setters below.
     */
    public final void setLastTransferable(BBITransferable bbitransferable) {
        lastTransfer = new ClipboardEntry(this, bbitransferable);
    }

    public final Object getLastTransferable() {
        // lastTransfer is null until a setter or media callback runs, and again after clearLast.
        // While null, this and getLastTag throw NullPointerException; the next two methods check.
        return lastTransfer.getTransferable();
    }

    public final int getLastTag() {
        return lastTransfer.getTag();
    }

    /** Drops the last entry once it has been offered in the chat it was shared into. */
    public final void clearLast() {
        lastTransfer = null;
    }

    /**
     * Returns the last entry's source label, such as "src/external", not its text; null when there
     * is no last entry.
     */
    public final String getLastText() {
        return lastTransfer != null ? lastTransfer.getSource() : null;
    }

    public final String getLastTextOrEmpty() {
        return lastTransfer != null ? lastTransfer.getAuthor() : "";
    }

    public final void processUri(Uri uri, String s, ResultCallback resultcallback, int i) {
        // With i = 1, a path ending in .gif in any case goes to loadFromFile, and anything else, a
        // null path included, goes to loadFromUri. With i = 2, a .gif goes to scheduleThumbnail
        // and the rest to scheduleCompress. Any other i starts nothing and the callback never
        // runs.
        if (1 == i) {
            if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
                ThumbnailLoader.loadFromFile(uri, false, new ClipboardGifListener(this, s, resultcallback));
            } 
            else {
                ThumbnailLoader.loadFromUri(uri, false, new ClipboardImageListener(this, s, resultcallback));
            }
        } 
		else
		if (2 == i)
		    if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif"))
		        ThumbnailUtil.scheduleThumbnail(uri, new ClipboardFileCallback(this, s, resultcallback));
		    else
		        ThumbnailUtil.scheduleCompress(uri, new ClipboardVideoCallback(this, s, resultcallback));
    }

    public final void setLastText(String s) {
        TextTransferable texttransferable = new TextTransferable(s);
        // No author is set, so getLastTextOrEmpty returns "" for this entry.
        lastTransfer = new ClipboardEntry(this, texttransferable);
        lastTransfer.setSource("src/external");
    }

    public final void setLastExternalTransferable(BBITransferable bbitransferable) {
        lastTransfer = new ClipboardEntry(this, bbitransferable);
        lastTransfer.setSource("src/external");
    }
}
