package com.ixtefen.android.talktalk.plugin;

/**
 * Told when the live-show chat area is touched while no keyboard is open.
 */
public interface ChatRoomListener {
 void onTouched();
}
