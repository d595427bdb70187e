/*
 * Empty final class with no fields or methods of its own.
 */
package com.ixtefen.android.b;

public final class EmojiPlaceholder {
}
