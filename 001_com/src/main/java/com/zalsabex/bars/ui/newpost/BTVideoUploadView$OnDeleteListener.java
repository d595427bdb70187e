/*
 * Callback run when the video upload view's minus button is tapped.
 */
package com.zalsabex.bars.ui.newpost;

public interface BTVideoUploadView$OnDeleteListener {

    void onDelete();
}
