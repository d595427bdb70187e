package com.veltenex.ui.control;

/**
 * Receives the value a time picker was closed with, as its ';'-separated wheel indices.
 */
public interface StreamerMenu {
    void onTimeSet(String time);
}
