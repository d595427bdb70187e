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
        if(host.inputEdit != null)
        {
            host.inputEdit.requestFocus();
            KeyboardUtils.showSoftInput(host.inputEdit);
            int length = host.inputEdit.length();
            // The selection is set to the text length, which puts the cursor after the existing
            // text. For example, 5 characters give position 5.
            host.inputEdit.setSelection(length);
        }
    }
}
