package com.ixtefen.android.talktalk.plugin.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the streaming service for work that must stay off the event thread.
 */
final class TaskExecutors {
    static final ExecutorService background = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}
