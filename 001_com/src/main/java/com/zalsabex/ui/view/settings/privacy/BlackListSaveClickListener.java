/*
 * Returns the grid's current user list to the calling activity as the black_listed extra with
 * RESULT_OK, then finishes.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class BlackListSaveClickListener
        implements View.OnClickListener {

    final BTBlackListUserView view;

    BlackListSaveClickListener(BTBlackListUserView gotView) {
        view = gotView;
    }

    @Override
    public final void onClick(View view1) {
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("black_listed", view.userGrid.getUserList());
		// The result is set before finishActivity so the caller's 1304 callback can read it.
		view.getActivity().setResult(Activity.RESULT_OK, intent);
        view.finishActivity();
    }
}
