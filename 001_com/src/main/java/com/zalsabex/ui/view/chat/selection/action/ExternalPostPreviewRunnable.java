/*
 * Runnable that asks the action's host to show the preview and does nothing when host is null. It
 * is posted after text is shared, after a stream loads, or after link data is stored.
 */
package com.zalsabex.ui.view.chat.selection.action;

    final class ExternalPostPreviewRunnable
        implements Runnable
    {

        private ExternalPostPreviewRunnable(ExternalPostShareAction action)
        {
            owner = action;
        }

        ExternalPostPreviewRunnable(ExternalPostShareAction action, byte unused)
        {
            this(action);
        }

       @Override
       public final void run()
        {
            if(owner.host != null)
                owner.host.showPreview();
        }

        final ExternalPostShareAction owner;

    }
