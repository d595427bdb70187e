package com.veltenex.data.cell;

import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chatcodec.ChatMessageCodec;

/**
 * A voice-note message of a group chat: the note's id (its file name) and length in seconds,
 * read once from the message content.
 */
public class VoiceCellData extends BaseCellData {

    private final String voiceNoteId;
    private final int voiceDuration;
    private int whisper;

    public VoiceCellData(ChatKeyHolder message) {
        super(message);
        StringBuffer name = new StringBuffer();
        StringBuffer length = new StringBuffer();
        ChatMessageCodec.extractVoiceNote(message.getContent(), name, length);
        voiceNoteId = name.toString();
        voiceDuration = length.length() == 0 ? 0 : Integer.parseInt(length.toString());
        whisper = message.getWhisper();
    }

    public final String getVoiceNoteId() {
        return voiceNoteId;
    }

    public final int getVoiceDuration() {
        return voiceDuration;
    }

    /** A note that has been played (state 5) does not start by itself. */
    public final boolean isAutoPlay() {
        return message.getState() != 5;
    }

    /** Whisper 7 marks a whisper note that has been opened, so its countdown shows. */
    public final void setWhisper(int whisper) {
        this.whisper = whisper;
    }

    public final int getWhisper() {
        return whisper;
    }
}
