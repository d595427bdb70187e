/*
 * A touch listener that inspects nothing and returns false, so it never consumes a touch and the
 * view's own click and long-click handling still runs.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.MotionEvent;
import android.view.View;

final class BBChatPAHighlightTouchListener implements View.OnTouchListener
{
    final BBChatPAHighlightItemUIView owner;

    BBChatPAHighlightTouchListener(BBChatPAHighlightItemUIView chatPAHighlightItemUIView)
    {
        this.owner = chatPAHighlightItemUIView;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        return false;
    }
}
