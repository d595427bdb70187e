/*
 * Callback that receives the new on or off state of a toggle.
 */
package com.zalsabex.video.editing;

public interface ToggleListener {
    void onToggled(boolean enabled);
}
