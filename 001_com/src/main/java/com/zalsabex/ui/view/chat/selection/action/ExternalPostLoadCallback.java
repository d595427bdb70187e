/*
 * Completion callback for a shared stream in ExternalPostShareAction. It hides loading first.
 * Result code 1 shows an image-load failure toast and finishes the host; any other code posts an
 * ExternalPostPreviewRunnable to show the preview.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.ResultCallback;

    final class ExternalPostLoadCallback
        implements ResultCallback
    {

    	private ExternalPostLoadCallback(ExternalPostShareAction action)
        {
            owner = action;
        }

       @Override
       public final void run(int i, Object obj)
        {
            owner.host.hideLoading();
            if(i == 1) {
                ToastManager.showToastRes(R.string.image_load_fail);
                owner.host.finish();
            } else {
            	LoopScheduler.getInstance().post(new ExternalPostPreviewRunnable(owner, (byte)0));
            }
               
        }

        final ExternalPostShareAction owner;

        /**
         * Constructor used by handleStream; the byte argument is ignored.
         */
        ExternalPostLoadCallback(ExternalPostShareAction action, byte unused)
        {
            this(action);
        }
    }
