/*
 * Mutable description of a voice note's playback: its id, whether it should start playing by
 * itself, and the current position out of a maximum. Nothing is validated, and toString leaves out
 * autoPlay.
 */
package com.veltenex.voice;

public final class VoiceNotePlayingParam {

    private int max;
    private int position;
    private boolean autoPlay;
    private String voiceNoteId;

    public VoiceNotePlayingParam() {
    }

    public VoiceNotePlayingParam(String s) {
        voiceNoteId = s;
    }

    public VoiceNotePlayingParam(String s, boolean flag) {
        voiceNoteId = s;
        autoPlay = flag;
    }

    public final void setVoiceNoteId(String s) {
        voiceNoteId = s;
    }

    /**
     * Position comes first and the maximum second; for example, setProgress(5, 20) means 5 of 20.
     */
    public final void setProgress(int i, int j) {
        max = j;
        position = i;
    }

    public final int getMax() {
        return max;
    }

    public final int getPosition() {
        return position;
    }

    public final String toString() {
        return (new StringBuilder()).append("BBVoiceNotePlayingParam{mMax=")
                .append(max).append(", mVoiceNoteId='").append(voiceNoteId)
                .append('\'').append(", mPosition=").append(position)
                .append('}').toString();
    }

    public final String getVoiceNoteId() {
        return voiceNoteId;
    }

    public final boolean isAutoPlay() {
        return autoPlay;
    }
}
