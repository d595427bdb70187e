/*
 * Action callback that, when executed, asks the model of the held LookAroundView to load more
 * results.
 */
package com.zalsabex.android.lookaround;

import com.zalsabex.video.ActionCallback;

public final class LookAroundVideoListener implements ActionCallback {

    final LookAroundView view;

    @Override
    public final void execute() {
        LookAroundView.getModel(view).loadMore();
    }

    LookAroundVideoListener(LookAroundView view) {
        this.view = view;
    }

}
