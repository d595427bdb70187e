/*
 * Callback that receives an integer event code with a string argument; getKeys returns an array of
 * key strings.
 */
package com.zalsabex.video.player;

public interface PlayerEventListener {
    void onPlayerEvent(int code, String arg);

    String[] getKeys();
}
