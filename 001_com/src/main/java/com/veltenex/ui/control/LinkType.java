package com.veltenex.ui.control;

/**
 * What a link in a text view points at: a phone number to call or save, or a web address.
 */
enum LinkType {
    PHONE_NUMBER,
    URL
}
