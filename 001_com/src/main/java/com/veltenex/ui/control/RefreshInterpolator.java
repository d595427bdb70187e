/*
 * Quantizes animation progress into six equal jumps: input 0.5 gives 3/6, and input 0.99 gives
 * 5/6.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class RefreshInterpolator implements Interpolator {

    final BBRefreshableChatListView listView;

    RefreshInterpolator(BBRefreshableChatListView view) {
        listView = view;
    }

    @Override
    public final float getInterpolation(float i) {
        return (float) Math.floor(6 * i) / 6;
    }
}
