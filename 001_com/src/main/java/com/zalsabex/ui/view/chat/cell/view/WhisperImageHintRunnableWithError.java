/*
 * Runnable queued after a whisper image is saved by key that sets the hint to the hold-to-view
 * label, reaching the cell through the save callback and skipping cells without a hint view.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

final class WhisperImageHintRunnableWithError implements Runnable
{
    final WhisperImageSaveCallbackWithError owner;

    WhisperImageHintRunnableWithError(WhisperImageSaveCallbackWithError saveCallBack)
    {
        owner = saveCallBack;
    }

    @Override
    public void run()
    {
        if (this.owner.view.hintView != null)
        {
            this.owner.view.hintView.setText(ResourceUtil.getString(R.string.label_hold_to_view));
        }
    }
}
