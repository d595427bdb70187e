package com.veltenex.ui.base;

import android.widget.ListView;

/**
 * What a view hosts (a list controller, an adapter): the view calls onHostFree once when it is
 * destroyed, so the hosted part can release its data.
 */
public interface HostCallback {
    void onHostFree();

    /** Binds the hosted part to the view's list. */
    void attach(ListView listView, HostView hostView);
}
