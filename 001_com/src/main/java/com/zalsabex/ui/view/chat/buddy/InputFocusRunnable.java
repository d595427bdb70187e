/*
 * Puts focus on the chat input, shows the soft keyboard and places the caret after the last
 * character.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.ui.control.KeyboardUtils;

final class InputFocusRunnable
    implements Runnable
{
    final BTBuddyChatView host;

    InputFocusRunnable(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void run()
    {
        // Does nothing while the input field is null.
        if(host.inputEditText != null)
        {
            host.inputEditText.requestFocus();
            KeyboardUtils.showSoftInput(host.inputEditText);
            int length = host.inputEditText.length();
            host.inputEditText.setSelection(length);
        }
    }
}
