package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.content.Intent;

import com.veltenex.manager.core.ActivityRouter;

/**
 * Opens a Target screen through ActivityRouter, with the thread it is about; a target no screen is
 * registered for opens nothing.
 */
public class BJNavigator {
    final Target target;
    final long threadId;

    BJNavigator(Builder builder) {
        target = builder.target;
        threadId = builder.threadId;
    }

    public static void navigate(Context context, BJNavigator navigator) {
        Intent intent = new Intent();
        intent.putExtra("thread_id", navigator.threadId);
        ActivityRouter.getInstance().startActivityByName(navigator.target.name, intent, context);
    }

    public static class Builder {
        final Target target;
        long threadId = -1L;

        public Builder(Target target) {
            this.target = target;
        }

        public Builder threadId(long threadId) {
            this.threadId = threadId;
            return this;
        }

        public BJNavigator build() {
            return new BJNavigator(this);
        }
    }
}
