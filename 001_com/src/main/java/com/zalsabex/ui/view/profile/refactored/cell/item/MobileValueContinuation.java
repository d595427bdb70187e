/*
 * Last step of MobileCell's number chain: on the UI thread it writes the labelled number into the
 * row, and an empty or null result leaves the "-" placeholder in place. It returns null because no
 * step follows.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.text.TextUtils;

import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

final class MobileValueContinuation implements bolts.Continuation {
    final MobileCell cell;
    final BBProfileSingleLineItemView view;

    MobileValueContinuation(MobileCell mobileCell, BBProfileSingleLineItemView view) {
        this.cell = mobileCell;
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (!TextUtils.isEmpty((CharSequence)task.getResult())) {
            this.view.setValue((String)task.getResult());
        }

        return null;
    }
}
