/*
 * Marker interface with no methods.
 */
package com.ixtefen.android.talktalk.widget;

public interface StreamEventMarker {
}
