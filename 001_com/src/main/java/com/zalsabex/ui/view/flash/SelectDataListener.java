package com.zalsabex.ui.view.flash;

import android.util.Pair;
import android.view.View;

import com.veltenex.event.DataListener;

/**
 * A flash cell was tapped (ManagerHub's flash image event, a pair of its path and cell): the
 * selection of that path toggles.
 */
final class SelectDataListener implements DataListener {
    final BBFlashSelectView view;

    SelectDataListener(BBFlashSelectView view) {
        this.view = view;
    }

    @Override
    public void fire(Object data) {
        Pair<?, ?> tapped = (Pair<?, ?>) data;
        BBFlashSelectView.toggleSelection(view, (String) tapped.first, (View) tapped.second);
    }
}
