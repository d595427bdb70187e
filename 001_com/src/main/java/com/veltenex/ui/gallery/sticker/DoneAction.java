/*
 * Done button of the sticker picker. With nothing selected it only closes. When every selection is
 * on disk, it returns their file URIs. Otherwise it shows a progress overlay, sets submitting,
 * rechecks each pending sticker and restarts downloads for those not on disk, leaving the download
 * callbacks to finish the activity.
 */
package com.veltenex.ui.gallery.sticker;

import android.content.Intent;
import android.view.View;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.ui.control.BadgeItem;

import java.util.ArrayList;
import java.util.Iterator;

final class DoneAction extends BadgeItem{
    final BBPickStickerView pickView;

    DoneAction(BBPickStickerView bbpickstickerview) {
        super();
        pickView = bbpickstickerview;
    }

    @Override
    public final int getDrawable() {
        return DrawableRes.titlebar_ic_done_a;
    }

    @Override
    public final void doAction(View view) {
        if(pickView.stickerStates.size() > 0)
        {
            ArrayList arraylist = pickView.getErrorOrDownloading();
            if(arraylist.size() > 0)
            {
                pickView._displayOp("", false);
                pickView.submitting = true;
                Iterator iterator = arraylist.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    String s = (String)iterator.next();
                    // A sticker may have reached disk since it was marked, including one left in
                    // the failed-write state 2, so it becomes 3 without a download.
                    if(pickView.isDownloaded(s))
                    {
                    	pickView.stickerStates.put(s, 3);
                    } else
                    {
                    	// Stickers not on disk are reset to 1 and downloaded again with the same
                    	// key scheme that StickerSelectionListener uses.
                    	pickView.stickerStates.put(s, 1);
                        String s2 = StickerManager2.buildStickerBaseUrl(s);
                        StickerDownloadCallback callback1 = new StickerDownloadCallback(pickView, s);
                        DownloadManager.getInstance().downloadWithKey(s2, (new StringBuilder()).append("stk.").append(s).toString(), callback1);
                    }
                } while(true);
                // When every file was already present, no callback will run, so finish here.
                if(pickView.getErrorOrDownloading().size() == 0)
                    doAction(view);
            } else
            {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selected_list", pickView.getDownloadedImagesUriString());
                // -1 is Activity.RESULT_OK.
                pickView.getActivity().setResult(-1, intent);
                pickView.finishActivity();
            }
        } else
        {
            pickView.finishActivity();
        }
    }
}
