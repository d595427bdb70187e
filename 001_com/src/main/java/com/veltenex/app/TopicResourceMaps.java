package com.veltenex.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Topic icon index to drawable, and the reverse for the icon picker (radio button id to index).
 * Filled by whoever registers topic icons.
 */
public final class TopicResourceMaps {
    public static final Map<Integer, Integer> topicIconByIndex = new HashMap<Integer, Integer>();
    public static final Map<Integer, Integer> altTopicIconByIndex = new HashMap<Integer, Integer>();
    public static final Map<Integer, Integer> altTopicIndexByIcon = new HashMap<Integer, Integer>();

    private TopicResourceMaps() {
    }
}
