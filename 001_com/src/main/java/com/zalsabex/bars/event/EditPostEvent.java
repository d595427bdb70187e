package com.zalsabex.bars.event;

/**
 * Asks to edit the post it names.
 */
public class EditPostEvent extends IDEvent {
    public EditPostEvent(int barId, long threadId, long postId) {
        super(barId, threadId, postId);
    }
}
