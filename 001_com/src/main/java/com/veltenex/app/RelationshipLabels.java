package com.veltenex.app;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Profile relationship status code to its label.
 */
public final class RelationshipLabels {
    public static final Map<Integer, String> relationshipLabels = new LinkedHashMap<Integer, String>();

    static {
        relationshipLabels.put(0, "Single");
        relationshipLabels.put(1, "In a relationship");
        relationshipLabels.put(2, "Engaged");
        relationshipLabels.put(3, "Married");
        relationshipLabels.put(4, "It's complicated");
    }

    private RelationshipLabels() {
    }
}
