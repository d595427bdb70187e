/*
 * Callbacks that the sharing popup's listeners call with the extra-message text: on dismiss, on
 * copy and on send.
 */
package com.zalsabex.video.player;

public interface SharingActionHandler {
    void saveDraft(String text);

    void copyText(String text);

    void sendMessage(String text);
}
