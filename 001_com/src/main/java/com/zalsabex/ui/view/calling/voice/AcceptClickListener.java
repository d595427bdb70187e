/*
 * Click handler for the accept button that the voice call view wires up; on click it stops the
 * ringtone and then releases the voice call manager's session.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;

import com.veltenex.sound.PlaySoundHandler;
import com.veltenex.voice.VoiceCallManager;

final class AcceptClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    AcceptClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View view) {
        PlaySoundHandler.getInstance().player.stopRingtone();
        VoiceCallManager.getInstance().releaseSession();
    }
}
