/*
 * Observer of error codes for the look-around screen. It logs each code, switches the text_reason
 * and text_google_play views into one of two error layouts, and stops the swipe-refresh spinner.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.ixtefen.android.widget.BButton;
import com.ixtefen.android.widget.BTextView;

final class LookAroundErrorObserver<T> implements Observer<T> {

    final LookAroundView view;

    @Override
    public final void onChanged(T t) {
        Integer error = (Integer) t;
        Logger.error("lookaround ui handle error code %d", error);
        // Only code 4101 takes the location-access-disabled layout, which also uses the btn_action
        // button.
        if (error != null && error.intValue() == 4101) {
            view.setLocationAccessDisable(
                (BTextView) view.findViewCached(R.id.text_reason),
                (BButton) view.findViewCached(R.id.btn_action),
                (BTextView) view.findViewCached(R.id.text_google_play));
        } else if ((error != null && error.intValue() == 4098) || (error != null && error.intValue() == 7) || (error != null && error.intValue() == 4104)) {
            LookAroundView.showLocationError(view,
                (BTextView) view.findViewCached(R.id.text_reason),
                (BTextView) view.findViewCached(R.id.text_google_play));
        } else {
            LookAroundView.showLocationError(view,
                (BTextView) view.findViewCached(R.id.text_reason),
                (BTextView) view.findViewCached(R.id.text_google_play));
        }

        // The spinner is stopped on every path, so a failed load never leaves it running.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewCached(R.id.swipeRefresh);
        swipeRefresh.setRefreshing(false);
    }

    LookAroundErrorObserver(LookAroundView view) {
        this.view = view;
    }

}
