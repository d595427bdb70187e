/*
 * Callable that reports whether the chat store holds any images for the config view's session key.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.chat.ChatStore;

import java.util.concurrent.Callable;

final class HasMembersCallable implements Callable<Boolean>
{
    final BTDiscussionConfigView configView;

    HasMembersCallable(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * True when one or more images load for the key, false for an empty list. A null list would
     * throw.
     */
    @Override
    public final Boolean call()
    {
        return Boolean.valueOf(ChatStore.loadImages(configView.sessionKey).size() > 0);
    }
}
