package com.zalsabex.video.editing;

/**
 * One cover-picker frame: its time in the video in microseconds, and the preview width (start)
 * and height (end) it is drawn at.
 */
final class TimelineItem {
    long timestamp;
    int start;
    int end;
}
