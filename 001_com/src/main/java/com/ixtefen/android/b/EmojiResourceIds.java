/*
 * Holds a single compile-time int constant that other code references by name.
 */
package com.ixtefen.android.b;

public final class EmojiResourceIds {
    public static final int emoji4unicode = 2131296269;
}
