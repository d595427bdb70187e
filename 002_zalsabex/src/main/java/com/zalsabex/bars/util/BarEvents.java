package com.zalsabex.bars.util;

/**
 * Keys of the bar screens' own UI events on the EventBus.
 */
public interface BarEvents {

    /** "View all comments" under a post was tapped; the event carries the post id. */
    String BAR_TOGGLE_COMMENT_VIEW = "bar_toggle_comment_view";
}
