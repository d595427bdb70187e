/*
 * Runnable queued after a whisper image is saved that sets the cell's hint to the hold-to-view
 * label, doing nothing when the cell has no hint view.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

final class WhisperImageHintRunnable implements Runnable
{
    final WhisperImageSaveCallback owner;

    WhisperImageHintRunnable(WhisperImageSaveCallback saveCallBack)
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
