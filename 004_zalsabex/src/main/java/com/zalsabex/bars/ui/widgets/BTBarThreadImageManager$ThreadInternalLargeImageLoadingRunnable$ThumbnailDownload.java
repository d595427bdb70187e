/*
 * Background step that fetches a thumbnail by id, saves its bytes, and returns it decoded through
 * getImage, or null when the download yields no bytes.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.manager.file.FileTransferManager;

import java.util.concurrent.Callable;

class BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailDownload implements Callable<Bitmap> {
    final /* synthetic */ BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable this$0;
    final /* synthetic */ String val$thumbId;

    BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailDownload(BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable runnable, String str) {
        this.this$0 = runnable;
        this.val$thumbId = str;
    }

    public Bitmap call() {
        byte[] thumbBytes = FileTransferManager.getInstance().downloadSync(this.val$thumbId, 2);
        if (thumbBytes != null) {
            BTBarImageManager.getInstance().saveBarImage(this.val$thumbId, thumbBytes, thumbBytes.length);
            // Reading back by the same thumb id returns what saveBarImage just stored; a null
            // result is passed on to ThumbnailShow, which ignores it.
            return BTBarImageManager.getInstance().getImage(this.val$thumbId);
        }
        return null;
    }
}
