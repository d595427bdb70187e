/*
 * Completion callback for loading a shared stream in ChatSelectionShareAction. It always hides
 * loading first. Result code 1 shows an image-load failure toast and finishes the host, and any
 * other code leaves the host open.
 */
package com.zalsabex.ui.view.chat.selection.action;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.ResultCallback;

    final class ChatSelectionLoadCallback
        implements ResultCallback
    {

        @Override
        public final void run(int i, Object obj)
        {
            owner.host.hideLoading();
            if (i == 1)
            {
                ToastManager.showToastRes(R.string.image_load_fail);
                owner.host.finish();
            }
        }

    	ChatSelectionLoadCallback(ChatSelectionShareAction action)
        {
            owner = action;
        }

        final ChatSelectionShareAction owner;
    }
