package com.veltenex.ui.control;

/**
 * What a tap on a user's avatar opens: the user's buzz page or the user's info page.
 */
public enum AvatarShowMode {
    BUZZ,
    USER_INFO
}
