package com.zalsabex.ui.view.buzz.circle;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupListActivity;

/**
 * Opens the group picker; the group chosen comes back under request code 1057
 * (AddCircleResultListener).
 */
final class ImportGroupClickListener implements View.OnClickListener {
    final BTBuzzAddCircleView view;

    ImportGroupClickListener(BTBuzzAddCircleView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        view.getActivity().startActivityForResult(new Intent(view.getContext(), BTBuzzGroupListActivity.class), 1057);
    }
}
