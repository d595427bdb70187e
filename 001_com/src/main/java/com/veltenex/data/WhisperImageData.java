package com.veltenex.data;

/**
 * What the whisper image popup shows: the image and its thumbnail, its type ("gif" or another
 * image type), and, for a timed whisper, the seconds it stays and the session key its timer runs
 * under.
 */
public final class WhisperImageData {
    public String imagePath;
    public String thumbPath;
    public String type;
    public boolean timed;
    public int timeCount;
    public String sessionKey;
}
