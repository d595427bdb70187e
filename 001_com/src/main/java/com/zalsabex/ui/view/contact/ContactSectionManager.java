package com.zalsabex.ui.view.contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The letter sections of the contact list being built: each section's label and the list position
 * of its first row. A list is built with clear, addSection for each label in order, then finish,
 * which makes them the current sections.
 */
public final class ContactSectionManager {
    private static final ContactSectionManager instance = new ContactSectionManager();

    private final List<String> pendingLabels = new ArrayList<String>();
    private final List<Integer> pendingPositions = new ArrayList<Integer>();
    private List<String> labels = Collections.emptyList();
    private List<Integer> positions = Collections.emptyList();

    public static ContactSectionManager getInstance() {
        return instance;
    }

    public synchronized void clear() {
        pendingLabels.clear();
        pendingPositions.clear();
    }

    public synchronized void addSection(String label, int position) {
        pendingLabels.add(label);
        pendingPositions.add(position);
    }

    public synchronized void finish() {
        labels = new ArrayList<String>(pendingLabels);
        positions = new ArrayList<Integer>(pendingPositions);
        pendingLabels.clear();
        pendingPositions.clear();
    }
}
