/*
 * Receives the position of the row picked in an ItemListPopup.
 */
package com.veltenex.ui.control;

public interface ItemSelectListener {
    void onItemSelected(int i);
}
