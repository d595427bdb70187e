/*
 * Receives reveal progress from SunRevealThread, rising in steps of 10.
 */
package com.ixtefen.android.talktalk.widget;

interface ProgressListener {
    void onProgress(int progress);
}
