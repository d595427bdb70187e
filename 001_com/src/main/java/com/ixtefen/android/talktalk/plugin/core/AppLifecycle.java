/*
 * Empty interface; AppContext holds a field of this type.
 */
package com.ixtefen.android.talktalk.plugin.core;

public interface AppLifecycle {
}
