/*
 * Continuation that shows a fetched DJ ID on the profile view, or hides the label when there is
 * none.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.TextUtils;
import android.view.View;

final class DjIdUpdateCallback implements bolts.Continuation {

    final TTUserProfileView view;

    DjIdUpdateCallback(TTUserProfileView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        // Null and empty results both hide the label; INVISIBLE keeps its layout space, so nearby
        // views do not shift.
        if (TextUtils.isEmpty((CharSequence) task.getResult())) {
            view.djIdText.setVisibility(View.INVISIBLE);
        } else {
            view.djIdText.setVisibility(View.VISIBLE);
            view.djIdText.setText("DJ ID:" + (String) task.getResult());
        }
        return null;
    }

}
