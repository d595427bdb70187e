/*
 * Listener contract with two callbacks: one for selected text and one for an integer action id.
 */
package com.veltenex.ui.control;

public interface SelectionCallback {
    void onSelected(String text);

    void onActionSelected(int actionId);
}
