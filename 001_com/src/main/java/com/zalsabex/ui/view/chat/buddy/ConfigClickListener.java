/*
 * Click handler that starts export of the chat history on the config view.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

final class ConfigClickListener
    implements android.view.View.OnClickListener
{
    final BTBuddyChatConfigView host;

    ConfigClickListener(BTBuddyChatConfigView view)
    {
        host = view;
    }

    @Override
    public final void onClick(View view)
    {
        host.exportChatHistory();
    }
}
