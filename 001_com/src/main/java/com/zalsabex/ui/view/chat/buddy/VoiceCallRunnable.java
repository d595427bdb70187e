/*
 * Decides, for one buddy id, whether a voice call can start now or the chat view should show the
 * call-back hint.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.voice.TimedFlagCache;

final class VoiceCallRunnable
    implements Runnable
{
    final int buddyId;

    final BTBuddyChatView view;

    VoiceCallRunnable(BTBuddyChatView chatView, int userId)
    {
        view = chatView;
        buddyId = userId;
    }

    @Override
    public final void run()
    {
        TimedFlagCache flagCache = TimedFlagCache.getInstance();
        // Both checks on TimedFlagCache must pass for that buddy. The view then switches to voice
        // input with mode 1 and shows the buddy-online hint; otherwise the call-back hint is
        // shown.
        if(!flagCache.isStale(buddyId) && flagCache.markIfFresh(buddyId))
        {
            BTBuddyChatView.switchToVoiceInput(view, 1);
            view.hintBar.showHint(R.string.text_voice_call_buddy_get_online);
        } else
        {
            BTBuddyChatView.showCallBackHint(view);
        }
    }
}
