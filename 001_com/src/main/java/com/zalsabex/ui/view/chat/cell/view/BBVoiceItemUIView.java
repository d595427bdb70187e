package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.ui.control.BBChatVoiceNoteView;

/**
 * A chat row holding a voice note: the speaker and the length, animated while the note plays. A
 * tap plays the note (downloading it first when it is not stored yet). While on screen the row
 * follows the player's progress and stop events for its note.
 */
public class BBVoiceItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; it must have no initializer. */
    BBChatVoiceNoteView playerView;
    String voiceNoteId;
    private final Listener progressListener = new VoiceEventListener(this);
    private final Listener stopListener = new VoiceStopEventListener(this);

    /** A row for one's own note. */
    public BBVoiceItemUIView(Context context) {
        super(context);
    }

    public BBVoiceItemUIView(Context context, int style) {
        super(context, style);
    }

    @Override
    protected View createItemView(Context context) {
        // The speaker faces the avatar: left for another user's note, right for one's own.
        playerView = new BBChatVoiceNoteView(context, isRemote() ? Gravity.LEFT : Gravity.RIGHT);
        return playerView;
    }

    /**
     * The note to play, its length in seconds, and whether it still starts by itself (not played
     * yet); the row shows no difference for the latter.
     */
    public void setVoiceNoteInfo(String noteId, int duration, boolean autoPlay) {
        voiceNoteId = noteId;
        playerView.setLength(duration);
        updatePlayButton(false);
    }

    public final View getVoiceContentView() {
        return playerView;
    }

    /** Called on a progress event of this row's note, which is therefore playing. */
    void refreshPlayState() {
        updatePlayButton(true);
    }

    void updatePlayButton(boolean playing) {
        getBubbleView().setSelected(playing);
    }

    @Override
    protected void onItemClick() {
        if (voiceNoteId == null) {
            return;
        }
        final String noteId = voiceNoteId;
        if (VoiceNoteManager.isVoiceNoteCached(noteId)) {
            VoiceNoteManager.getInstance().playVoiceNoteNow(noteId);
        } else {
            VoiceNoteManager.downloadVoiceNote(noteId, null, new Runnable() {
                @Override
                public void run() {
                    VoiceNoteManager.getInstance().playVoiceNoteNow(noteId);
                }
            }, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ManagerRegistry.getInstance().getPlayProgressEvent().register(progressListener);
        ManagerRegistry.getInstance().getPlayStopEvent().register(stopListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        ManagerRegistry.getInstance().getPlayProgressEvent().unregister(progressListener);
        ManagerRegistry.getInstance().getPlayStopEvent().unregister(stopListener);
        super.onDetachedFromWindow();
    }
}
