/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtefen.android.talktalk.plugin;

public final class PluginPlaceholder {
}
