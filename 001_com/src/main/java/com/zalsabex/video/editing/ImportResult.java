package com.zalsabex.video.editing;

/** The outcome of saving the edited video to the gallery. */
public enum ImportResult {
    OK,
    FILE_EXISTED,
    EXCEPTION
}
