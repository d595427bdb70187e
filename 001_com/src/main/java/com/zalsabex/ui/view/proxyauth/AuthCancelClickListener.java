package com.zalsabex.ui.view.proxyauth;

import android.app.Activity;
import android.view.View;

/**
 * Cancel on the permission screen: the other app gets no token and the screen closes.
 */
final class AuthCancelClickListener implements View.OnClickListener {

    final BTProxyPermissionAuthView view;

    AuthCancelClickListener(BTProxyPermissionAuthView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        view.getActivity().setResult(Activity.RESULT_CANCELED);
        view.finishActivity();
    }
}
