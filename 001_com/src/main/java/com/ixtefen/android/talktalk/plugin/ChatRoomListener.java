package com.ixtefen.android.talktalk.plugin;

/**
 * Marker interface that declares no methods.
 */
public interface ChatRoomListener {
}
