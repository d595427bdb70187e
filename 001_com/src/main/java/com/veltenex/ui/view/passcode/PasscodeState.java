/*
 * Tracks the entry stage: INIT before any key, FIRST_PASS while typing, and SECOND_PASS while
 * confirming.
 */
package com.veltenex.ui.view.passcode;

enum PasscodeState {
    INIT,
    FIRST_PASS,
    SECOND_PASS
}
